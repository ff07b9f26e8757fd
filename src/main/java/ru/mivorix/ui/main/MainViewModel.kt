/*
 * Connects the app's network API and local message database to the main screen through LiveData.
 * At construction it subscribes to login results from the network API and to the latest stored
 * messages, and republishes both as LiveData for the UI to observe. Both subscriptions are held as
 * disposables and released in finit, which onCleared calls. Instrument selections are mapped to
 * keys and pushed into the network API's subjects.
 */
package ru.mivorix.ui.main

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivorix.App
import ru.mivorix.Transforms
import ru.mivorix.appSettings
import ru.mivorix.base.data.Message
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.data.LoginRepository
import ru.mivorix.ui.login.LoginResult

class MainViewModel(private val loginRepository: LoginRepository, val app: App) :
    AndroidViewModel(app) {

    var loggedIn: Boolean = false
    var _lastMessage: MutableLiveData<List<Message>> = MutableLiveData()
    var lastMessage: LiveData<List<Message>> = _lastMessage
    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult
    var loginRes: Disposable? = null
    var lastMessageDisposable: Disposable

    init {
        // Each login event from the network API is copied into a LoginResult and posted, so
        // observers receive it on the main thread.
        loginRes = app.networkApi.loginResult.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                _loginResult.postValue(LoginResult(it.success, it.error))
            }
        if (!app.isConnected() && app.appSettings().autoLogin) {
        }
        lastMessageDisposable = CoreDatabase.getDatabase(app).appDao().getLastMessages()
            .observeOn(Schedulers.computation())
            .filter {
                it.isNotEmpty()
            }.subscribe {
                Log.d("AAA", "lastMessage xx: ${it[0].toString()}")

                // The newest message id, kept as a string in settings, acts as a marker: the list
                // is forwarded only when its first element's id differs, so a repeated emission
                // with the same head message is not shown twice. The marker moves forward even
                // when notifications are off.
                if (it[0].id.toString() != app.settings.lastMessageId) {
                    app.settings.lastMessageId = it[0].id.toString()
                    if (app.settings.notifications)
                        _lastMessage.postValue(it)
                }
            }
    }

    fun finit() {
        loginRes?.dispose()
        lastMessageDisposable.dispose()
    }

    override fun onCleared() {
        finit()
        super.onCleared()
    }

    fun shouldChangePassword() = app.settings.shouldChangePassword

    private fun saveToSettings(username: String, password: String, netProfileIndex: Int) {

    }

    private fun isUserNameValid(username: String): Boolean {
        // Names containing '@' must match the platform email pattern; any other name only has to
        // be non-blank.
        return if (username.contains('@')) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }

    fun addSelected(instruments: List<Instrument>) {
        val networkApi = app.networkApi
        networkApi.selectSecurities.onNext(
            instruments.map { inst ->
                Transforms.instrumentToKey(inst)
            }
        )
    }

    fun removeSelected(instruments: List<Instrument>) {
        val networkApi = app.networkApi
        networkApi.removeSecurities.onNext(
            instruments.map { inst ->
                Transforms.instrumentToKey(inst)
            }
        )
    }

    fun setSearch(search: String) {

    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }
}
