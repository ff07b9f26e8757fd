/*
 * Holds the feedback form state and sends submitted forms to two REST endpoints. The fragment
 * reports edits through dataChanged, which rebuilds the state and its validation. send marks the
 * current state as loading and pushes it into both subjects. Each subject feeds an Rx chain built
 * in init that debounces, maps the state to a request body, calls restApi, and then updates
 * formState or logs. Both subscriptions share one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package ru.mivorix.ui.fragments.settings

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.mivorix.App
import ru.mivorix.rest.RestMapper

class FeedbackViewModel(val app: App, val data: Any) : AndroidViewModel(app) {


    /**
     * init seeds this value, and the non-null assertions in the result handlers depend on that
     * seed.
     */
    private val _formState: MutableLiveData<FeedbackState> = MutableLiveData()
    val formState: LiveData<FeedbackState>
        get() = _formState


    val sendFeedback: PublishSubject<FeedbackState> = PublishSubject.create()
    val sendFeedbackBitrix: PublishSubject<FeedbackState> = PublishSubject.create()
    val performSend = CompositeDisposable()

    init {
        // Debounce passes on only the last state when send is called repeatedly within one second,
        // so several taps produce one request.
        sendFeedback.observeOn(Schedulers.io())
            .debounce(1, TimeUnit.SECONDS)
            .map(RestMapper::toFeedbackData)
            .flatMapSingle { app.restApi.feedback(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // A failure marks the form as executed but unsuccessful. retry then resubscribes,
                // so later sends still go through this chain.
                _formState.postValue(
                    _formState.value!!.copy(
                        valid = true,
                        loading = false,
                        success = false,
                        executed = true,
                        error = "err: 100"
                    )
                )
            }
            .retry()
            .subscribe({
                Log.d("AAA", "here in ok")
                // Stores the address that succeeded; init reads it back to prefill the email field
                // next time.
                app.settings.lastEmail = _formState.value!!.email
                _formState.postValue(
                    _formState.value!!.copy(
                        valid = true,
                        loading = false,
                        success = true,
                        executed = true,
                        error = ""
                    )
                )
            }).let(performSend::add)

        sendFeedbackBitrix.observeOn(Schedulers.io())
            .debounce(1, TimeUnit.SECONDS)
            .map(RestMapper::toFeedbackBitrixData)
            .flatMapSingle {
                Log.e("AAA", "feedback bitrix started")
                // The target URL comes from a JVM system property and falls back to the built-in
                // default.
                app.restApi.feedbackBitrix(
                    System.getProperty("mivorix.webhook.url", "https://portal.example/rest/USER_ID/WEBHOOK_TOKEN/im.message.add/"),
                    it
                )
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnError { Log.e("AAA", "feedback bitrix error") }
            .retry()
            .subscribe({
                Log.e("AAA", "feedback bitrix sended")
            }).let(performSend::add)

        // FeedbackState(lastEmail) fills only email and leaves the other fields at their defaults,
        // so the form starts invalid.
        _formState.value = FeedbackState(app.settings.lastEmail)
    }


    private fun finit() {
        performSend.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }


    /**
     * Builds a fresh state from the inputs, which resets loading, executed, success and error.
     */
    fun dataChanged(email: String, theme: String, text: String) {
        _formState.postValue(
            FeedbackState(
                email = email,
                theme = theme,
                text = text,
                valid = isValid(email, theme, text)
            )
        )
    }

    fun isEmailValid(email: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Requires at least six characters: "Hello" (5) fails and "Hello!" (6) passes.
     */
    fun isThemeValid(theme: String): Boolean = theme.length > 5

    fun isTextValid(text: String): Boolean = text.length > 5

    fun isValid(email: String, theme: String, text: String): Boolean {
        return isEmailValid(email) && isThemeValid(theme) && isTextValid(text)
    }


    fun send() {
        Log.d("AAA", "here in send")
        _formState.value?.let {
            val newState =
                FeedbackState(it.email, it.theme, it.text, valid = true, loading = true)
            _formState.postValue(newState)
            sendFeedback.onNext(newState)
            sendFeedbackBitrix.onNext(newState)
        }
    }

}
