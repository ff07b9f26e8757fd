package ru.mivorix.base.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.DealsFull

/**
 * Interface DAO для работы со сделками
 */
@Dao
interface DealsDao {

    /**
     * Получение всех сделок
     * @return Список объектов [DealsFull]
     */
    @Query("SELECT deals.*, instruments.name, instruments.decimals FROM deals" +
            " LEFT JOIN instruments ON deals.secKey = instruments.`key`" +
            " WHERE instruments.name LIKE '%' || :search || '%' ORDER BY deals.timeTimestamp desc")
    fun getAllDeals(search: String) : Flowable<List<DealsFull>>
}
