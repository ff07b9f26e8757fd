/*
 * Exposes one order, looked up by the OrderInfo's pk, as live database data and sends its
 * withdrawal.
 */
package ru.mivorix.ui.fragments.orders

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ru.mivorix.App
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.ui.OrderInfo

class OrderViewViewModel(val app: App,
                         val data: Any
) : AndroidViewModel(app) {

    var order: LiveData<List<OrderFull>>
    init {
        val dao = CoreDatabase.getDatabase(app).appDao()
        order = dao.getOrderByIdLD((data as OrderInfo).pk)
    }

    fun withdrawOrder() {
        // Sends nothing until the query returns a non-empty list; the first order is then
        // converted to OrderInfo.
        if (order.value != null && order.value!!.isNotEmpty())
        app.networkApi.withdrawOrder.onNext(Transforms.orderFullToOrderInfo(order.value!![0]))
    }
}
