/*
 * Turns one raw row of string fields into a Deals entity and hands batches of them to
 * AppDao.insertDeals. The init block maps source column positions to a DataType, and getEntity
 * casts the slots returned by the inherited getObjectArray. The casts expect one value per mapped
 * column in listing order, so slot 11 holds the TIME_HHMMSS value from column 21.
 */
package ru.mivorix.base.data.factories

import android.util.Log
import java.math.BigDecimal
import java.util.Date
import ru.mivorix.base.data.Deals
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.utils.DataUtils

class DealsDataFactory : CachedDataFactory<Deals>() {

    init {
        this.columns = mapOf(
                        0 to DataType.STRING,
                        1 to DataType.STRING,
                        2 to DataType.STRING,
                        3 to DataType.STRING,
                        4 to DataType.STRING,
                        5 to DataType.LONG,
                        6 to DataType.STRING,
                        7 to DataType.LONG,
                        8 to DataType.DECIMAL,
                        9 to DataType.LONG,
                        10 to DataType.DOUBLE,
                        21 to DataType.TIME_HHMMSS,
                        39 to DataType.LONG,
                        45 to DataType.STRING)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Deals {
        val objectArray = getObjectArray(dataString, tableName, appDao)
        // picks the HH:mm:ss part out of the date's string form
        val regex = Regex("(\\d\\d:\\d\\d:\\d\\d)")
        // Date.toString() writes the time as HH:mm:ss, so a match such as 10:15:30 is expected;
        // with no match, res stays null.
        val res = regex.find((objectArray[11] as Date).toString())
        Log.d("AAA", "deals -> res: ${res.toString()}, " +
                "time: ${(objectArray[11] as Date).toString()}, " +
                "date: ${objectArray[13] as String}")
        // The creation moment comes from DataUtils.getDateTime on the slot 13 string plus the full
        // Date text. When that yields null, the Date's own epoch milliseconds are used instead.
        val createdTime = DataUtils.getDateTime(objectArray[13] as String, (objectArray[11] as Date).toString())?.millis
                ?: (objectArray[11] as Date).time

        // Two fields are joined with no separator. Slots 3 and 4 combine so that "AB" and "CD"
        // give "ABCD". Slot 13 is followed by the matched time, which adds nothing when the regex
        // found none.
        return Deals(
                objectArray[0] as String,
                objectArray[1] as String,
                objectArray[2] as String,
                objectArray[3] as String,
                objectArray[4] as String,
                (objectArray[3] as String) + (objectArray[4] as String),
                objectArray[5] as Long,
                objectArray[6] as String,
                objectArray[7] as Long,
                (objectArray[8] as BigDecimal).toDouble(),
                objectArray[9] as Long,
                objectArray[10] as Double,
                (objectArray[11] as Date).toString(),
                objectArray[12] as Long,
                objectArray[13] as String,
                (objectArray[13] as String) + res?.value.orEmpty(),
                createdTime)
    }

    override fun performInsert(list: List<Deals>, appDao: AppDao) {
        appDao.insertDeals(list)
    }
}
