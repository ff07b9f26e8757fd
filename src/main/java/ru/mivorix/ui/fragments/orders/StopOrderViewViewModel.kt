/*
 * Exposes a stop order as LiveData loaded from the DAO by the OrderInfo's pk, and sends withdrawal
 * requests for it through the app's network API.
 */
package ru.mivorix.ui.fragments.orders

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import ru.mivorix.App
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.StopOrderFull
import ru.mivorix.base.data.ui.OrderInfo

class StopOrderViewViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    var stopOrder: LiveData<List<StopOrderFull>>

    init {
        val appDao = CoreDatabase.getDatabase(app).appDao()
        // Any data that is not an OrderInfo throws ClassCastException during construction.
        val orderInfo = (data as OrderInfo)

        stopOrder = appDao.getStopOrderByIdLD(orderInfo.pk)
    }


    fun withdrawStopOrder() {
        // Uses whatever value the LiveData holds right now. If nothing has loaded yet, or the list
        // is empty, nothing is sent.
        if (stopOrder.value?.isNotEmpty() == true) {
            val stopOrder = stopOrder.value!![0]
            app.networkApi.withdrawOrder.onNext(Transforms.stopOrderFullToOrderInfo(stopOrder))
        }
    }


}
