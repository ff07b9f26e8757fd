/*
 * Loads deals from the database, filtered by a search string, and publishes them as LiveData.
 * Search terms enter through a BehaviorSubject, each term reopens the DAO query, and results are
 * posted to _deals from a background thread.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.mivorix.App
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.DealsFull

class DealsViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private val _deals = MutableLiveData<List<DealsFull>>()
    val deals: LiveData<List<DealsFull>> = _deals
    private val search = BehaviorSubject.create<String>()
    private var resultDisposable: Disposable? = null
    private var inputDisposable: Disposable

    init {
        inputDisposable = search
            .observeOn(Schedulers.computation())
            .subscribe{ subscribeForDeals(it) }
        // Emitting an empty string starts an initial query before any setSearch call.
        search.onNext("")
    }

    private fun subscribeForDeals(search: String) {
        Log.d("AAA", "here with: $search" )
        // Disposing the previous query first means only the latest search term posts results.
        resultDisposable?.dispose()
        resultDisposable = CoreDatabase.getDatabase(app).dealsDao()
            .getAllDeals(search)
            .observeOn(Schedulers.computation())
            .subscribe { _deals.postValue(it) }
    }

    fun setSearch(s: String) {
        search.onNext(s)
    }

    private fun finit() {
        inputDisposable.dispose()
        resultDisposable?.dispose()
    }

    /**
     * Disposes both subscriptions so neither keeps posting after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        finit()
    }

}
