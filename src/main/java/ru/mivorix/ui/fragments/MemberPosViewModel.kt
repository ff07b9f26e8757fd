/*
 * Publishes member positions together with the instruments they reference. Each positions emission
 * is flatMapped into an instrument query built from that list's secCodes. combineLatest then pairs
 * the latest positions with the latest instruments, and pairs with empty positions are dropped.
 * The subscription starts at construction and is disposed in onCleared.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.mivorix.App
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull2

class MemberPosViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private val _values = MutableLiveData<Pair<List<MembersPositions>, List<InstrumentFull2>>>()
    val values: LiveData<Pair<List<MembersPositions>, List<InstrumentFull2>>> = _values

    private val memberPositions = CoreDatabase.getDatabase(app).appDao()
        .getAllMemberPositionsFL()

    private val instruments = memberPositions.flatMap {
        // Codes are collected in position order, and duplicates are kept.
        val codes = ArrayList<String>()
        it.forEach { mp ->
            codes.add(mp.secCode)
            Log.d("AAA", "MP = $mp")
        }

        // flatMap merges the results of every inner query it has started into one instruments
        // stream.
        CoreDatabase.getDatabase(app).appDao().getInstrumentsFromMP(codes)
    }

    /**
     * Both branches subscribe to memberPositions: directly here, and again through instruments.
     */
    private val d_all = Observable.combineLatest(
        arrayOf(
            memberPositions.toObservable(),
            instruments.toObservable())
    ) { arr: Array<Any> ->
        (arr[0] as List<MembersPositions>) to (arr[1] as List<InstrumentFull2>)
    }
        .filter { it.first.isNotEmpty() }
        .observeOn(Schedulers.computation())
        .subscribe {
            // postValue is used because the values arrive on a computation thread rather than the
            // main thread.
            _values.postValue(it)
        }


    private fun finit() {
        d_all.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }
}
