/*
 * Keeps two Rx subscriptions to CoreDatabase, opened at construction and keyed by data cast to a
 * String, one for the selected instrument and one for its bids. Both deliver on the computation
 * scheduler, so they publish into LiveData with postValue. The view model also holds the
 * fragment's last valid bid snapshot, and getBidsForInstrument passes the same key to the network
 * layer. finit disposes both subscriptions.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import ru.mivorix.App
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull3

class BidsViewModel(val app: App, val data: Any): AndroidViewModel(app) {

    var allBids = MutableLiveData<List<Bid>>()
    private val _instrument = MutableLiveData<InstrumentFull3>()
    val instrument: LiveData<InstrumentFull3> = _instrument


    /**
     * Null counts as changed; otherwise the lists are compared by size and then element by element
     * with equals.
     */
    private fun isChanged(data1: List<Bid>, data2: List<Bid>?): Boolean {
        if (data2 == null) return true
        if (data1.size != data2.size) return true
        data1.indices.forEach { i ->
            if (data1[i] != data2[i]) return true
        }
        return false
    }

    /**
     * Read and written only by the fragment's bid observer, and kept here so it outlives the
     * fragment's view.
     */
    var lastValidBids: Pair<DateTime, List<Bid>>? = null

    /**
     * Runs from construction until finit, which onCleared also calls. Empty results are
     * skipped, so the last instrument stays in place.
     */
    val instrumentDisposable = CoreDatabase.getDatabase(app).selectedInstrumentDao()
        .getInstrumentByKey(data as String)
        .observeOn(Schedulers.computation())
        .subscribe {
            if (it.isNotEmpty()) {
                _instrument.postValue(it[0])
            }
        }

    /**
     * distinctUntilChanged drops lists equal to the previous one, so observers are not re-notified
     * for identical data, and an error is logged and ends this subscription.
     */
    val allBidsRx = CoreDatabase.getDatabase(app).appDao()
        .getAllBids(data as String)
        .observeOn(Schedulers.computation())
        .distinctUntilChanged()
        .subscribe({
            allBids.postValue(it)
        }, {
            Log.d("AAA", "Err: ${it.message}")
        })

    /**
     * Sends the instrument key to the network API's selection subject.
     */
    fun getBidsForInstrument() {
        val s = data as String
        Log.d("AAA", "getBidsForInstrument: <${s}>")
        app.networkApi.selectInstrumentForBids.onNext(s)
    }

    fun finit() {
        allBidsRx.dispose()
        instrumentDisposable.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("AAA", "BidsViewModel - onCleared - ")
        finit()
        if (allBids.hasActiveObservers()) {
            Log.d("AAA", "BidsViewModel - has Active Observers !")
        }
    }
}
