/*
 * Keeps the app's user settings and saved credentials in one private SharedPreferences file and
 * keeps them in sync with the network layer. The constructor loads stored values, pushes the
 * refresh interval and instrument list into networkApi, then subscribes to login, security-list
 * and password-change streams. Each of those streams updates fields and then calls save(). Most
 * setters also persist right away. save() rewrites every key on each call, so preferences always
 * mirror the whole object. finit() flushes once more and drops all subscriptions.
 */
package ru.mivorix

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.ChartTypeOption
import ru.mivorix.base.data.ui.enums.IntervalOption
import ru.mivorix.base.data.ui.enums.asMillis
import ru.mivorix.core.SessionStartupInfo
import ru.mivorix.utils.DistinctArrayList

class AppSettings(val app: App) {
    /**
     * Every save() and load() goes through this file name, so renaming it leaves earlier stored
     * values unread.
     */
    private val PNAME = "NfkAppPreferences123"

    private val LOGIN = "Login"
    private val PASSWORD = "Password"
    private val NETPROFILE = "Netprofile"
    private val INTERVAL = "INTERVAL"
    private val INSTRUMENT_NAME = "INSTRUMENT_NAME"
    private val COUNT_IN_LOTS = "COUNT_IN_LOTS"
    private val ALWAYS_ON = "ALWAYS_ON"

    private val CHART_STEP = "CHART_STEP"
    private val CHART_TYPE = "CHART_TYPE"
    private val LOAD_ARCHIVE = "LOAD_ARCHIVE"
    private val LOAD_ARCHIVE_MOBILE = "LOAD_ARCHIVE_MOBILE"
    private val NOTIFICATIONS = "NOTIFICATIONS"

    private val USE_TOUCH_ID = "USE_TOUCH_ID"
    private val AUTO_LOGIN = "AUTO_LOGIN"
    private val TOKEN = "TOKEN"
    private val DEVICE_TOKEN = "DEVICE_TOKEN"

    private val LAST_EMAIL = "LAST_EMAIL"
    private val SHOULD_CHANGE_PASSWORD = "SHOULD_CHANGE_PASSWORD"
    private val LAST_MESSAGE_ID = "LAST_MESSAGE_ID"
    private val FIRST_RUN = "FIRST_RUN"

    private val SELECTED_INSTRUMENTS = "selectedInstruments"

    var login = ""
    var password = ""

    var netProfileIndex = 0
    /**
     * Holds instrument codes with no blank entries. Subscribers in init change this same instance
     * in place and republish it through selectedSecurities.
     */
    var selectedInstruments = DistinctArrayList<String>()
        set(value) {
            field = value
        }

    // Setters skip saving while preferences are being loaded
    @Volatile
    private var loading: Boolean = false

    var interval = IntervalOption.ONE_SECOND
        set(value) {
            field = value
            if (!loading) save()
        }

    var instrumentName = true
        set(value) {
            field = value
            if (!loading) save()
        }

    var countInLots = true
        set(value) {
            field = value
            if (!loading) save()
        }

    var alwaysOn = false
        set(value) {
            field = value
            if (!loading) save()
        }

    var chartStep = ChartStepOption.FIVE_MINUTES
        set(value) {
            field = value
            if (!loading) save()
        }

    var chartType = ChartTypeOption.LINE
        set(value) {
            field = value
            if (!loading) save()
        }

    var loadArchive = true
        set(value) {
            field = value
            if (!loading) save()
        }

    var loadArchiveMobile = false
        set(value) {
            field = value
            if (!loading) save()
        }
    var notifications = true
        set(value) {
            field = value
            if (!loading) save()
        }

    var useTouchId = false
        set(value) {
            field = value
            if (!loading) save()
        }
    var autoLogin = true
        set(value) {
            field = value
            if (!loading) save()
        }
    var token = ""
        set(value) {
            field = value
            if (!loading) save()
        }
    var deviceToken = ""
        set(value) {
            field = value
            if (!loading) save()
        }

