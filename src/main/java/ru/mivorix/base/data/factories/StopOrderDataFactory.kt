package ru.mivorix.base.data.factories

import java.math.BigDecimal

import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.utils.DataUtils

/**
 * Builds a StopOrder from one row of string fields. The column types set below decide the class of
 * each data[] slot, so the casts in getEntity must agree with them.
 */
class StopOrderDataFactory: CachedDataFactory<StopOrder>() {

    init {
        // Each key is a column position. A LONG or DECIMAL entry is what lets the matching slot be
        // cast to Long or BigDecimal.
        setColumns(mapOf(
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
        ))
    }
    override fun performInsert(list: List<StopOrder>, appDao: AppDao) {
        appDao.insertStopOrders(list)
    }

    override fun getEntity(
        dataString: Array<String>,
        tableName: String,
        appDao: AppDao
    ): StopOrder {
        val data = getObjectArray(dataString, tableName, appDao)
        val dateTime = DataUtils.getDateTime(data[11] as String, data[12] as String)
        // If the date-time parse gives null, the time falls back to 0 ms instead of failing the
        // row.
        val time = dateTime?.millis ?: 0L

        // A slot whose class differs from its cast throws ClassCastException and aborts the row.
        // classcode joins slots 3 and 4 directly, so "A" + "B" gives "AB".
        return StopOrder(
            secid = data[0] as String,
            secBoard = data[1] as String,
            secCode = data[2] as String,
            classCode = data[3] as String,
            seccode = data[4] as String,
            classcode = (data[3] as String) + (data[4] as String),
            orderNo = data[5] as String,
            transId = data[6] as Long,
            dateString = data[7] as String,
            createOrderNo = data[8] as Long,
            quantity = (data[9] as BigDecimal).toDouble(),
            userId = data[10] as Long,
            operation = data[11] as String,
            status = data[12] as String,
            reason = data[13] as String,
            flags = data[14] as String,
            conditionType = data[15] as String,
            conditionValue = data[16] as String,
            price = (data[17] as BigDecimal).toDouble(),
            validAfter = (data[18] as BigDecimal).toDouble(),
            brokerRef = data[19] as String,
            userCode = data[20] as String,
            dateInMillis = time
        )
    }
}
