/*
 * Supplies the order list for the orders screen and reruns its database query whenever the search
 * text changes. Each value pushed into the search subject disposes the previous query subscription
 * and starts a new one. Query results are posted to allOrders. Both subscriptions are disposed
 * when the view model is cleared.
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
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.ui.OrderInfo

class OrdersViewModel(val app: App, val data: Any): AndroidViewModel(app) {

    private val _allOrders = MutableLiveData<List<OrderFull3>>()
    var allOrders: LiveData<List<OrderFull3>> = _allOrders
    private var resultDisposable : Disposable? = null

    private val search = BehaviorSubject.create<String>()
    private lateinit var inputDisposable: Disposable

    init {
            // The empty string is seeded before subscribing, so the first query runs at once with
            // an empty search.
            search.onNext("")
            inputDisposable = search.subscribeOn(Schedulers.io())
            .subscribe { subscribeForList(it) }
    }

    fun subscribeForList(search: String) {

        // Disposing here stops the previous query from posting stale results after a newer search.
        resultDisposable?.also { it.dispose() }

        resultDisposable = CoreDatabase.getDatabase(app).ordersDao().getAllOrders(search)
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Uses postValue because the results arrive off the main thread.
                _allOrders.postValue(it)
            }
    }

    fun withdrawOrder(orderInfo: OrderInfo) {
        // Only pushes the order into the network API subject; this view model does not observe any
        // reply.
        app.networkApi.withdrawOrder.onNext(orderInfo)
    }

    fun setSearch(s: String) {
        search.onNext(s)
    }

    private fun finit() {
        inputDisposable.dispose()
        resultDisposable?.also { it.dispose() }
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }
}
