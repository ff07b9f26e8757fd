/*
 * Runs a trading session on a dedicated thread. It connects and logs in through One, loads the
 * reference tables into the local database, and then polls table updates until logout or failure;
 * after an I/O error it starts again from scratch. UI code reaches the thread through networkApi
 * subjects that are subscribed at construction. Their handlers record selections, subscriptions,
 * filters, orders and password changes in lock-guarded queues and history maps, or wake the loop.
 * Each loop pass sends those queues to the server, fetches updates for every subscribed table,
 * writes the rows through per-table DataFactory objects and chart buffers, and posts the result to
 * a Handler. Subscription and filter history is replayed after every new login, so a reconnect
 * restores the earlier server-side state.
 */
package ru.mivorix.api

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import javax.security.auth.login.LoginException
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.appSettings
import ru.mivorix.networkApi
import ru.mivorix.restApi
import ru.mivorix.setSupportedBoards
import ru.mivorix.stopNfkService
import ru.mivorix.api.socket.ChangePasswordInfo
import ru.mivorix.api.socket.ChangePasswordResult
import ru.mivorix.base.Constants
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.core.Account
import ru.mivorix.base.data.core.Board
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.Index
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.base.data.factories.ChartDataFactory
import ru.mivorix.base.data.factories.DataFactory
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.base.data.ui.Request
import ru.mivorix.base.data.ui.enums.OrderAction
import ru.mivorix.core.Connector.One
import ru.mivorix.core.MarsStorage
import ru.mivorix.core.SessionStartupInfo
import ru.mivorix.jmars.data.MarsDataFormatter
import ru.mivorix.jmars.io.requests.MarsBasicRequest
import ru.mivorix.jmars.io.requests.MarsChangePasswordRequest
import ru.mivorix.jmars.io.requests.MarsFilterRequest
import ru.mivorix.jmars.io.requests.MarsInfoRequest
import ru.mivorix.jmars.io.requests.MarsLoginRequest
import ru.mivorix.jmars.io.requests.MarsLogoutRequest
import ru.mivorix.jmars.io.requests.MarsOrderRequest
import ru.mivorix.jmars.io.requests.MarsReloadRequest
import ru.mivorix.jmars.io.requests.MarsRequest
import ru.mivorix.jmars.io.requests.MarsSubscribeRequest
import ru.mivorix.jmars.io.requests.MarsUpdateRequest
import ru.mivorix.jmars.io.responses.MarsBasicResponse
import ru.mivorix.jmars.io.responses.MarsDefaultResponse
import ru.mivorix.jmars.io.responses.MarsInfoResponse
import ru.mivorix.jmars.io.responses.MarsLoginResponse
import ru.mivorix.jmars.io.responses.MarsUpdateResponse
import ru.mivorix.rest.FirebaseToken
import ru.mivorix.rest.InstrumentGroup
import ru.mivorix.rest.LoginInputData
import ru.mivorix.ui.login.LoginResult
import ru.mivorix.utils.ArrayUtils
import ru.mivorix.utils.DistinctArrayList
import ru.mivorix.utils.NanoFormatter
import ru.mivorix.utils.StringUtils

/**
 * Each instance serves one run of run(). The Handler is built with the looper of the thread that
 * constructs this object, so handleMessage runs there, while doWork and its helpers run on this
 * thread. sessionStartupInfo supplies the host, port, timeout, credentials, version and app id.
 * Host, user name, password and app id are read with !!, so a missing one throws inside doWork and
 * ends the session as a failed login.
 */
