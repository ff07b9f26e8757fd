/*
 * Builds the instrument list for the screen from the local database, filtered by board types, a
 * search string and a sort choice, and marks the instruments the user has picked. Three subjects
 * and the network API's selected securities are combined into a SelectedState. Each combined
 * emission runs one DAO query and takes only its first result. Each row is then flagged from the
 * local key list, and the list is posted to LiveData. The key list is seeded once from the first
 * state and afterwards changes only through addInstrument and removeInstrument; both subscriptions
 * are disposed in onCleared.
 */
package ru.mivorix.ui.fragments.addinstrument

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.core.InstrumentFull
import ru.mivorix.base.data.ui.InstrumentFilter
import ru.mivorix.base.data.ui.enums.InstrumentSortOption
import ru.mivorix.base.data.ui.enums.forDialog

class AddInstrumentViewModel2(val app: App, val data: Any) : AndroidViewModel(app) {

    private val _instruments = MutableLiveData<List<InstrumentFull>>()
    val instruments: LiveData<List<InstrumentFull>> = _instruments
    var sortOption = InstrumentSortOption.NAME

    /**
     * Each subject keeps its latest value, and the init block gives all three a starting value, so
     * combineLatest can emit once the selected securities have emitted too.
     */
    private val search = BehaviorSubject.create<String>()
    private val types = BehaviorSubject.create<List<String>>()
    private val sort = BehaviorSubject.create<InstrumentFilter>()

    private val sortNameAsc = Comparator<Instrument> { o1, o2 -> o1.name.compareTo(o2.name) }
    private val sortNameDesc = Comparator<Instrument> { o1, o2 -> o2.name.compareTo(o1.name) }

    /**
     * Keys picked on this screen; access is synchronized because the result callback runs on a
     * computation thread, while add and remove may be called from another thread.
     */
    private val selectedKeys = ArrayList<String>()
    /**
     * Makes sure alreadySelected is copied into selectedKeys just once.
     */
    private var seeded = false

    val filter1 = InstrumentFilter(app.getString(R.string.instrument_filter_1))
    val filter2 = InstrumentFilter(app.getString(R.string.instrument_filter_2))
    val filter3 = InstrumentFilter(app.getString(R.string.instrument_filter_3))
    val filter4 = InstrumentFilter(app.getString(R.string.instrument_filter_4))
    /**
     * setSort, filterAsc and filterDesc change this same object and push it again, so the sort
     * subject re-emits the same instance.
     */
    val filterSort = InstrumentFilter(sortOption.forDialog(app))

    private val inputDisposable: Disposable
    private var resultDisposable: Disposable? = null

    init {
        search.onNext("")
        types.onNext(app.getSupportedBoardsAll())
        sort.onNext(filterSort)

        // The casts rely on the array order: types, selected securities, search, sort.
        val state = Observable.combineLatest(
            arrayOf(types, app.networkApi.selectedSecurities, search, sort)
        ) { array ->
            SelectedState(
                array[0] as List<String>,
                // When data is true, already selected securities are not taken into account
                if (data == true) emptyList() else array[1] as List<String>,
                array[2] as String,
                array[3] as InstrumentFilter
            )
        }
            .observeOn(Schedulers.computation())
            .subscribeOn(AndroidSchedulers.mainThread())

        inputDisposable = state.subscribe { subscribeForList(it) }
    }

