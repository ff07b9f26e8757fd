/*
 * Holds the password-change form state and drives the request and its reply through RxJava
 * streams. dataChanged checks edits against the stored password, the length rule and the match
 * rule, then posts a new state; change marks the form as loading and pushes it into
 * changePassword. performChange debounces that subject, maps each state to a request and sends it
 * to app.networkApi.changePassword, while changeResult turns passwordChanged replies into the
 * final executed state. Both subscriptions are held in fields and disposed in onCleared.
 */
package ru.mivorix.ui.fragments.settings

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.mivorix.App
import ru.mivorix.network.NetworkMapper

class ChangePasswordViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    private val _formState = MutableLiveData<ChangePasswordState>()
    val formState: LiveData<ChangePasswordState> = _formState

    /**
     * A state is only forwarded after one second passes with no newer emission, so repeated taps
     * within that window produce one request.
     */
    val changePassword = PublishSubject.create<ChangePasswordState>()
    val performChange = changePassword
        .observeOn(Schedulers.io())
        .debounce(1, TimeUnit.SECONDS)
        .map { NetworkMapper.toChangePasswordInfo(it, app.settings.login) }
        .subscribe(
            { rq ->
                app.networkApi.changePassword.onNext(rq)
                // The request carries a single new password, so it fills both new-password fields.
                _formState.postValue(
                    ChangePasswordState(
                        oldPassword = rq.oldPassword,
                        newPassword = rq.newPassword,
                        newPasswordAgain = rq.newPassword,
                        valid = true,
                        loading = true,
                        executed = false,
                        success = false
                    )
                )
            },
            {
                // In RxJava an error ends this subscription, so later change calls reach no
                // request; the posted state keeps the values last typed.
                _formState.postValue(
                    ChangePasswordState(
                        oldPassword = _formState.value?.oldPassword ?: "",
                        newPassword = _formState.value?.newPassword ?: "",
                        newPasswordAgain = _formState.value?.newPasswordAgain ?: "",
                        valid = false,
                        loading = true,
                        executed = false,
                        success = false
                    )
                )
            }
        )

    /**
     * Replies carry the outcome and end loading, so the button is enabled again.
     */
    val changeResult = app.networkApi.passwordChanged
        .observeOn(Schedulers.computation())
        .subscribe(
            { rp ->
                _formState.postValue(
                    ChangePasswordState(
                        oldPassword = rp.oldPassword,
                        newPassword = rp.newPassword,
                        newPasswordAgain = rp.newPassword,
                        valid = true,
                        loading = false,
                        executed = true,
                        success = rp.result,
                        error = rp.error
                    )
                )
            },
            {}
        )

    init {
        // This is set synchronously, so formState.value is non-null before change or any observer
        // reads it.
        _formState.value = ChangePasswordState("","","")
    }

    private fun finit() {
        performChange.dispose()
        changeResult.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }

    fun dataChanged(oldPassword: String, newPassword: String, newPasswordAgain: String) {
        val state = ChangePasswordState(oldPassword, newPassword, newPasswordAgain, isValid(oldPassword, newPassword, newPasswordAgain))
        _formState.postValue(state)
    }

    fun isOldPasswordValid(oldPassword: String): Boolean {
        // Compares the input with the password stored in app settings.
        return app.settings.password == oldPassword
    }

    fun isNewPasswordValid(newPassword: String): Boolean {
        // The range is inclusive: 4 to 11 characters pass, so "abcd" is valid and a 12-character
        // password is not.
        return newPassword.length in 4..11
    }

    fun isNewPasswordAgainValid(newPassword: String, newPasswordAgain: String): Boolean {
        return newPassword == newPasswordAgain
    }

    fun isValid(oldPassword: String, newPassword: String, newPasswordAgain: String): Boolean {
        return isOldPasswordValid(oldPassword) && isNewPasswordValid(newPassword) && isNewPasswordAgainValid(newPassword, newPasswordAgain)
    }

    fun change() {
        // Reads the last value that was set, so a postValue still pending from dataChanged may not
        // be visible yet; a null value sends nothing.
        _formState.value?.let {
            val cps = ChangePasswordState(
                oldPassword = it.oldPassword,
                newPassword = it.newPassword,
                newPasswordAgain = it.newPasswordAgain,
                valid = true,
                loading = true
            )
            _formState.postValue(cps)
            // This feeds performChange, which debounces the state and then sends the request.
            changePassword.onNext(cps)
        }
    }
}
