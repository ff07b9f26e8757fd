/*
 * Backs a screen for choosing instruments by combining the selected securities, a search query and
 * a list of boards. It queries the core database for matching instruments and publishes them
 * through LiveData, sorted by name. Two subscriptions share one combined stream: one handles an
 * empty query and the other a non-empty one. Each re-checks the current query before publishing,
 * so a late result from the other branch cannot overwrite the list. Filter toggles rebuild the
 * board list, the sort methods re-sort the last list, and onCleared disposes both subscriptions.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.ui.InstrumentFilter

class AddInstrumentViewModel(val app: App, val data: Any): AndroidViewModel(app) {

    private val _instruments: MutableLiveData<List<Instrument>> = MutableLiveData()
    val instruments: LiveData<List<Instrument>> = _instruments

    private val search: BehaviorSubject<String> = BehaviorSubject.create()
    private val types: BehaviorSubject<List<String>> = BehaviorSubject.create()


    private val sortNameAsc: Comparator<Instrument> = Comparator { o1, o2 ->
        o1.name.compareTo(o2.name)
    }
    private val sortNameDesc: Comparator<Instrument> = Comparator { o1, o2 ->
        o2.name.compareTo(o1.name)
    }

    val filter1: InstrumentFilter = InstrumentFilter(app.getString(R.string.instrument_filter_1))
    val filter2: InstrumentFilter = InstrumentFilter(app.getString(R.string.instrument_filter_2))
    val filter3: InstrumentFilter =  InstrumentFilter(app.getString(R.string.instrument_filter_3))
    val filter4: InstrumentFilter = InstrumentFilter(app.getString(R.string.instrument_filter_4))

    val filterSort: InstrumentFilter = InstrumentFilter(app.getString(R.string.sort_by_name))


    private val onSelected: Disposable
    private val onSelectedSearch: Disposable


    init {
        // Seeds both subjects, because combineLatest emits nothing until every source has emitted
        // at least once.
        search.onNext("")
        types.onNext(app.getSupportedBoardsAll())

        val all = Observable.combineLatest(
            arrayOf(app.networkApi.selectedSecurities, search, types)
        ) {
            // The indices follow the array order above: the selected securities, then the query,
            // then the boards.
            Triple(it[0] as List<String>, it[1] as String, it[2] as List<String>)
        }
        // Without a search query the instruments come from the selected securities and boards only
        onSelected = all
            .filter { (_, se, _) -> se.isEmpty() }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                // switchMap drops the previous database query whenever the inputs change. LATEST
                // keeps only the newest combination while downstream is busy.
                val (s, _, t) = it
                CoreDatabase.getDatabase(app).coreDao().getInstruments(s, t)
            }
            .subscribe {
                // The query may have changed since this result was requested, so publish only
                // while it is still empty.
                if (!search.hasValue() || search.value!!.isEmpty())
                    onResult(it)
            }

        onSelectedSearch = all
            .filter { (_, se, _) -> se.isNotEmpty() }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                val (s, se, t) = it
                CoreDatabase.getDatabase(app).coreDao().getInstruments(se, s, t)
            }
            .subscribe {
                // Mirror of the empty-query check, so a stale search result is ignored once the
                // query is cleared.
                if (search.hasValue() && search.value!!.isNotEmpty())
                    onResult(it)
            }


    }

    private fun finit() {
        onSelected.dispose()
        onSelectedSearch.dispose()
    }
    /**
     * Sorts by the current filterSort direction. postValue lets this run off the main thread.
     */
    private fun onResult(data: List<Instrument>) {
        if (filterSort.asc)
            _instruments.postValue(data.sortedWith(sortNameAsc))
        else
            _instruments.postValue(data.sortedWith(sortNameDesc))
    }

    fun setSearch(s: String) {
        search.onNext(s)
    }

    fun addSelected(instruments: List<Instrument>) {
        app.networkApi.selectSecurities.onNext(
            instruments.map { Transforms.instrumentToKey(it) }
        )
    }

    /**
     * Indices 1 to 4 toggle the matching filter. Any other index toggles nothing but still
     * rebuilds the board list. When all four filters are on or all are off, every supported board
     * is used. Otherwise the boards of the selected types are concatenated: with filters 1 and 3
     * on, the list is t[1] followed by t[3].
     */
    fun filterChanged(index: Int) {
        when (index) {
            1 -> filter1.selected = !filter1.selected
            2 -> filter2.selected = !filter2.selected
            3 -> filter3.selected = !filter3.selected
            4 -> filter4.selected = !filter4.selected
        }

        if (filter1.selected && filter2.selected && filter3.selected && filter4.selected ||
            !(filter1.selected || filter2.selected || filter3.selected || filter4.selected)
        ) {
            types.onNext(app.getSupportedBoardsAll())
        }
        else {
            val t = app.getSupportedBoardsByTypes()
            val r: ArrayList<String> = arrayListOf()
            if (filter1.selected)
                // Throws if the map returned by getSupportedBoardsByTypes has no entry for this
                // key.
                r.addAll(t[1]!!)
            if (filter2.selected)
                r.addAll(t[2]!!)
            if (filter3.selected)
                r.addAll(t[3]!!)
            if (filter4.selected)
                r.addAll(t[4]!!)

            types.onNext(r)
        }

    }

    fun filterAsc() {
        filterSort.asc = true
        // Re-sorts the last published list without querying the database again.
        instruments.value?.let { _instruments.postValue(it.sortedWith(sortNameAsc)) }
    }

    fun filterDesc() {
        filterSort.asc = false
        instruments.value?.let { _instruments.postValue(it.sortedWith(sortNameDesc)) }
    }

    fun getBidsForInstrument() {
        // The cast throws unless data is a String.
        val key = data as String
        Log.d("AAA", "getBidsForInstrument: <$key>")
        app.networkApi.selectInstrumentForBids.onNext(key)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops both subscriptions so no database queries keep running after the view model is
        // gone.
        finit()
    }

}
