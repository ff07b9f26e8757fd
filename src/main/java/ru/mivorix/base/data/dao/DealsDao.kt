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
    @Query("-- Deals")
    fun getAllDeals(@Suppress("UNUSED_PARAMETER") KEY: String) : Flowable<List<DealsFull>>
}