class WorkerThread(
    private val sessionStartupInfo: SessionStartupInfo,
    val context: Context
) : Thread(), Handler.Callback {

    /**
     * Set by logout, by login failures and by the error paths of run. Both the polling loop in
     * doWork and the outer loop in run stop once it is true.
     */
    var terminated = false

    /**
     * Message codes posted through sendMessage and dispatched by handleMessage. FATAL is handled
     * by both onFatal and onSessionIoException.
     */
    val STARTED = 101
    val UPDATED = 303
    val STOPPED = 404
    val IO_EXCEPTION = 504
    val FATAL = 505

    /**
     * doParseBasicTables buffers up to this many Instrument objects before one batch insert.
     */
    val INSTRUMENT_BUFFER_SIZE = 500

    /**
     * Filled by doLogin on each successful login and posted with STARTED. The polling loop
     * dereferences it with !!.
     */
    var sessionInfo: SessionInfo? = null

    val coreDB: CoreDatabase = CoreDatabase.getDatabase(context)

    /**
     * True until the first pass of the polling loop finishes, and never set back. The login-result
     * and saved-selection publishing it guards therefore happens once per thread, not once per
     * reconnect.
     */
    var firstUpdate = true

    /**
     * doWait blocks on monitor and updateNow notifies it, so queuing an order or logging out cuts
     * the current sleep short.
     */
    private val monitor = Object()
    private val updateLock = Any()
    private val handler = Handler(this)

    /**
     * Securities the user has selected. The SECURITIES branch of updateStorage reads this set
     * under its own lock, so selected rows are stored even when their board is not supported.
     */
    private val selectedInstrumentsCodes = HashSet<String>()

    /**
     * Instrument keys from the REST default list. They are used for the security filter whenever
     * the saved selection is empty.
     */
    var defaultList = listOf<String>()
    /**
     * Key (column 0 + column 2) of every index from the basic indexinfo table. Every security
     * filter request includes these keys, and SECURITIES updates always let them through.
     */
    var indexesSet = HashSet<String>()

    /**
     * For each chart table, chart points keyed by time. The map is rebuilt for each update
     * response and flushed with insertCharts at the end of updateStorage.
     */
    val chartMap = HashMap<String, HashMap<Long, ChartTemp>>()

    /**
     * After any filter change, these tables are re-requested with MarsReloadRequest, but only
     * those currently subscribed.
     */
    private val RELOADABLES = arrayOf("SECURITIES", "MEMBERSPOSITIONS", "SHORDERS", "DEALS_TIME", "STOPORDERS", "PORTFOL", "LIMITS")

    /**
     * Subscribed each time a session starts. subscribeTable skips tables already present, so a
     * reconnect queues nothing new for them.
     */
    private val fInitialSubscription = arrayOf("SECURITIES", "MEMBERSPOSITIONS", "SHORDERS", "MESSAGES", "TESYSTIME", "DEALS_TIME", "PORTFOL", "STOPORDERS", "INDEXES", "LIMITS")

    /**
     * Local copies of the security filter (type 10101) and the account filter (any other type),
     * chosen by getFilter. Each set is locked on itself while it is edited.
     */
    private val fSecFilter = TreeSet<String>()
    private val fAccFilter = TreeSet<String>()

    /**
     * Wait in ms between update polls when the last response was small. The updateInterval
     * subscriber writes it from another thread, hence volatile.
     */
    @Volatile
    var sleepTimeout = 1000L

    /**
     * Ordered list of subscribed table names. Position i maps to flag i + 1 in an update's order
     * array. doUpdateData and doReloadTables work on a copy taken under fSubscriptionLock.
     */
    private val fSubscription = DistinctArrayList<String>()
    /**
     * Last subscribe request per table, kept only while the table is subscribed. doSendHistory
     * resends these after a new login.
     */
    private val fSubscriptionHistory = TreeMap<String, MarsSubscribeRequest>()

    /**
     * Last filter request per filter type, also replayed by doSendHistory.
     */
    private val fFilterHistory = TreeMap<Int, MarsFilterRequest>()

    /**
     * Outgoing queues. UI-side calls fill them under fRequestLock, and doUpdateRequests empties
     * them in FIFO order on this thread.
     */
    private val fFilterRequests = ArrayList<MarsFilterRequest>()
    private val fSubscriptionRequests = ArrayList<MarsSubscribeRequest>()
    private val fOrderRequests = ArrayList<MarsOrderRequest>()
    private val fPasswordChangeRequests = ArrayList<MarsChangePasswordRequest>()

    private var fHasLoggedIn: Boolean = false
    /**
     * Board codes the UI supports, set by setSupportedInstruments. isBoardSupported dereferences
     * it with !!, so it must be set before doBasic parses the basic tables.
     */
    private var fSupportedBoards: List<String>? = null

    /**
     * When both locks are needed, fSubscriptionLock is taken first and fRequestLock inside it;
     * subscribeTable and doSendHistory use the same order.
     */
    private val fRequestLock = Any()
    private val fSubscriptionLock = Any()
    private val fPasswordChangeLock = Any()

    private var fLastException: Exception? = null

    /**
     * True from a successful doLogin until the next IOException in run, where it causes the
     * failure count to reset.
     */
    private var fSessionOpened = false

    /**
     * Shared parser. doParseBasicTables and updateStorage both call setData on it, and both are
     * reached only from doWork on this thread.
     */
    private val formatter = MarsDataFormatter()

    /**
     * Subscriptions to the networkApi subjects, made when the object is built and disposed by
     * finit when run ends. Most handlers switch to the computation scheduler, so they run off this
     * thread and hand work over through the locked queues and fields above. addRequest has no
     * observeOn and runs on whichever thread emits.
     */
    val compositeDisposable = CompositeDisposable(
        context.applicationContext.networkApi().updateInterval
            .observeOn(Schedulers.computation())
            .subscribe { sleepTimeout = it },

        context.applicationContext.networkApi().selectSecurities
            .observeOn(Schedulers.computation())
            .subscribe { selectSecurities(it) },

        context.applicationContext.networkApi().setSecurities
            .observeOn(Schedulers.computation())
            .subscribe { setSecurities(it) },

        context.applicationContext.networkApi().selectSecuritiesFromPortfolio
            .observeOn(Schedulers.computation())
            .subscribe { selectSecuritiesFromPortfolio() },

        context.applicationContext.networkApi().selectInstrumentForBids
            .observeOn(Schedulers.computation())
            .subscribe { selectInstrumentForBids(it) },

        context.applicationContext.networkApi().unsetInstrumentForBids
            .observeOn(Schedulers.computation())
            .subscribe { unsetInstrumentForBids(it) },

        context.applicationContext.networkApi().removeSecurities
            .observeOn(Schedulers.computation())
            .subscribe { removeSecurity(it, true) },

        context.applicationContext.networkApi().removeAllSecurities
            .observeOn(Schedulers.computation())
            .subscribe { clearSecurities() },

        context.applicationContext.networkApi().selectInstrumentForChart
            .observeOn(Schedulers.computation())
            .subscribe { selectInstrumentForChart(it) },

        context.applicationContext.networkApi().unsetInstrumentForChart
            .observeOn(Schedulers.computation())
            .subscribe { unsetInstrumentForChart(it) },

        context.applicationContext.networkApi().addRequest.subscribe { addRequest(it) },

        context.applicationContext.networkApi().withdrawOrder
            .observeOn(Schedulers.computation())
            .subscribe { withdrawOrder(it) },

        context.applicationContext.networkApi().logout
            .observeOn(Schedulers.computation())
            .subscribe { logout() },

        context.applicationContext.networkApi().changePassword
            .observeOn(Schedulers.computation())
            .subscribe { changePassword(it) },

    )

    /**
     * Ends the polling loop. doWork then sends the logout request, publishes the logged-out result
     * and disconnects, and run exits without reconnecting.
     */
    fun logout() {
        terminated = true
        updateNow()
    }

    /**
     * Called at the end of run, so the subjects stop reaching this object once the thread
     * finishes.
     */
    fun finit() {
        compositeDisposable.dispose()
    }

    /**
     * Resends the saved or default selection as a security filter; see updateSecurityFilter.
     */
    fun selectSecuritiesFromPortfolio() {
        updateSecurityFilter()
    }

    /**
     * Adds each key to the selection and to the security filter. The filter request carries the
     * whole resulting set, not just these keys. It is queued only if at least one key was new.
     */
    fun selectSecurities(list: List<String>) {
        val list2 = mutableListOf<String>()
        list.forEach {
            list2.add(it)
            synchronized(selectedInstrumentsCodes) { selectedInstrumentsCodes.add(it) }
        }
        updateFilter(10101, true, *list2.toTypedArray())
    }

    /**
     * Replaces the selection and the security filter with exactly this list. updateFilter2 works
     * out the difference, so an unchanged list queues nothing.
     */
    fun setSecurities(list: List<String>) {
        val l = ArrayList<String>()
        l.addAll(list)
        synchronized(selectedInstrumentsCodes) {
            selectedInstrumentsCodes.clear()
            selectedInstrumentsCodes.addAll(list)
        }
        updateFilter2(10101, l)
    }

    /**
     * Empties the local security filter and queues the boolean form of the filter request with
     * false. The selection set itself is left as it is.
     */
    fun clearSecurities() {
        updateFilter(false, 10101)
    }

    /**
     * Each removed key goes through its own updateFilter call. Removing three selected keys
     * therefore queues up to three filter requests, each carrying the full remaining set. With
     * updateFilter false, only the selection set changes.
     */
    fun removeSecurity(s: List<String>, updateFilter: Boolean) {
        s.forEach {
            synchronized(selectedInstrumentsCodes) { selectedInstrumentsCodes.remove(it) }
        }
        if (updateFilter)
            s.forEach {
                updateFilter(10101, false, it)
            }
    }

    /**
     * Order-book subscriptions use the table name BIDS followed by the instrument key.
     */
    fun selectInstrumentForBids(instrumentKey: String) {
        subscribeTable("BIDS$instrumentKey", true)
    }

    fun unsetInstrumentForBids(instrumentKey: String) {
        subscribeTable("BIDS$instrumentKey", false)
    }

    /**
     * Chart tables are named by the bare instrument key and subscribed with isChart true.
     * Unsetting also passes isChart true, together with subscribe false.
     */
    fun selectInstrumentForChart(instrumentKey: String) {
        subscribeTable(instrumentKey, true, true)
    }

    fun unsetInstrumentForChart(instrumentKey: String) {
        subscribeTable(instrumentKey, true, false)
    }

    /**
     * A request without orderNo places a new order. A request with orderNo changes that order, and
     * then oldCount must be present too, since it is read with !!.
     */
    fun addRequest(request: Request) {
        when (request.orderNo) {
            null -> {
                setOrder(request)
            }

            else -> {
                changeOrder(request, request.orderNo!!, request.oldCount!!)
            }
        }
    }

    /**
     * Outer loop. Each doWork call is a complete session, from database wipe to disconnect. A
     * LoginException or any other non-I/O exception ends the thread. An IOException leads to
     * another full doWork after a one-second wait.
     */
    override fun run() {
        // Counts IOExceptions since the last successful login. Example: if connecting keeps
        // failing and login is never reached, the tenth failure publishes the failed login result
        // and stops the thread. A failure after a successful login first resets the count, so it
        // counts as one.
        var exFreq = 0
        while (true) {
            if (terminated) break
            try {
                doWork()
            } catch (e: LoginException) {
                terminated = true
            } catch (e: IOException) {
                // Give up after ten consecutive I/O failures
                if (fSessionOpened) {
                    fSessionOpened = false
                    exFreq = 0
                }
                if (++exFreq >= 10) {
                    context.networkApi().loginResult.onNext(
                        LoginResult(
                            null,
                            100
                        )
                    )
                    terminated = true
                    break;
                }
                // Posted to the Handler before retrying; handleMessage routes it to
                // onSessionIoException.
                sendMessage(IO_EXCEPTION, e)
                doWait(1000)
            } catch (e: Exception) {
                sendMessage(FATAL, e)
                terminated = true
                break;
            }
        }
        // Runs on every exit from the loop: it disposes the subject subscriptions and then asks
        // the context to stop its service.
        finit()
        context.stopNfkService()
    }

    /**
     * Wipes every table of the local database and the chart buffer. Each session, a reconnect
     * included, therefore rebuilds its data from the basic tables and fresh updates.
     */
    fun cleanupDB() {
        coreDB.clearAllTables()
        chartMap.clear()
    }

    /**
     * Runs one session in this order: wipe, connect, socket login, REST login with its optional
     * extras, supported boards, basic tables, history replay, the polling loop until terminated,
     * and logout. The finally block always disconnects. A LoginException, or any other non-I/O
     * exception, ends as a LoginException thrown after cleanup, which makes run stop. An
     * IOException is rethrown unchanged so run can retry.
     */
    fun doWork() {
        var websocketLoginException: LoginException? = null
        try {
            cleanupDB()
            Thread.sleep(3000)
            doConnect(
                sessionStartupInfo.host!!,
                sessionStartupInfo.port,
                sessionStartupInfo.connectTimeout
            )
            Log.d(
                "AAA",
                "doLogin: ${sessionStartupInfo.userName},${sessionStartupInfo.version},${sessionStartupInfo.appID}"
            )
            // Throws LoginException when the server rejects the credentials. That path publishes
            // the failed login result in the catch below.
            sessionInfo = doLogin(
                sessionStartupInfo.userName!!,
                sessionStartupInfo.password!!,
                sessionStartupInfo.version,
                sessionStartupInfo.appID!!
            )
            // From here on, an IOException resets run's failure count.
            fSessionOpened = true
            // Set only when the REST group list was fetched; otherwise supported boards fall back
            // to the defaults below.
            var instrumentGroupsExist = false
            // A failed REST login is only logged. The socket session continues with default boards
            // and without default instruments or logos.
            try {
                val nfkLoginResult = context.restApi().login(
                    LoginInputData(
                        sessionStartupInfo.userName!!,
                        sessionStartupInfo.password!!
                    )
                ).blockingFirst()

                Log.d("AAA", "loginResult: $nfkLoginResult")

                if (nfkLoginResult != null) {
                    if (nfkLoginResult.text.isNotEmpty()) {

                        // The REST login's text is stored in appSettings as the token. The three
                        // fetches below run only when that text is non-empty. Each has its own
                        // try, so one failing does not skip the others.
                        context.appSettings().token = nfkLoginResult.text

                        sendFirebaseToken()

                        try {
                            val instGroupResult =
                                context.restApi().getInstrumentsGroups().blockingFirst()
                            // setSupportedInstruments returns true in every branch. Reaching this
                            // line therefore marks groups as handled even when it fell back to
                            // defaults.
                            instrumentGroupsExist = setSupportedInstruments(instGroupResult)

                            for (i in instGroupResult) {
                                Log.d("AAA", "list items: $i")
                            }
                        } catch (exInstGroupList: Exception) {
                            Log.d("AAA", "exInstGroupList: ${exInstGroupList.message}")
                        }

                        try {
                            val instDefaultResult =
                                context.restApi().getDefaultInstruments().blockingFirst()

                            defaultList = instDefaultResult

                            for (i in defaultList) {
                                Log.d("AAA", "default instrument: $i")
                            }

                        } catch (exDefList: Exception) {
                            Log.d("AAA", "exDefList: ${exDefList.message}")
                        }

                        try {
                            loadLogos()
                            Thread.sleep(2000)
                        } catch (ex: Exception) {
                            Log.d("AAA", "loadLogos ex: ${ex.message}")
                        }
                    }
                }

            } catch (loginEx: Exception) {
                Log.d("AAA", "loginEx: ${loginEx.message}")
            }

            // Without a group list, the default boards are installed here, so fSupportedBoards is
            // set before doBasic needs it.
            if (instrumentGroupsExist)
            else {
                setSupportedInstruments(null)
            }
            // Loads boards, instruments, accounts and indexes. It must follow
            // setSupportedInstruments because it filters rows by supported board.
            doBasic()

            // STARTED is handled on the Handler's looper, where handleOnSessionStarted queues the
            // initial subscriptions and filters. Those go out in a later pass of the loop below.
            sendMessage(STARTED, sessionInfo)
            Log.d("AAA", "300")

            // Replays subscriptions and filters recorded earlier on this thread. After a
            // reconnect, the server gets the same tables and filters before the first update poll.
            doSendHistory()
            Log.d("AAA", "400")
            // Each pass sends queued requests, polls for updates, then waits. After a large update
            // the wait is 1 ms; otherwise it is sleepTimeout, unless updateNow ends it first.
            while (terminated.not()) {
                val id1 = System.currentTimeMillis()
                doUpdateRequests()
                val id2 = System.currentTimeMillis()
                val done = doUpdateData(sessionInfo!!)
                val id3 = System.currentTimeMillis()
                // Example: a response with 300 rows in one table, or with any chart rows, gives
                // done = true and a 1 ms pause. A small update waits sleepTimeout, 1000 ms by
                // default.
                val ld = if (done) 0L else sleepTimeout
                doWait(ld)
                // After the first poll, publishes the successful login result on a new thread. One
                // second later it pushes the saved selection into selectSecurities, or the REST
                // default list when no selection is saved. Nothing is pushed if both are empty.
                if (firstUpdate) {
                    firstUpdate = false
                    Schedulers.newThread().scheduleDirect { context.networkApi().loginResult.onNext(LoginResult(
                        sessionInfo, null
                    )) }
                    Schedulers.newThread().scheduleDirect ({

                        val selectedInstruments =
                            context.applicationContext.appSettings().selectedInstruments

                        if (selectedInstruments.isNotEmpty()) {
                            context.applicationContext.networkApi().selectSecurities.onNext(selectedInstruments)
                        } else {
                            if (defaultList.isNotEmpty())
                                context.applicationContext.networkApi().selectSecurities.onNext(
                                    defaultList
                                )
                        }
                    }, 1, TimeUnit.SECONDS)
                }


            }
            Log.d("AAA", "900")
            // Reached only when terminated is set without an exception, as logout does.
            doLogout()
            Log.d("AAA", "doWork - ok")
        } catch (e: LoginException) {
            Log.d("AAA", "login err: ${e.message}")
            // Kept and thrown after the finally block, so disconnect runs before run sees the
            // failure.
            websocketLoginException = e
            context.networkApi().loginResult.onNext(LoginResult(null, 100))
        } catch (e: IOException) {
            Log.d("AAA", "login err 0: ${e.message}")
            // Rethrown unchanged so run counts it and reconnects.
            throw e
        } catch (e: Exception) {
            // Any other failure ends here: a rejected order, filter or subscription, a null
            // factory, or a missing required login field. It is published as a failed login and
            // turned into a LoginException, which stops the thread.
            context.networkApi().loginResult.onNext(LoginResult(null, 100))
            Log.d("AAA", "err: ${e.message}")
            websocketLoginException = LoginException("")
            e.printStackTrace()
        } finally {
            Log.d("AAA", "doDisconnect")
            try {
                // Disconnect errors are only logged, so they never replace the exception already
                // in flight.
                doDisconnect()
            } catch (ex: Exception) {
                Log.d("AAA", "doDisconnect err: ${ex.message}")
            }
        }
        if (websocketLoginException != null)
            throw websocketLoginException
    }

    /**
     * Runs on a new thread, so the session does not wait for it. It is skipped when no device
     * token is stored, and all errors are only logged. The ?. calls do nothing when the REST call
     * returns null.
     */
    private fun sendFirebaseToken() {
        Schedulers.newThread().scheduleDirect {
            try {
                if (context.appSettings().deviceToken.isNotEmpty()) {

                    context.restApi()
                        .sendFirebaseToken(FirebaseToken(context.appSettings().deviceToken))
                        ?.doOnComplete() {
                            Log.d("AAA", "token sent")
                        }
                        ?.blockingAwait()
                }
            } catch (exFB: Exception) {
                Log.d("AAA", "sendFirebaseToken: ${exFB.message}")
            }
        }
    }

    /**
     * Builds the supported board list and the type map from the REST groups. The list is used only
     * when it has exactly four groups. Each group whose title matches one of the four filter
     * string resources, ignoring case, adds its boards under type 1 to 4. Example: four groups
     * with two matching titles keep only those two. Zero matches, or any other group count,
     * install Constants.supportedBoards and Constants.uiTypes. Returns true in every case.
     */
    private fun setSupportedInstruments(list: List<InstrumentGroup>?): Boolean {
        val instruments = mutableListOf<String>()
        val types = mutableMapOf<Int, List<String>>()

        if (list != null && list.size == 4) {
            Log.d("AAA", "setSupportedInstruments - request")
            list.forEach {
                when {
                    it.title.equals(
                        context.getString(R.string.instrument_filter_1),
                        true
                    ) -> {
                        instruments.addAll(it.list)
                        types[1] = it.list

                    }

                    it.title.equals(
                        context.getString(R.string.instrument_filter_2),
                        true
                    ) -> {
                        instruments.addAll(it.list)
                        types[2] = it.list
                    }

                    it.title.equals(
                        context.getString(R.string.instrument_filter_3),
                        true
                    ) -> {
                        instruments.addAll(it.list)
                        types[3] = it.list
                    }

                    it.title.equals(
                        context.getString(R.string.instrument_filter_4),
                        true
                    ) -> {
                        instruments.addAll(it.list)
                        types[4] = it.list
                    }
                }
            }
            if (instruments.isEmpty() || types.isEmpty()) {
                instruments.addAll(Constants.supportedBoards)
                types.putAll(Constants.uiTypes)
            }
        } else {
            Log.d("AAA", "setSupportedInstruments - default")
            instruments.addAll(Constants.supportedBoards)
            types.putAll(Constants.uiTypes)
        }

        fSupportedBoards = instruments 	// Список имен рынков, которые поддерживаются UI
        // Also publishes the boards and types to the rest of the app through the context.
        context.setSupportedBoards(instruments, types)
        return true
    }

    private fun doConnect(hostName: String, port: Int, timeout: Int) {
        One.connect(hostName, port, timeout)
    }

    /**
     * Two round trips: the info request yields the password prefix, which the login request needs.
     * A login response that is not OK becomes a LoginException carrying the server's error text.
     */
    private fun doLogin(
        login: String,
        password: String,
        appVersion: String,
        appID: String
    ): SessionInfo {
        val fInfoRequest = MarsInfoRequest(appVersion, appID)
        val fInfoResponse = MarsInfoResponse()
        One.execute(fInfoRequest, fInfoResponse)

        val prefix: String = fInfoResponse.passwordPrefix
        Log.d("AAA", "fPrefix: ${fInfoResponse.passwordPrefix}")

        val fLoginRequest = MarsLoginRequest(login, password, prefix)
        val fLoginResponse = MarsLoginResponse()
        Log.d("AAA", "Login OK!")
        One.execute(fLoginRequest, fLoginResponse)

        if (fLoginResponse.isOK().not())
            throw LoginException(fLoginResponse.error)
        Log.d("AAA", "Login response: $fLoginResponse")
        val sinfo = SessionInfo()

        sinfo.login = login
        sinfo.password = password

        // Fills user name, user type and server times from the login response variables.
        doParseLoginVars(fLoginResponse.vars, sinfo)

        return sinfo
    }

    /**
     * Publishes result code 1000 after sending the logout; doWork's finally block then
     * disconnects.
     */
    private fun doLogout() {
        val fLogoutRequest = MarsLogoutRequest()
        Log.d("AAA", "send MarsLogoutRequest")
        One.execute(fLogoutRequest, null)
        context.networkApi().loginResult.onNext(LoginResult(null, 1000))
    }

    private fun doDisconnect() {
        One.disconnect()
    }

    /**
     * MemberType is required: if it is absent, !! throws and doWork treats that as a failed login.
     * CurrentTime, CurrentDate and TradeOpenTime are optional, and their fields stay unset when
     * missing.
     */
    private fun doParseLoginVars(vars: TreeMap<String, String>, sinfo: SessionInfo) {
        sinfo.userName = vars["MemberName"]
        var res = vars["MemberType"]
        sinfo.userType = SessionInfo.parseUserType(res!!)
        res = vars["CurrentTime"]
        if (res != null)
            sinfo.lastMessageTime = NanoFormatter.convertToTime_HH_mm_ss(res)
        res = vars["CurrentDate"]
        if (res != null)
            sinfo.lastMessageDate = NanoFormatter.convertToDate_yyyy_MM_dd(res)
        res = vars["TradeOpenTime"]
        if (res != null)
            sinfo.tradeOpenTime = NanoFormatter.convertToTime_HHmm(res)
        Log.d("AAA", sinfo.toString())
    }

    /**
     * One request loads all reference tables. The timing log divides by 1000, so it shows whole
     * seconds.
     */
    private fun doBasic() {
        val request = MarsBasicRequest()
        Log.d("AAA", "doBasic: $request")
        val response = MarsBasicResponse()
        One.execute(request, response)
        val id = System.currentTimeMillis()
        doParseBasicTables(response.tableData)
        Log.d("AAA", "doParseBasicTables time: ${(System.currentTimeMillis() - id) / 1000} s")
    }

    /**
     * Posts to the Handler, which runs handleMessage on the looper captured at construction, not
     * on this thread.
     */
    protected fun sendMessage(what: Int, obj: Any?) {
        val msg = Message()
        msg.what = what
        msg.obj = obj
        handler.sendMessage(msg)
    }

    fun sendMessage() {

    }

    /**
     * Returning true tells Handler the message is consumed. The casts rely on each sender's obj
     * type: SessionInfo for STARTED, MarsStorage for UPDATED, and an Exception for the two error
     * codes.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            STARTED -> onSessionStarted(msg.obj as SessionInfo)
            UPDATED -> onStorageUpdated(msg.obj as MarsStorage)
            STOPPED -> onSessionStopped()
            IO_EXCEPTION -> onSessionIoException(msg.obj as Exception)
            FATAL -> {
                onFatal(msg.obj as Exception)
                onSessionIoException(msg.obj as Exception)
            }
        }
        return true
    }

    /**
     * Walks the basic response table by table and skips table names it does not know. Rows are
     * written straight to the core DAO, with instruments batched.
     */
    private fun doParseBasicTables(data: String) {
        var instrumentList = mutableListOf<Instrument>()
        formatter.setData(data)
        while (formatter.nextTable()) {
            when (formatter.currentTableMetaInfo) {
                "securities" -> {
                    // Tracks the board of the previous row; a new Board is made whenever the key
                    // differs. Consecutive rows of one board produce one Board. A board key that
                    // comes back after a different one is inserted again.
                    var board: Board? = null
                    while (formatter.nextRow()) {
                        // Securities columns: 0 board key, 1 board name, 2 security code, 3 full
                        // name, 4 decimals, 5 minimum step, 6 lot size. A non-numeric decimals or
                        // lot size value throws NumberFormatException, which fails the session as
                        // a login error.
                        val cols = formatter.extractCols()
                        val boardKey = cols[0]
                        val boardName = cols[1]
                        val secCode = cols[2]
                        val secFullName = cols[3]
                        val decimals = cols[4].toInt()
                        val lotSize = cols[6].toInt()
                        // The min step is an unscaled price, scaled by the decimals.
                        val minStep = NanoFormatter.convertToDouble(cols[5], decimals)
                        val isBoardSupported = isBoardSupported(boardKey)
                        if (board == null || board.code != boardKey) {
                            board = Board(boardKey, boardName, isBoardSupported(boardKey))
                            if (isBoardSupported)
                                coreDB.coreDao().insert(board!!)
                        }
                        // Flushes before adding, so each batch holds exactly 500. Example: 1201
                        // supported rows give inserts of 500 and 500 here, then 201 after the row
                        // loop.
                        if (instrumentList.size >= INSTRUMENT_BUFFER_SIZE) {
                            coreDB.coreDao().insert(instrumentList)
                            instrumentList = mutableListOf()
                        }
                        // Rows of unsupported boards are dropped here, and their Board is not
                        // stored either.
                        if (isBoardSupported) {

                            instrumentList.add(
                                Instrument(
                                    boardKey + secCode,
                                    boardKey,
                                    boardName,
                                    secCode,
                                    secFullName,
                                    decimals,
                                    lotSize,
                                    minStep,
                                    secCode.trim(),
                                    getBoardSupported(boardKey),
                                    0
                                )
                            )

                        }
                    }
                    // Flushes the remainder of each securities table, so the check after the table
                    // loop finds the list empty.
                    if (instrumentList.size > 0) {
                        coreDB.coreDao().insert(instrumentList)
                        instrumentList = mutableListOf()
                    }
                }

                "accounts" -> {
                    while (formatter.nextRow()) {
                        val cols = formatter.extractCols()
                        // The account code goes through StringUtils.unformatString with width
                        // argument 5; name and type are stored as received.
                        val code = StringUtils.unformatString(cols[0], 5)
                        val name = cols[1]
                        val type = cols[2]
                        coreDB.coreDao().insert(
                            Account(
                                code,
                                name,
                                type
                            )
                        )
                    }
                }

                "indexinfo" -> {
                    // The index key is column 0 + column 2, the same concatenation used for
                    // instrument keys. It also goes into indexesSet for filters and SECURITIES
                    // updates.
                    while (formatter.nextRow()) {
                        val cols = formatter.extractCols()
                        val ql = cols[0]
                        val code = cols[2]
                        val decimals = cols[6].toInt()
                        indexesSet.add(ql + code)
                        Log.d("AAA", "indexes -> $ql$code")
                        val index: Index = Index(ql + code, ql, code, decimals)
                        coreDB.coreDao().insert(index)
                    }
                }
            }
        }
        if (instrumentList.size > 0) {
            coreDB.coreDao().insert(instrumentList)
        }
    }

    /**
     * Send order within each pass: orders, filters (with table reloads), subscriptions, then
     * password changes.
     */
    private fun doUpdateRequests() {
        doUpdateOrders()
        doUpdateFilter()
        doUpdateSubscription()
        doUpdatePasswordChange()
    }

    /**
     * Sends every queued order while holding fRequestLock, so UI threads adding orders block until
     * the whole queue is sent. The first rejected order throws and ends the session through
     * doWork.
     */
    private fun doUpdateOrders() {
        synchronized (fRequestLock) {
            while (!fOrderRequests.isEmpty()) {
                val orderRequest = fOrderRequests.removeAt(0)
                Log.d("AAA", orderRequest.toString())
                val fDefaultResponse = MarsDefaultResponse()
                One.execute(orderRequest, fDefaultResponse)
                Log.d("AAA", "order result: $fDefaultResponse")
                if (fDefaultResponse.isOK().not())
                    throw Exception("Can't execute order")
            }
        }
    }

    /**
     * Sends every queued filter under fRequestLock. Then, only if at least one was sent, it
     * reloads the reloadable subscribed tables outside the lock. A rejected filter throws and ends
     * the session.
     */
    private fun doUpdateFilter() {
        val reload = synchronized (fRequestLock) {
            val f1 = fFilterRequests.isEmpty()
            while (!fFilterRequests.isEmpty()) {
                val fFilterRequest = fFilterRequests.removeAt(0)
                Log.d("AAA", "fFilterRequest: $fFilterRequest")
                val fDefaultResponse = MarsDefaultResponse()
                One.execute(fFilterRequest, fDefaultResponse)
                if (fDefaultResponse.isOK().not())
                    throw Exception("Invalid filter!")
            }
            // True when the queue was non-empty on entry.
            f1.not()
        }
        if (reload) {
            doReloadTables()
        }
    }

    /**
     * Same pattern as orders: FIFO under fRequestLock, and a rejected request throws.
     */
    private fun doUpdateSubscription() {
        synchronized (fRequestLock) {
            while (!fSubscriptionRequests.isEmpty()) {
                val fRequest = fSubscriptionRequests.removeAt(0)
                val fDefaultResponse = MarsDefaultResponse()
                One.execute(fRequest, fDefaultResponse)
                Log.d("AAA", "doUpdateSubscription => $fRequest : $fDefaultResponse")
                if (fDefaultResponse.isOK().not())
                    throw java.lang.Exception("Invalid table!")
            }
        }
    }

    /**
     * Unlike the other queues, a rejected change does not throw. Each result, with its OK flag and
     * error text, is published on passwordChanged.
     */
    private fun doUpdatePasswordChange() {
        synchronized (fRequestLock) {
            while (!fPasswordChangeRequests.isEmpty()) {
                val fRequest = fPasswordChangeRequests.removeAt(0)
                val fDefaultResponse = MarsDefaultResponse()
                One.execute(fRequest, fDefaultResponse)
                Log.d("AAA", "doUpdatePasswordChange => $fRequest : $fDefaultResponse")
                context.applicationContext.networkApi().passwordChanged.onNext(
                    ChangePasswordResult(
                        fRequest.userId,
                        fRequest.oldPassword,
                        fRequest.newPassword,
                        fDefaultResponse.isOK(),
                        fDefaultResponse.error
                    )
                )
            }
        }
    }

    /**
     * Reloads each subscribed table that is in RELOADABLES, in subscription order. Does nothing
     * when nothing is subscribed.
     */
    private fun doReloadTables() {
        val currentSubscription = cloneSubscriptionSync()
        if (currentSubscription != null) {
            for (e in currentSubscription) {
                if (ArrayUtils.indexOf(RELOADABLES, e) >= 0) {
                    val req = MarsReloadRequest(e)
                    val res = MarsDefaultResponse()
                    One.execute(req, res)
                    if (res.isOK().not())
                        throw java.lang.Exception("Invalid table!")
                }
            }
        }
    }

    /**
     * Reloads PORTFOL on its own, with the same rejection check as doReloadTables.
     */
    private fun subscribePortfolio() {
        val req = MarsReloadRequest("PORTFOL")
        val res = MarsDefaultResponse()
        One.execute(req, res)
        if (res.isOK().not())
            throw java.lang.Exception("Invalid table!")
    }

    /**
     * Copies the subscription list under its lock, so callers can send network requests without
     * holding it. null stands for an empty list.
     */
    private fun cloneSubscriptionSync(): Array<String>? {
        synchronized (fSubscriptionLock) {
            if (fSubscription.isEmpty()) return null
            return fSubscription.toTypedArray<String>()
        }
    }

    /**
     * For each subscribed table, in order, resends its recorded subscribe request, then every
     * recorded filter request. Responses are not checked here.
     */
    private fun doSendHistory() {
        synchronized (fSubscriptionLock) {
            synchronized (fRequestLock) {
                for (name in fSubscription) {
                    val req: MarsRequest? = fSubscriptionHistory[name]
                    if (req != null) {
                        val res = MarsDefaultResponse()
                        Log.d("AAA", "doSendHistory: $req")
                        One.execute(req, res)
                    }
                }
                for (req in fFilterHistory.values) {
                    val res = MarsDefaultResponse()
                    One.execute(req, res)
                }
            }
        }

    }

    /**
     * Returns true when the update was large enough to poll again at once. Nothing is requested
     * when no table is subscribed. A MarsStorage is posted only when it ended up with at least one
     * table.
     */
    private fun doUpdateData(sinfo: SessionInfo): Boolean {
        val currentSubscription = cloneSubscriptionSync()
        var ms: MarsStorage? = null
        var large = false
        if (currentSubscription != null) {
            val req = MarsUpdateRequest()
            var res = MarsUpdateResponse(currentSubscription.size)
            val id1 = System.currentTimeMillis()
            One.execute(req, res)
            val id2 = System.currentTimeMillis()
            // Chart points from the previous response are dropped, so each response's chart rows
            // are merged and written on their own.
            chartMap.clear()
            ms = MarsStorage()
            synchronized(updateLock) {
                val data = res.data
                val order: BooleanArray = res.getUpdateOrder()
                large = updateStorage(ms!!, data, currentSubscription, order)
            }
        }

        if (ms != null && ms.tableCount > 0) {
            sendMessage(UPDATED, ms)
        }
        return large
    }

    /**
     * Parses one update response. For i from 1, order[i] tells whether table currentSubscription[i
     * - 1] has data. Only flagged tables have a block in data, in subscription order. Example:
     * subscription [SECURITIES, PORTFOL, BIDSX] with flags [_, true, false, true] reads the first
     * block as SECURITIES and the second as BIDSX. A row that fails is logged and skipped.
     */
    private fun updateStorage(
        ms: MarsStorage,
        data: String,
        currentSubscription: Array<String>?,
        order: BooleanArray
    ): Boolean {

        val chartBindings = mutableSetOf<String>()

        val id1 = System.currentTimeMillis()

        // One factory per table for this response, taken from coreDB.getFactory. A null factory
        // fails the !! outside the row try and ends the session.
        val factoryHolder = HashMap<String, DataFactory>()
        formatter.setData(data)
        var large = false
        val coreDB = CoreDatabase.getDatabase(context)
        loop@ for (i in 1 until order.size) {
            if (order[i].not()) {
                continue
            }
            formatter.nextTable()
            val tn = currentSubscription!![i - 1]
            val tbl = ms.getTable(tn)
            val factory = if (factoryHolder.containsKey(tn)) {
                factoryHolder[tn]
            } else {
                val fac = coreDB.getFactory(tn)
                factoryHolder[tn] = fac!!
                fac
            }

            var procCount = 0
            var metaProc = false
            while (formatter.nextRow()) {

                // initUpdate runs once per table, only when the table has at least one row, and
                // before the metadata check.
                if (procCount == 0)
                    factory!!.initUpdate(tn, coreDB.appDao())
                procCount++
                val row = formatter.extractCols()
                // When the storage table carries metadata, the first row is taken as metadata and
                // not stored; procCount still counts it.
                if (metaProc.not() && tbl != null && tbl.hasMetadata()) {
                    tbl.setMetadata(row)
                    metaProc = true
                    continue
                }
                try {
                    when (tn) {
                        "SECURITIES" -> {
                            // A row is stored when it is a selected security or an index;
                            // otherwise only when its board is supported. With an empty selection,
                            // only indexes and rows from supported boards pass.
                            val isEmptySet = synchronized(selectedInstrumentsCodes) { selectedInstrumentsCodes.isEmpty() }
                            if ((isEmptySet.not() && synchronized(selectedInstrumentsCodes) { selectedInstrumentsCodes.contains(row[0]) }) || indexesSet.contains(
                                    row[0]
                                )
                            ) {
                                factory?.insert(row, tn, coreDB.appDao())
                            } else {
                                // The first four characters of the key are the board code.
                                // Instruments are keyed as boardKey + secCode in
                                // doParseBasicTables.
                                val bCode = row[0].substring(0, 4)
                                // Reached only if the substring succeeded. A key shorter than four
                                // characters throws above, and the catch below logs and skips the
                                // row.
                                if (isBoardSupported(bCode))
                                    factory?.insert(row, tn, coreDB.appDao())
                            }
                        }

                        else -> {
                            // Chart rows are not inserted one by one. They are merged into
                            // chartMap by time, and a second row with the same time is passed to
                            // setNextData of the first.
                            when (factory) {
                                is ChartDataFactory -> {
                                    try {
                                        val decs = factory.getDecimals(row, tn, coreDB.appDao())
                                        var hashMap = chartMap[tn]
                                        if (hashMap == null) {
                                            hashMap = HashMap()
                                            chartMap[tn] = hashMap
                                        }
                                        val chartTemp = ChartTemp.fromStringData(row, tn, decs)
                                        val tempPrev = hashMap[chartTemp.time]
                                        if (tempPrev == null) {
                                            hashMap[chartTemp.time] = chartTemp
                                        } else {
                                            tempPrev.setNextData(chartTemp)
                                        }

                                        // Both branches mark the table, so any response with chart
                                        // rows counts as large, even one whose rows failed.
                                        chartBindings.add(tn)
                                    } catch (e: Exception) {
                                        chartBindings.add(tn)
                                        Log.d("AAA", "UPDATE ERR: ${e.message}")
                                        Log.d("AAA", Log.getStackTraceString(e))
                                    }

                                }
                                else -> {
                                    factory?.insert(row, tn, coreDB.appDao())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("AAA", "UPDATE ERR: ${e.message}")
                    Log.d("AAA", Log.getStackTraceString(e))
                }
            }
            // large latches true when any one table had more than 250 rows, metadata row included,
            // or when a table is a chart table. Example: 251 rows in one table sets it; 250 does
            // not.
            if (large.not() && (procCount > 250 || chartBindings.contains(tn))) {
                large = true
            }
        }

        // Each factory's afterAllInserts runs only after every table is parsed, and chart points
        // are written last.
        for (key in factoryHolder.keys) {
            factoryHolder[key]?.afterAllInserts(coreDB.appDao(), key)
        }

        for (key in chartMap.keys) {

            val hashMap = chartMap[key]

            if (hashMap?.isNotEmpty() == true) {

                // Each merged ChartTemp becomes a chart for this table key, with one insert call
                // per table.
                val chartList = hashMap.values.toList().map { it.toChart(key) }

                coreDB.appDao().insertCharts(chartList)
            }
        }


        val id2 = System.currentTimeMillis()
        return large
    }

    /**
     * Copies the stored current chart points of table tn into hashMap, keyed by time, overwriting
     * entries that have the same time.
     */
    private fun loadPrevChart(tn: String, hashMap: HashMap<Long, ChartTemp>, appDao: AppDao) {
        val chartNow = appDao.getAllChartNow(tn)
        if (chartNow.isNotEmpty()) {
            chartNow.forEach() { chart ->
                hashMap[chart.time] = chart.asChartTemp()
            }
        }
    }

    fun onStorageUpdated(sender: Any?) {
    }

    /**
     * Runs on this thread and blocks until the download ends. If another download holds the flag,
     * it returns at once without downloading.
     */
    private fun loadLogos() {
        val app = context.applicationContext as ru.mivorix.App
        // The same flag as MainActivity.loadLogos, so the two downloads never run at once.
        if (app.downloadingLogos.compareAndSet(false, true)) {
            try {
                ru.mivorix.DownloadLogosHelper(app).download()
            } finally {
                app.downloadingLogos.set(false)
            }
        }
    }

    fun onSessionStarted(info: SessionInfo?) {
        handleOnSessionStarted(info!!)
    }

    /**
     * Queues subscriptions for the initial tables, an account filter (type 20202) in the boolean
     * form with true, and the security filter from saved or default instruments. It then marks the
     * session as logged in. A later doUpdateRequests on the worker sends these.
     */
    private fun handleOnSessionStarted(info: SessionInfo?) {
        Log.d("AAA", "handleOnSessionStarted: $info")
        for (s in fInitialSubscription)
            subscribeTable(s, true)

        updateFilter(true, 20202)

        updateSecurityFilter()

        fHasLoggedIn = true
    }

    fun subscribeTable(table: String, subscribe: Boolean) {
        subscribeTable(table, false, subscribe)
    }

    /**
     * Adds or removes the table in fSubscription. Only if that changed the list does it record the
     * request in history (or drop it on unsubscribe) and queue it. Subscribing an already
     * subscribed table, or unsubscribing an absent one, does nothing.
     */
    fun subscribeTable(table: String, isChart: Boolean, subscribe: Boolean) {
        synchronized (fSubscriptionLock) {
            if (subscribe) {
                if (!fSubscription.add(table, true))
                    return
            } else if (!fSubscription.remove(table))
                return
            synchronized (fRequestLock) {
                val req = MarsSubscribeRequest(table, isChart, subscribe)
                Log.d("AAA", "subscribe request: $req")
                if (!subscribe)
                    fSubscriptionHistory.remove(table)
                else
                    fSubscriptionHistory[table] = req
                fSubscriptionRequests.add(req)
            }
        }
    }

    /**
     * Queues a change only when none is pending. A second request made before the worker sends the
     * first is dropped, and no result is published for it.
     */
    private fun changePassword(changePasswordInfo: ChangePasswordInfo) {
        synchronized (fPasswordChangeLock) {
            if (fPasswordChangeRequests.isEmpty()) {
                synchronized (fRequestLock) {
                    val request = MarsChangePasswordRequest(
                        changePasswordInfo.userId,
                        changePasswordInfo.oldPassword,
                        changePasswordInfo.newPassword
                    )
                    fPasswordChangeRequests.add(request)
                }
            }
        }
    }

    fun onSessionStopped() {
        fHasLoggedIn = false
    }

    fun onSessionIoException(ex: Exception?) {

    }

    fun onFatal(ex: Exception) {
        fLastException = ex
    }

    /**
     * Resets the local set for this type and replaces its history entry, so a later reconnect
     * replays this boolean form instead of a key list.
     */
    fun updateFilter(all: Boolean, filterType: Int) {
        val filter = getFilter(filterType)
        synchronized(filter) { filter.clear() }
        synchronized (fRequestLock) {
            val req = MarsFilterRequest(all, filterType)
            fFilterHistory[filterType] = req
            fFilterRequests.add(req)
        }
    }

    /**
     * 10101 selects the security filter; any other type, such as 20202, selects the account
     * filter.
     */
    private fun getFilter(filterType: Int): TreeSet<String> {
        return if (filterType == 10101) fSecFilter else fAccFilter
    }

    /**
     * Queues the saved selection, or the default list when nothing is saved, as additions to the
     * security filter now. It also schedules the same list to be pushed through selectSecurities
     * 20 s later. When both are empty the vararg is empty, nothing changes, and no request is
     * queued.
     */
    fun updateSecurityFilter() {

        Schedulers.newThread().scheduleDirect({
            val selectedInstruments =
                context.applicationContext.appSettings().selectedInstruments

            if (selectedInstruments.isNotEmpty()) {
                context.applicationContext.networkApi().selectSecurities.onNext(selectedInstruments)
            } else {
                if (defaultList.isNotEmpty())
                    context.applicationContext.networkApi().selectSecurities.onNext(
                        defaultList
                    )

            }

        }, 20, TimeUnit.SECONDS)

        val selectedInstruments =
            context.applicationContext.appSettings().selectedInstruments

        val list = mutableListOf<String>()

        if (selectedInstruments.isNotEmpty()) {
            list.addAll(selectedInstruments)
        } else {
            if (defaultList.isNotEmpty())
                list.addAll(defaultList)
        }


        updateFilter(10101, true, *list.toTypedArray())
    }


    fun updateFilter(filterType: Int, add: Boolean, vararg key: String) {
        val filter = getFilter(filterType)
        synchronized(filter) {
            var ch = 0
            for (s in key) {
                if (if (add) filter.add(s) else filter.remove(s))
                    ch++
            }

            val set = HashSet<String>()
            set.addAll(filter)
            set.addAll(indexesSet)

            if (ch > 0) {
                synchronized(fRequestLock) {
                    val r = set.toTypedArray()
                    val fr = MarsFilterRequest(r, filterType)
                    Log.d("AAA", "UPDATE FILTER: $fr")
                    fFilterHistory[filterType] = fr
                    fFilterRequests.add(fr)
                }
            }
        }
    }

    /**
     * Makes the filter equal to keys. It collects the others first and removes them after the
     * loop, because removing from a TreeSet while iterating it throws. It then adds the missing
     * keys. Example: filter {A, B} and keys [B, C] remove A and add C, so ch is 2 and the request
     * holds B, C and the index keys.
     */
    fun updateFilter2(filterType: Int, keys: List<String>) {
        val filter = getFilter(filterType)
        synchronized(filter) {
            var ch = 0
            val rm = mutableListOf<String>()
            for (s in filter) {
                if (keys.contains(s).not()) {
                    rm.add(s)
                    ch++
                }
            }
            rm.forEach {
                filter.remove(it)
            }
            for (s in keys) {
                if (filter.contains(s).not()) {
                    filter.add(s)
                    ch++
                }
            }

            val set = HashSet<String>()
            set.addAll(filter)
            set.addAll(indexesSet)

            if (ch > 0) {
                synchronized(fRequestLock) {
                    val r = set.toTypedArray()
                    val fr = MarsFilterRequest(r, filterType)
                    Log.d("AAA", "UPDATE FILTER: $fr")
                    fFilterHistory[filterType] = fr
                    fFilterRequests.add(fr)
                }
            }
        }

    }

    /**
     * Both overloads need fSupportedBoards to be set, or !! throws.
     */
    private fun isBoardSupported(b: ru.mivorix.core.Board): Boolean {
        return fSupportedBoards!!.contains(b.code)
    }

    private fun isBoardSupported(boardCode: String): Boolean {
        return fSupportedBoards!!.contains(boardCode)
    }

    /**
     * Maps support to the 1 or 0 stored on each Instrument.
     */
    private fun getBoardSupported(boardCode: String): Int {
        return if (isBoardSupported(boardCode)) 1 else 0
    }

    fun showBasic(withInfo: Boolean = false) {

    }

    /**
     * Logs row counts of the core tables and securities; with withInfo true it also logs the full
     * lists.
     */
    fun showBasic2(withInfo: Boolean = false) {

        Log.d(
            "AAA",
            "getAllAccountsCount: ${coreDB.coreDao().getAllAccountsCount()} ${if (withInfo) coreDB.coreDao().getAllAccounts() else ""}"
        )

        Log.d(
            "AAA",
            "getAllBoardsCount: ${coreDB.coreDao().getAllBoardsCount()} ${if (withInfo) coreDB.coreDao().getAllBoards() else ""}"
        )

        Log.d(
            "AAA",
            "getAllIndexesCount: ${coreDB.coreDao().getAllIndexesCount()} ${if (withInfo) coreDB.coreDao().getAllIndexes() else ""}"
        )

        Log.d(
            "AAA",
            "getAllInstrumentsCount: ${coreDB.coreDao().getAllInstrumentsCount()} ${if (withInfo) coreDB.coreDao().getAllInstruments() else ""}"
        )
        Log.d("AAA", "getAllSecuritiesCount: ${coreDB.appDao().getAllSecuritiesCount()}")
    }

    /**
     * Logs the row count of each table in one update.
     */
    fun showMain(ms: MarsStorage) {
        val map = ms.fTables
        for (e in map.entries) {
            Log.d("AAA", "UP: ${e.key}: ${e.value.rowCount}")
        }
    }

    /**
     * A copy taken under the set's lock, so callers can iterate it while the worker keeps changing
     * the set.
     */
    val selectedInstruments: List<String>
        get() = synchronized(selectedInstrumentsCodes) { selectedInstrumentsCodes.toList() }


    /**
     * Builds the change body from the old order number (width argument 12), then the old quantity
     * (width argument 10) for non-stop orders only, then the new order fields. It wakes the loop
     * so the change goes out on the next pass.
     */
    fun changeOrder(request: Request, oldOrderNumber: Long, oldQuantity: Long) {
        val orderString = StringBuilder()
        orderString.append(StringUtils.unformatLong(oldOrderNumber, 12))
        if (request.stop.not())
            orderString.append(StringUtils.unformatLong(oldQuantity, 10))
        orderString.append(request.getOrderString())
        val orderRequest = MarsOrderRequest(
            request.getOrderActionString(OrderAction.CHANGE),
            request.getOrderChar(),
            orderString.toString()
        )
        synchronized(fRequestLock) {
            fOrderRequests.add(orderRequest)
        }
        updateNow()
    }

    /**
     * Queues a new order and wakes the loop; addRequest decides between a new order and a change.
     */
    fun setOrder(request: Request) {
        val orderRequest = MarsOrderRequest(
            request.getOrderActionString(OrderAction.SET),
            request.getOrderChar(),
            request.getOrderString()
        )
        Log.d("AAA", "order -> $orderRequest")
        synchronized(fRequestLock) {
            fOrderRequests.add(orderRequest)
        }
        updateNow()
    }

    /**
     * A withdrawal carries only the order number, formatted with width argument 12. isStop chooses
     * the action and order type.
     */
    fun withdrawOrder(orderInfo: OrderInfo) {
        val orderRequest = MarsOrderRequest(
            Transforms.orderActionToString(
                OrderAction.WITHDRAW,
                orderInfo.isStop
            ),
            Transforms.getOrderChar(orderInfo.isStop),
            StringUtils.unformatLong(orderInfo.orderNo, 12)
        )
        synchronized(fRequestLock) {
            fOrderRequests.add(orderRequest)
        }
        updateNow()
    }

    /**
     * A positive wait can be ended early by updateNow; an interrupt also ends it and is ignored.
     * Zero or a negative value becomes a 1 ms sleep.
     */
    private fun doWait(msec: Long) {
        if (msec > 0) {
            synchronized(monitor) {
                try {
                    monitor.wait(msec)
                } catch (ie: InterruptedException) {
                }
            }
        } else Thread.sleep(1)
    }

    /**
     * notify wakes the loop only while it is waiting. A call made during a pass does not shorten
     * the next wait, but queued requests are still sent on the next pass.
     */
    fun updateNow() {
        synchronized(monitor) { monitor.notify() }
    }
}
