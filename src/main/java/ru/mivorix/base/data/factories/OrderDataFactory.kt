/*
 * Turns one parsed row of order data into an Order entity and hands batches of these to
 * AppDao.insertOrders. The columns map gives the type of each source column to read. getEntity
 * casts the values from getObjectArray by position, in that map's key order, so the map and the
 * constructor arguments must be changed together.
 */
package ru.mivorix.base.data.factories

import java.math.BigDecimal
import java.util.Date

import kotlin.collections.mapOf

import ru.mivorix.base.data.Order
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.utils.DataUtils

class OrderDataFactory : CachedDataFactory<Order>() {

    init {
        // Keys are source column indexes and may skip: columns 16 to 19 and 21 to 39 are not read,
        // so column 20 ends up at position 16 and column 40 at position 17.
        this.columns = mapOf(
            0 to DataType.STRING,
            1 to DataType.STRING,
            2 to DataType.STRING,
            3 to DataType.STRING,
            4 to DataType.STRING,
            5 to DataType.STRING,
            6 to DataType.LONG,
            7 to DataType.LONG,
            8 to DataType.DECIMAL,
            9 to DataType.LONG,
            10 to DataType.TIME_HHMMSS,
            11 to DataType.STRING,
            12 to DataType.STRING,
            13 to DataType.STRING,
            14 to DataType.LONG,
            15 to DataType.DOUBLE,
            20 to DataType.STRING,
            40 to DataType.STRING
        )
    }

    override fun performInsert(list: List<Order>, appDao: AppDao) {
        appDao.insertOrders(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Order {
        val dataArray = getObjectArray(dataString, tableName, appDao)
        // The sixth argument joins positions 3 and 4, so "AB" and "12" give "AB12". The last
        // argument combines the column 40 string with the column 10 time through
        // DataUtils.getDateTime. When that returns null, it falls back to the time Date's own
        // epoch milliseconds.
        return Order(
            dataArray[0] as String,
            dataArray[1] as String,
            dataArray[2] as String,
            dataArray[3] as String,
            dataArray[4] as String,
            dataArray[3] as String + dataArray[4] as String,
            dataArray[5] as String,
            dataArray[6] as Long,
            dataArray[7] as Long,
            (dataArray[8] as BigDecimal).toDouble(),
            dataArray[9] as Long,
            (dataArray[10] as Date).toString(),
            dataArray[11] as String,
            dataArray[12] as String,
            dataArray[13] as String,
            dataArray[14] as Long,
            dataArray[15] as Double,
            dataArray[16] as String,
            dataArray[17] as String,
            DataUtils.getDateTime(dataArray[17] as String, (dataArray[10] as Date).toString())?.millis
                ?: (dataArray[10] as Date).time
        )
    }
}
