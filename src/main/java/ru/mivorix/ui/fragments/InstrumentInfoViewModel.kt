/*
 * Pairs the stored rows for one instrument with a description fetched over REST, and publishes the
 * pair as LiveData. The constructor data is cast to InstrumentInfo: its code keys the database
 * query, and its trimmed secCode keys the request. combineLatest emits only after both sources
 * have produced a value. After that, each new database emission is re-paired with the last
 * description. The subscription runs from construction until onCleared disposes it.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivorix.App
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.rest.InstrumentDescription

class InstrumentInfoViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    private val _instrument =
        MutableLiveData<Pair<List<InstrumentFull3>, InstrumentDescription>>()
    val instrument: LiveData<Pair<List<InstrumentFull3>, InstrumentDescription>> = _instrument

    private val inputDisposable: Disposable

    init {
        Log.d("AAA", "info = ${data as InstrumentInfo}")
        // The request is a single converted to a Flowable, so it yields one value. A failed call
        // is replaced by InstrumentDescription(-1, "", "") so that the database rows can still be
        // published.
        val observables: Array<Flowable<*>> = arrayOf(
            CoreDatabase.getDatabase(app).selectedInstrumentDao()
                .getInstrumentByKey((data as InstrumentInfo).code),
            app.restApi.getInstrumentInfo((data as InstrumentInfo).secCode.trim())
                .onErrorReturn { InstrumentDescription(-1, "", "") }
                .toFlowable()
        )

        // The lambda receives the latest values in array order: index 0 is the row list and index
        // 1 is the description.
        inputDisposable = Flowable.combineLatest(
            observables
        ) { arr: Array<Any> ->
            return@combineLatest (arr[0] as List<InstrumentFull3>) to (arr[1] as InstrumentDescription)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Pairs with no matching rows are dropped, so observers keep the last
                    // non-empty pair.
                    if (it.first.isNotEmpty()) {
                        _instrument.postValue(it)
                    }
                }, {

                }
            )
    }

    /**
     * Disposing stops both upstream subscriptions.
     */
    fun finit() {
        inputDisposable.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }

}
