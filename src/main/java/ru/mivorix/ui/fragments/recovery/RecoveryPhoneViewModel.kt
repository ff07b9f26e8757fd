/*
 * Keeps the phone-recovery form state in LiveData and sends recovery requests through an Rx
 * pipeline built once in init. phoneChanged replaces the state on each edit. send marks the form
 * as sending and pushes the current state into restRecovery. The pipeline debounces it, maps it
 * with RestMapper, calls authRecover and posts a success or error state. The subscription lives
 * until onCleared disposes it.
 */
package ru.mivorix.ui.fragments.recovery

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.mivorix.App
import ru.mivorix.rest.RestMapper

class RecoveryPhoneViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private val settings = app.settings

    private val _formState = MutableLiveData<RecoveryPhoneState>()
    val formState: LiveData<RecoveryPhoneState> = _formState

    val restRecovery: PublishSubject<RecoveryPhoneState> = PublishSubject.create()
    val performSend: Disposable

    init {
        // Debounce lets through only the last state of a burst: two sends 0.5 s apart produce one
        // request, about 1 s after the second.
        performSend = restRecovery
            .observeOn(Schedulers.io())
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map(RestMapper::toRecoveryPhone)
            .flatMapMaybe {
                Maybe.fromSingle(app.restApi.authRecover(it))
                    .doOnError { e ->
                        Log.d("AAA", "authRecover Err: ${e.message}")
                        // The error state keeps the current phone. onErrorComplete then turns the
                        // failure into an empty result, so the outer stream stays subscribed and
                        // later sends still work.
                        _formState.postValue(RecoveryPhoneState(_formState.value!!.phone, true, false, true, false, "err: 100"))
                    }
                    .onErrorComplete()
            }
            .subscribe({
                //Нужно показать следующий шаг если отправка успешна
                Log.d("AAA", "authRecover ok - onNext: ")
                _formState.postValue(RecoveryPhoneState(_formState.value!!.phone, true, false, true, true))
            },
                {
                    Log.d("AAA", "authRecover Err: ${it.message}")
                    // This handler runs only if the outer stream itself fails, and that ends the
                    // subscription.
                    _formState.postValue(RecoveryPhoneState(_formState.value!!.phone, true, false, true, false, "err: 100"))
            })

        // make first value
        _formState.postValue(RecoveryPhoneState(""))

    }

    private fun finit() {
        performSend.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }

    fun isPhoneValid(phone: String) = Patterns.PHONE.matcher(phone).matches() && phone.length >= 9

    fun phoneChanged(phone: String) {
        /* отрежем все + в номере */
        val cutPhone = phone.replace("+", "")
        Log.d("AAA", "phone: $cutPhone")
        // The plus signs are dropped only from the stored phone. Validity is checked on the text
        // as typed.
        _formState.postValue(RecoveryPhoneState(cutPhone, isPhoneValid(phone)))
    }

    fun send() {
            Log.d("AAA","here in send")
            // Init posts a first value, so this check only skips sends made before that post has
            // arrived.
            if (_formState.value != null) {
                val formState = RecoveryPhoneState(_formState.value!!.phone, true, true)
                _formState.postValue(formState)
                restRecovery.onNext(formState)
            }
        }

}
