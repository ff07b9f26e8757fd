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
    @Query("SELECT * FROM orders where pk = :id")
    fun getOrderByIdLD(id: String) : LiveData<List<OrderFull>>

    /**
     * Получение [*Стоп-заявок*] по строке поиска
     * @return Список объектов [StopOrderFull3]
     */
    @Query("SELECT stop_order.*, instruments.boardName, instruments.name, instruments.decimals FROM stop_order" +
            " LEFT JOIN instruments   ON stop_order.secKey = instruments.`key`" +
            " WHERE instruments.name LIKE '%' || :search || '%' ORDER BY stop_order.stopOrderTimestamp DESC")
    /**
     * The search text is wrapped in % wildcards and matched against the instrument name; newest
     * first. Stop orders with no instrument row have a NULL name and are dropped by the WHERE.
     */
    fun getAllStopOrders(search: String) : Flowable<List<StopOrderFull3>>


    /**
     * Получение [*Заявок*] по строке поиска
     * @return Список объектов [OrderFull3]
     */
    @Query("SELECT orders.*, instruments.boardName, instruments.name, instruments.decimals FROM orders" +
            " LEFT JOIN instruments   ON orders.secKey = instruments.`key`" +
            " WHERE instruments.name LIKE '%' || :search || '%' ORDER BY orders.orderTimestamp DESC")
    /**
     * Same matching, order and join rule as getAllStopOrders, applied to orders.
     */
    fun getAllOrders(search: String) : Flowable<List<OrderFull3>>
}
