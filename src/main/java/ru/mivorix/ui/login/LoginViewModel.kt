/*
 * Drives the login screen by checking typed credentials, keeping the latest form snapshot and
 * starting a network login from the form or from stored settings. Input goes through
 * loginDataChanged into the form-state and form-data LiveData, and login() reads that snapshot, so
 * loginDataChanged must run first. Results come from the app's network API stream and are relayed
 * to loginResult until onCleared disposes the subscription.
 */
package ru.mivorix.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.core.SessionStartupInfo
import ru.mivorix.data.LoginRepository

class LoginViewModel(val loginRepository: LoginRepository, val app: App) : AndroidViewModel(app) {

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginFormData = MutableLiveData<LoginFormData>()
    val loginFormData: LiveData<LoginFormData> = _loginFormData

    private val _loginDefaultData = MutableLiveData<LoginFormData>()
    var loginDefaultData: LiveData<LoginFormData> = _loginDefaultData

    private val _rememberChecked = MutableLiveData<Boolean>()
    val rememberCheckedState: LiveData<Boolean> = _rememberChecked

    private val _showPassword = MutableLiveData<Boolean>()
    val showPasswordState: LiveData<Boolean> = _showPassword

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    /**
     * The subscription is made when the view model is built, and postValue lets results from any
     * thread reach observers on the main thread.
     */
    var loginRes: Disposable? = (app.networkApi.loginResult.subscribeOn(AndroidSchedulers.mainThread()).subscribe { it ->
        _loginResult.postValue(LoginResult(it.success, it.error))
    })

    init{
        // Settings are posted as prefill defaults, always with remember set to true.
        app.settings.getSettings().subscribe {
            _loginDefaultData.postValue(LoginFormData(it.login, it.password, it.netProfileIndex, true, it.autoLogin))
        }.dispose()
    }

    fun getRememberChecked(): Boolean? {
        return _rememberChecked.value
    }

    fun setRememberChecked(state: Boolean) {
        _rememberChecked.value = state
    }

    fun getShowPassword(): Boolean? {
        return _showPassword.value
    }

    fun setShowPassword(state: Boolean) {
        _showPassword.value = state
    }


    /**
     * The form data must already have been set by loginDataChanged, and getNetProfiles must return
     * a non-empty list, or the !! or [0] throws.
     */
    fun login() {
        val info = SessionStartupInfo()
        info.userName = _loginFormData.value!!.login
        info.password = _loginFormData.value!!.password
        info.remember = _loginFormData.value!!.remember
        info.version = "1.0.0.52"
        info.appID = "DROID"
        val netProfiles =
            (getApplication<Application>() as App).getNetProfiles()
        // The first network profile is always used, whatever index the form data holds.
        info.index = 0
        info.host = netProfiles!![0].host
        info.port = netProfiles[0].port
        app.networkApi.login(info)
    }

    /**
     * Returns false without calling the network when either stored credential is null or empty.
     * Otherwise it behaves like login() with remember forced on.
     */
    fun loginBio() : Boolean {
        val info = SessionStartupInfo()
        val login = app.settings.login
        val password = app.settings.password
        if(login.isNullOrEmpty() || password.isNullOrEmpty()) return false
        info.userName = login
        info.password = password
        info.remember = true
        info.version = "1.0.0.52"
        info.appID = "DROID"
        val netProfiles =
            (getApplication<Application>() as App).getNetProfiles()
        info.index = 0
        info.host = netProfiles!![0].host
        info.port = netProfiles[0].port
        app.networkApi.login(info)
        return true
    }

    /**
     * Only the first failing check is reported, so a blank login gives usernameError even when the
     * password is also empty. The snapshot is stored whether the data is valid or not.
     */
    fun loginDataChanged(login: String, password: String, remember: Boolean) {
        if (!isUserNameValid(login)) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
        _loginFormData.value = LoginFormData(login, password, 0, remember, false)
    }

    // A placeholder username validation check
    private fun isUserNameValid(username: String): Boolean {
        return username.isNotBlank()
    }

    // A placeholder password validation check
    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }

    /**
     * Stops relaying login results once the view model is no longer in use.
     */
    override fun onCleared() {
        super.onCleared()
        loginRes!!.dispose()
    }

    private fun saveToSettings(username : String, password: String, netProfileIndex : Int) {
    }
}
