/*
 * Backs a screen of selected instruments. The selected security codes from the network layer, a
 * search string and a sort filter are combined, and every change re-runs one of six sorted
 * database queries whose rows are posted to selectedInstruments. The search and sort subjects are
 * seeded in init, so the combination only waits on the network list. A second chain turns stored
 * member positions into instrument keys for portfolioCodes, and selectFromPortfolio sends those
 * keys back as the new selection. Remove and bid actions go straight to subjects on networkApi,
 * and onCleared disposes all three subscriptions.
 */
package ru.mivorix.ui.fragments.stockprice

import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ru.mivorix.App
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.ui.InstrumentFilter
import ru.mivorix.base.data.ui.enums.InstrumentSortOption
import ru.mivorix.base.data.ui.enums.forDialog

/**
 * data is only read by getBidsForInstrument, which requires it to be a String.
 */
class StockPriceViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    private val _selected = MutableLiveData<List<InstrumentFull3>>()
    val selectedInstruments: LiveData<List<InstrumentFull3>> = _selected
    private val _portfolioCodes = MutableLiveData<List<String>>()
    val portfolioCodes: LiveData<List<String>> = _portfolioCodes


    /**
     * A BehaviorSubject replays its latest value, so a new combineLatest subscriber sees the
     * current search and filter at once.
     */
    private val search: BehaviorSubject<String> = BehaviorSubject.create()
    private val sort: BehaviorSubject<InstrumentFilter> = BehaviorSubject.create()
    var sortOption = InstrumentSortOption.NAME



    // Sort
    private val sortNameAsc = Comparator<InstrumentFull2>{i1, i2 ->
        i1.instrument!!.name.compareTo(i2.instrument!!.name)
    }
    private val sortNameDesc = Comparator<InstrumentFull2>{i1, i2 ->
        i2.instrument!!.name.compareTo(i1.instrument!!.name)
    }
    private val sortPriceAsc = Comparator<InstrumentFull2>{i1, i2 ->
        i1.security!![0].last.compareTo(i2.security!![0].last)
    }
    private val sortPriceDesc = Comparator<InstrumentFull2>{i1, i2 ->
        i2.security!![0].last.compareTo(i1.security!![0].last)
    }

    /**
     * One mutable filter instance is shared by all sort setters; they change its fields and
     * re-emit the same object, so each call still triggers a new query.
     */
    val filterSort = InstrumentFilter(sortOption.forDialog(app.applicationContext))

    private var inputDisposable: Disposable
    private var resultDisposable: Disposable? = null
    private val memberPositionsDisposable: Disposable


    init {
        // Sort intialize
        search.onNext("")
        sort.onNext(filterSort)

        // Any emission from the three sources produces a SelectedState; the casts rely on the
        // array order matching the source order.
        val combined = Observable.combineLatest(
            arrayOf(app.networkApi.selectedSecurities, search, sort)
        ) { array ->
            SelectedState(
                array[0] as List<String>,
                array[1] as String,
                array[2] as InstrumentFilter
            )
        }.subscribeOn(Schedulers.io())

        inputDisposable = combined.subscribe { state ->
            subscribeForList(state)
        }

        // Each change to stored member positions looks up the instruments for their security codes
        // and reduces them to instrument keys; distinctUntilChanged skips a post when the key list
        // equals the previous one.
        memberPositionsDisposable  = CoreDatabase.getDatabase(app)
            .appDao().getAllMemberPositionsFL()
            .subscribeOn(Schedulers.io())
            .flatMap {
                val secCodes = ArrayList<String>()
                for (mp in it) {
                    secCodes.add(mp.secCode)
                }
                CoreDatabase.getDatabase(app)
                    .appDao().getInstrumentsFromMP(secCodes)
            }.map {
                val codes = ArrayList<String>()
                for (i in it) {
                    codes.add(i.instrument!!.key)
                }
                codes
            }.distinctUntilChanged().subscribe{
                _portfolioCodes.postValue(it)
            }
    }

    fun getBidsForInstrument() {
        // Throws ClassCastException if data is not a String.
        val s = data as String
        Log.d("AAA", "getBidsForInstrument: <$s>")
        app.networkApi.selectInstrumentForBids.onNext(s)
    }

    fun removeAllSelected() {
        app.networkApi.removeAllSecurities.onNext(1)
    }

    fun removeInstrument(instrumentFull3: InstrumentFull3) {
        app.networkApi.removeSecurities.onNext(arrayListOf(Transforms.instrumentFull3ToKey(instrumentFull3)))
    }

    fun selectFromPortfolio() {
        // Does nothing until the portfolio chain has posted a non-empty list; because postValue is
        // asynchronous, value can lag the latest database result.
        if (_portfolioCodes.value != null && _portfolioCodes.value!!.isNotEmpty())
            app.networkApi.selectSecurities.onNext(_portfolioCodes.value!!)
    }

    fun setSearch(s: String) {
        search.onNext(s)
    }

    fun filterAsc() {
        filterSort.asc = true
        sort.onNext(filterSort)
    }

    fun filterDesc() {
        filterSort.asc = false
        sort.onNext(filterSort)
    }

    fun setSort(instrumentSortOption: InstrumentSortOption) {
        // Stores the localized label, not the enum; subscribeForList matches it back by comparing
        // it with the same labels.
        filterSort.name = instrumentSortOption.forDialog(app)
        sort.onNext(filterSort)
    }

    private fun subscribeForList(selectedState: SelectedState) {
        // Disposes the previous query so only the newest state's results reach
        // selectedInstruments.
        resultDisposable?.dispose()
        val helper: Flowable<List<InstrumentFull3>>

        // Example: asc false and a name equal to the PRICE label selects sortPriceDesc; any label
        // other than NAME or PRICE falls through to the percent queries.
        if (selectedState.sort.asc) {
            when {
                selectedState.sort.name == InstrumentSortOption.NAME.forDialog(app) -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortNameAsc(selectedState.selectedInstruments, selectedState.search)
                }
                selectedState.sort.name == InstrumentSortOption.PRICE.forDialog(app) -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortPriceAsc(selectedState.selectedInstruments, selectedState.search)
                }
                else -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortPercentAsc(selectedState.selectedInstruments, selectedState.search)
                }
            }
        } else  {
            when {
                selectedState.sort.name == InstrumentSortOption.NAME.forDialog(app) -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortNameDesc(selectedState.selectedInstruments, selectedState.search)
                }
                selectedState.sort.name == InstrumentSortOption.PRICE.forDialog(app) -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortPriceDesc(selectedState.selectedInstruments, selectedState.search)
                }
                else -> {
                    helper = CoreDatabase.getDatabase(app)
                        .selectedInstrumentDao().sortPercentDesc(selectedState.selectedInstruments, selectedState.search)
                }
            }
        }
        resultDisposable = helper
            .subscribeOn(Schedulers.io())
            .subscribe { list -> onResult(list) }
    }

    private fun finit() {
        inputDisposable.dispose()
        resultDisposable?.dispose()
        memberPositionsDisposable.dispose()
    }

    private fun onResult(list: List<InstrumentFull3>) {
        // postValue is used because the query results are delivered off the main thread.
        _selected.postValue(list)
    }

    override fun onCleared() {
        super.onCleared()
        // The input chain is disposed first, so it cannot start a new query after resultDisposable
        // has been disposed.
        finit()
    }
}
