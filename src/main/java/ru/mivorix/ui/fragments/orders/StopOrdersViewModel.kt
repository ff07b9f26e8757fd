/*
 * Holds the stop-order list for the stop-orders screen and re-queries the database whenever the
 * search text changes. search is a BehaviorSubject seeded with "", so a first query with an empty
 * filter runs at construction. Each new search value disposes the previous query subscription
 * before starting another, so only the latest search feeds allStopOrders. Withdrawals are pushed
 * onto the app's networkApi withdrawOrder subject.
 */
package ru.mivorix.ui.fragments.orders

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.mivorix.App
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.base.data.ui.OrderInfo

class StopOrdersViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private var resultDisposable: Disposable? = null

    private val _allStopOrders = MutableLiveData<List<StopOrderFull3>>()
    val allStopOrders: LiveData<List<StopOrderFull3>> = _allStopOrders

    private val search = BehaviorSubject.create<String>().also { it.onNext("") }
    private val inputDisposable = search.subscribeOn(Schedulers.io()).subscribe(::subscribeForList)

    fun subscribeForList(search: String) {
        // Disposing first stops results from an older search from overwriting the list for the
        // newer one.
        resultDisposable?.dispose()
        resultDisposable = CoreDatabase
                .getDatabase(app)
                .ordersDao()
                .getAllStopOrders(search)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // postValue is used because the query delivers on an io thread, where setting
                    // the value directly is not allowed.
                    _allStopOrders.postValue(it)
                }
    }

    fun withdrawStopOrder(orderInfo: OrderInfo) {
        app.networkApi.withdrawOrder.onNext(orderInfo)
    }

    fun setSearch(s: String) {
        search.onNext(s)
    }

    private fun finit() {
        inputDisposable.dispose()
        resultDisposable?.dispose()
    }

    /**
     * Releases the search subscription and the current query subscription when the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        finit()
    }

}
