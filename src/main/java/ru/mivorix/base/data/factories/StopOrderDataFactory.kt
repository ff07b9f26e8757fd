/*
 * Turns one delimited row of stop-order text into a StopOrder entity and stores batches of them
 * through AppDao. The init block declares a DataType for each column position. getEntity runs the
 * row through getObjectArray and casts each typed slot into the entity's fields. performInsert
 * hands a finished list to the DAO in one call.
 */
package ru.mivorix.base.data.factories

import java.math.BigDecimal

import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.utils.DataUtils

class StopOrderDataFactory: CachedDataFactory<StopOrder>() {

    init {
        // Keys are column positions, and each value names the type its raw string is parsed into;
        // the casts in getEntity must agree with these types.
        columns = mapOf(
            0 to DataType.STRING,
            1 to DataType.STRING,
            2 to DataType.STRING,
            3 to DataType.STRING,
            4 to DataType.STRING,
            5 to DataType.STRING,
            6 to DataType.LONG,
            7 to DataType.STRING,
            8 to DataType.LONG,
            9 to DataType.DECIMAL,
            10 to DataType.LONG,
            11 to DataType.STRING,
            12 to DataType.STRING,
            13 to DataType.STRING,
            14 to DataType.STRING,
            15 to DataType.STRING,
            20 to DataType.STRING,
            21 to DataType.DECIMAL,
            22 to DataType.DECIMAL,
            23 to DataType.STRING,
            24 to DataType.STRING
        )
    }
    /**
     * Writes the whole batch with a single DAO call.
     */
    override fun performInsert(list: List<StopOrder>, appDao: AppDao) {
        appDao.insertStopOrders(list)
    }

    override fun getEntity(
        dataString: Array<String>,
        tableName: String,
        appDao: AppDao
    ): StopOrder {
        val data = getObjectArray(dataString, tableName, appDao)
        // The date comes from slot 11 and the time from slot 12. When getDateTime returns null,
        // the timestamp falls back to 0, so a row with an unparsable pair still yields an entity.
        val dateTime = DataUtils.getDateTime(data[11] as String, data[12] as String)
        val time = dateTime?.millis ?: 0L

        // A slot whose class differs from its cast throws ClassCastException and aborts the row.
        // secKey joins slots 3 and 4 directly, so "A" + "B" gives "AB".
        return StopOrder(
            pk = data[0] as String,
            memberId = data[1] as String,
            account = data[2] as String,
            secBoard = data[3] as String,
            secCode = data[4] as String,
            secKey = (data[3] as String) + (data[4] as String),
            buySell = data[5] as String,
            orderNo = data[6] as Long,
            orderType = data[7] as String,
            buy = data[8] as Long,
            price = (data[9] as BigDecimal).toDouble(),
            sell = data[10] as Long,
            date = data[11] as String,
            time = data[12] as String,
            status = data[13] as String,
            mktLimit = data[14] as String,
            immCancel = data[15] as String,
            condition = data[16] as String,
            stopPrice = (data[17] as BigDecimal).toDouble(),
            stepPrice = (data[18] as BigDecimal).toDouble(),
            action = data[19] as String,
            stopDate = data[20] as String,
            stopOrderTimestamp = time
        )
    }
}
