package ru.mivorix.base.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.core.StopOrderFull3

/**
 * Interface DAO для работы  с таблицами [*Заявки*] и [*Стоп-заявки*]
 */
@Dao
interface OrdersDao {

    /**
     * Получение [*Заявки*] по идентификатору
     * @return List + LiveData, который оборачивает список объектов [OrderFull]
     */
    @Query("-- Orders")
    fun getOrderByIdLD(id: String) : LiveData<List<OrderFull>>

    /**
     * Получение [*Стоп-заявок*] по строке поиска
     * @return Список объектов [StopOrderFull3]
     */
    @Query("SELECT stop_orders.*, instrument.trimmedTo, instrument.name FROM stop_orders" +
            " JOIN instrument on stop_orders.seccode = instrument.code" +
            " WHERE stop_orders.seccode LIKE :search" +
            " OR stop_orders.board LIKE :search OR stop_orders.status LIKE :search" +
            " ORDER BY instrument.trimmedTo, stop_orders.datetime DESC")
    /**
     * The search value is a LIKE pattern matched against code, board or status. Results are
     * grouped by trimmedTo, newest datetime first within each group. Stop orders with no
     * instrument row are dropped by the inner join.
     */
    fun getAllStopOrders(search: String) : Flowable<List<StopOrderFull3>>


    /**
     * Получение [*Заявок*] по строке поиска
     * @return Список объектов [OrderFull3]
     */
    @Query("SELECT orders.*, instrument.trimmedTo, instrument.name FROM orders" +
            " JOIN instrument on orders.seccode = instrument.code" +
            " WHERE orders.seccode LIKE :search" +
            " OR orders.board LIKE :search OR orders.status LIKE :search" +
            " ORDER BY instrument.trimmedTo, orders.datetime DESC")
    /**
     * Same matching, order and join rule as getAllStopOrders, applied to orders.
     */
    fun getAllOrders(search: String) : Flowable<List<OrderFull3>>
}