    private fun subscribeForList(selectedState: SelectedState) {
        Log.d("AAA", "here with: $selectedState")
        // Dropping the previous query means an earlier, slower query can no longer post its list
        // over the result for the newer state.
        resultDisposable?.dispose()

        // The sort is picked by comparing the filter's name with each option's dialog label; any
        // name other than the name or price label falls through to percent. Every query passes an
        // empty list as its second argument.
        val flowable = if (selectedState.sort.asc) {
            if (selectedState.sort.name == InstrumentSortOption.NAME.forDialog(app)) {
                CoreDatabase.getDatabase(app).addInstrumentDao()
                    .sortNameAsc(
                        selectedState.search,
                        emptyList(),
                        selectedState.types
                    )
            } else if (selectedState.sort.name == InstrumentSortOption.PRICE.forDialog(app)) {
                CoreDatabase.getDatabase(app).addInstrumentDao()
                    .sortPriceAsc(selectedState.search, emptyList(), selectedState.types)
            } else {
                CoreDatabase.getDatabase(app).addInstrumentDao()
                    .sortPercentAsc(selectedState.search, emptyList(), selectedState.types)
            }
        } else {
            if (selectedState.sort.name == InstrumentSortOption.NAME.forDialog(app)) {
                CoreDatabase.getDatabase(app).addInstrumentDao()
                    .sortNameDesc(selectedState.search, emptyList(), selectedState.types)
            } else if (selectedState.sort.name == InstrumentSortOption.PRICE.forDialog(app)) {
                CoreDatabase.getDatabase(app).addInstrumentDao()
                    .sortPriceDesc(selectedState.search, emptyList(), selectedState.types)
            } else CoreDatabase.getDatabase(app).addInstrumentDao()
                .sortPercentDesc(selectedState.search, emptyList(), selectedState.types)
        }

        // firstOrError ends the subscription after one list, so later database changes show only
        // when the combined state emits again.
        resultDisposable = flowable
            .observeOn(Schedulers.computation())
            .firstOrError()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe (
                { result ->
                    Log.d("AAA", "AddInstrumentViewModel2 -> new list")
                    // The keys are seeded from alreadySelected by the first result only, so keys
                    // the user removed are not added back by later results.
                    synchronized(selectedKeys) {
                        if (!seeded) {
                            selectedKeys.addAll(selectedState.alreadySelected)
                            seeded = true
                        }
                        // For example, with "A" in selectedKeys and a result holding A and B, A
                        // gets selected = 1 and B gets 0.
                        for (instrument in result) {
                            if (selectedKeys.contains(instrument.key)) {
                                instrument.selected = 1
                            } else {
                                instrument.selected = 0
                            }
                        }
                    }
                    // Posts through postValue because this callback runs off the main thread.
                    onResult(result)
                },{
                    // Errors are ignored
                }
            )
    }

    private fun finit() {
        inputDisposable.dispose()
        resultDisposable?.dispose()
    }

    private fun onResult(list: List<InstrumentFull>) {
        _instruments.postValue(list)
    }

    fun setSearch(value: String) {
        search.onNext(value)
    }

    /**
     * Sends the instruments' keys to the network API without touching selectedKeys.
     */
    fun addSelected(instruments: List<InstrumentFull>) {
        app.networkApi.selectSecurities.onNext(instruments.map { Transforms.instrumentFullToKey(it) })
    }

    /**
     * Passes the keys to the network API's setSecurities subject; the local key list is left as it
     * is.
     */
    fun setSelected(keys: List<String>) {
        app.networkApi.setSecurities.onNext(keys)
    }

    fun setSort(option: InstrumentSortOption) {
        filterSort.name = option.forDialog(app)
        sort.onNext(filterSort)
    }

    /**
     * Keys 1 to 4 toggle one filter; any other key toggles nothing but still rebuilds the types.
     */
    fun filterChanged(key: Int) {
        when (key) {
            1 -> filter1.selected = !filter1.selected
            2 -> filter2.selected = !filter2.selected
            3 -> filter3.selected = !filter3.selected
            4 -> filter4.selected = !filter4.selected
        }
        // Having all filters on and having all filters off both mean every supported board.
        if (
                (filter1.selected && filter2.selected && filter3.selected && filter4.selected)
                ||
                (!filter1.selected && !filter2.selected && !filter3.selected && !filter4.selected)
        ) {
            types.onNext(app.getSupportedBoardsAll())
        } else {
            // Otherwise the boards of the selected filters are joined in filter order. For
            // example, with filters 1 and 3 on, the list holds filter 1's boards followed by
            // filter 3's, and duplicates are kept.
            val supportedByFilters = app.getSupportedBoardsByTypes()
            val newTypes = arrayListOf<String>()
            if (filter1.selected)
                newTypes.addAll(supportedByFilters[1] as List<String>)
            if (filter2.selected)
                newTypes.addAll(supportedByFilters[2] as List<String>)
            if (filter3.selected)
                newTypes.addAll(supportedByFilters[3] as List<String>)
            if (filter4.selected)
                newTypes.addAll(supportedByFilters[4] as List<String>)
            types.onNext(newTypes)
        }
    }

    fun filterAsc() {
        filterSort.asc = true
        sort.onNext(filterSort)
    }

    fun filterDesc() {
        filterSort.asc = false
        sort.onNext(filterSort)
    }

    /**
     * Returns the backing list itself, so the caller sees later additions and removals.
     */
    fun getSelected(): List<String> = selectedKeys

    fun addInstrument(key: String) {
        synchronized(selectedKeys) {
            // The contains check keeps each key in the list once.
            if (!selectedKeys.contains(key))
                selectedKeys.add(key)
        }
        Log.d("AAA", "add -> $key")
    }

    fun removeInstrument(key: String) {
        synchronized(selectedKeys) {
            if (selectedKeys.contains(key))
                selectedKeys.remove(key)
        }
        Log.d("AAA", "remove -> $key")
    }

    /**
     * Disposing both subscriptions here stops database results from being posted after the view
     * model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        finit()
    }
}