    var lastEmail = ""
        set(value) {
            field = value
            if (!loading) save()
        }
    var shouldChangePassword = true
        set(value) {
            field = value
            if (!loading) save()
        }
    var lastMessageId = ""
        set(value) {
            field = value
            if (!loading) save()
        }
    var firstRun = true
        set(value) {
            field = value
            if (!loading) save()
        }

    private val compositeDisposable = CompositeDisposable()


    /**
     * Latest login request details from loginInfo, read when a login result arrives to decide
     * whether credentials are kept.
     */
    private var currentInfo: SessionStartupInfo? = null

    /**
     * load() must run first so that the interval and instrument list published below are the
     * stored ones, not the defaults.
     */
    init {
        load()

        app.networkApi.updateInterval.onNext(interval.asMillis())
        app.networkApi.selectedSecurities.onNext(selectedInstruments)

        compositeDisposable.addAll(
            app.networkApi.loginInfo
                .subscribe { info ->
                    currentInfo = info
                },
            app.networkApi.loginResult
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.success != null) {
                        // With no login request seen yet, or one without remember set, the stored
                        // credentials are wiped instead of kept.
                        if (currentInfo != null) {
                            if (currentInfo!!.remember == true) {
                                // The !! throws if a successful result carries a null login or
                                // password.
                                login = result.success.login!!
                                password = result.success.password!!
                                netProfileIndex = currentInfo?.index ?: 0
                            } else {
                                clear()
                            }
                        } else {
                            clear()
                        }
                        // login, password and netProfileIndex have plain setters that never save,
                        // so this explicit call is what writes them.
                        save()
                    }
                },
            app.networkApi.selectSecurities.subscribe {
                // Blank codes are dropped before merging. The list is then republished and written
                // out.
                selectedInstruments.addAll(it.filter { !it.isBlank() }, true)
                app.networkApi.selectedSecurities.onNext(selectedInstruments)
                save()
            },
            app.networkApi.setSecurities.subscribe {
                // Replaces the whole list instead of merging into it.
                selectedInstruments.clear()
                selectedInstruments.addAll(it.filter { !it.isBlank() }, true)
                app.networkApi.selectedSecurities.onNext(selectedInstruments)
                save()
            },
            app.networkApi.removeSecurities.subscribe {
                it.forEach { selectedInstruments.remove(it) }
                app.networkApi.selectedSecurities.onNext(selectedInstruments)
                save()
            },
            app.networkApi.removeAllSecurities.subscribe {
                selectedInstruments.clear()
                app.networkApi.selectedSecurities.onNext(selectedInstruments)
                save()
            },
            app.networkApi.passwordChanged.subscribe {
                // The stored password changes only when the server reports success.
                if (it.result) {
                    password = it.newPassword
                    save()
                }
            }
        )
    }

    /**
     * Writes the current state once more, then disposes every subscription, so later network
     * events no longer touch these settings.
     */
    fun finit() {
        save()

        compositeDisposable.dispose()
    }

    /**
     * Emits this same live instance once and completes. It is not a snapshot.
     */
    fun getSettings(): Observable<AppSettings> = Observable.just(this)

    /**
     * Writes all keys, not only the changed one. commit() writes synchronously on the calling
     * thread, so each setter call here blocks until the file is written.
     */
    private fun save() {
        Log.d("AAA", "AppSettings: save")

        val sPref = app.getSharedPreferences(PNAME, Context.MODE_PRIVATE)
        val editor = sPref.edit()

        editor.putString(LOGIN, login)
        editor.putString(PASSWORD, password)
        editor.putInt(NETPROFILE, netProfileIndex)
        // Entries are joined with a caret. For example, ["SBER","GAZP"] is stored as "SBER^GAZP",
        // and load() splits on the same character.
        editor.putString(SELECTED_INSTRUMENTS, selectedInstruments.joinToString("^"))

        // Enums are stored by ordinal, so reordering IntervalOption, ChartStepOption or
        // ChartTypeOption changes what saved values mean.
        editor.putInt(INTERVAL, interval.ordinal)
        editor.putBoolean(INSTRUMENT_NAME, instrumentName)
        editor.putBoolean(COUNT_IN_LOTS, countInLots)
        editor.putBoolean(ALWAYS_ON, alwaysOn)

        editor.putInt(CHART_STEP, chartStep.ordinal)
        editor.putInt(CHART_TYPE, chartType.ordinal)
        editor.putBoolean(LOAD_ARCHIVE, loadArchive)
        editor.putBoolean(LOAD_ARCHIVE_MOBILE, loadArchiveMobile)
        editor.putBoolean(NOTIFICATIONS, notifications)

        editor.putBoolean(USE_TOUCH_ID, useTouchId)
        editor.putBoolean(AUTO_LOGIN, autoLogin)
        editor.putString(TOKEN, token)
        editor.putString(DEVICE_TOKEN, deviceToken)

        editor.putString(LAST_EMAIL, lastEmail)
        editor.putBoolean(SHOULD_CHANGE_PASSWORD, shouldChangePassword)
        editor.putString(LAST_MESSAGE_ID, lastMessageId)

        editor.putString(LAST_MESSAGE_ID, lastMessageId)
        editor.putBoolean(FIRST_RUN, firstRun)

        editor.commit()
    }

    private fun load() {
        // Set before any property assignment below, so the saving setters only change fields while
        // loading.
        loading = true

        Log.d("AAA", "AppSettings: load")

        val sPref = app.getSharedPreferences(PNAME, Context.MODE_PRIVATE)

        login = sPref.getString(LOGIN, "") as String
        password = sPref.getString(PASSWORD, "") as String
        netProfileIndex = sPref.getInt(NETPROFILE, 0)

        // An empty or missing value splits to [""]. The blank filter turns that into an empty
        // list.
        val selected = sPref.getString(SELECTED_INSTRUMENTS, "")
        selectedInstruments.clear()
        selectedInstruments.addAll(selected!!.split("^").filter { !it.isBlank() }, true)

        // A stored ordinal outside the enum's range throws here. The fallback 0 applies only when
        // the key is absent.
        interval = IntervalOption.values()[sPref.getInt(INTERVAL, 0)]
        instrumentName = sPref.getBoolean(INSTRUMENT_NAME, true)
        countInLots = sPref.getBoolean(COUNT_IN_LOTS, true)
        alwaysOn = sPref.getBoolean(ALWAYS_ON, false)

        // Falls back to ordinal 2 when no chart step has been stored.
        chartStep = ChartStepOption.values()[sPref.getInt(CHART_STEP, 2)]
        chartType = ChartTypeOption.values()[sPref.getInt(CHART_TYPE, 0)]
        loadArchive = sPref.getBoolean(LOAD_ARCHIVE, true)
        loadArchiveMobile = sPref.getBoolean(LOAD_ARCHIVE_MOBILE, false)
        notifications = sPref.getBoolean(NOTIFICATIONS, true)

        useTouchId = sPref.getBoolean(USE_TOUCH_ID, false)
        autoLogin = sPref.getBoolean(AUTO_LOGIN, true)
        token = sPref.getString(TOKEN, "") as String
        deviceToken = sPref.getString(DEVICE_TOKEN, "") as String

        lastEmail = sPref.getString(LAST_EMAIL, "") as String
        shouldChangePassword = sPref.getBoolean(SHOULD_CHANGE_PASSWORD, true)
        lastMessageId = sPref.getString(LAST_MESSAGE_ID, "") as String
        firstRun = sPref.getBoolean(FIRST_RUN, true)

        // Cleared only after the last field, so any setter used later saves again.
        loading = false
    }

    /**
     * Resets only the login, password and network profile. Tokens and the other settings stay. It
     * does not save, so callers follow it with save().
     */
    private fun clear() {
        login = ""
        password = ""
        netProfileIndex = 0
    }
}
