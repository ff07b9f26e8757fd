/*
 * Backs the full recovery form: edits become validated RecoveryFullState values in LiveData, and
 * send() feeds the current state into an RxJava subject. That pipeline, built once in init and
 * disposed in onCleared, maps the state with RestMapper, calls app.restApi.authRecoveryFull and
 * posts a result state back.
 */
package ru.mivorix.ui.fragments.recovery

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.mivorix.App
import ru.mivorix.rest.RestMapper

class RecoveryFullViewModel(val app: App, val data: Any): AndroidViewModel(app) {

    private val _formState = MutableLiveData<RecoveryFullState>()
    val formState: LiveData<RecoveryFullState> = _formState

    val restRecovery: PublishSubject<RecoveryFullState>

    val performSend: Disposable

    init {

        // The inner Maybe posts the error state and then completes empty, so the outer stream
        // stays subscribed and later sends still go out; an error from the mapping step reaches
        // the outer error handler and ends the subscription.
        val authRecoverySubscriber = PublishSubject.create<RecoveryFullState>()
        performSend = authRecoverySubscriber
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { RestMapper.toRecoveryFull(it) }
            .flatMapMaybe{app.restApi.authRecoveryFull(it).doOnError { e -> postSendError(e) }.toMaybe().onErrorComplete()}
            .subscribe ({
                Log.d("AAA", "authRecover ok: ")
                // Fields are copied from the live state when the response arrives, not from the
                // submitted state; the email stored here is what init prefills next time.
                app.settings.lastEmail = _formState.value!!.email
                _formState.postValue( RecoveryFullState(
                    _formState.value!!.inits,
                    _formState.value!!.number,
                    _formState.value!!.email,
                    true,
                    false,
                    true,
                    true,
                ))
            }, { postSendError(it) })
        this.restRecovery = authRecoverySubscriber

        // Set synchronously so formState has a value, with empty inits and number, before any
        // observer or send() reads it.
        _formState.value = RecoveryFullState("","", app.settings.lastEmail)
    }



    private fun finit(){
        performSend.dispose()
    }

    private fun postSendError(e: Throwable) {
        Log.d("AAA", "authRecover Err: ${e.message}")
        _formState.postValue(
            RecoveryFullState(
                _formState.value!!.inits,
                _formState.value!!.number,
                _formState.value!!.email,
                true,
                false,
                true,
                false,
                "err: 100"
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }


    /**
     * Length must exceed five: "abcde" fails and "abcdef" passes; isNumberValid uses the same
     * rule.
     */
    fun isInitsValid(theme: String) = theme.length > 5
    fun isNumberValid(text: String) = text.length > 5
    fun isEmailValid(email: String) = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValid(inits: String, number: String, email: String) =
        isInitsValid(inits) &&
        isNumberValid(number) &&
        isEmailValid(email)

    /**
     * Only the three inputs and their validity are passed, so flags left by an earlier send fall
     * back to the constructor defaults.
     */
    fun dataChanged(inits: String, number: String, email: String){
        _formState.postValue(
            RecoveryFullState(
                inits,
                number,
                email,
                isValid(inits, number, email)
            )
        )
    }



    fun send(){
        Log.d("AAA", "here in send")
        val init= _formState.value
        if (init != null) {
            val formState = RecoveryFullState(
                _formState.value!!.inits,
                _formState.value!!.number,
                _formState.value!!.email,
                true,
                true
            )
            // The pipeline gets formState directly because postValue applies later on the main
            // thread, so _formState.value may still hold the old state here.
            _formState.postValue(formState)
            restRecovery.onNext(formState)
        }
    }

}
