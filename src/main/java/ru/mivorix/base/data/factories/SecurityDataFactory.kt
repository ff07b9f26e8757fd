/*
 * Maps rows of security data to Security entities, inserts batches through AppDao.insertSecurities
 * and reads a row's decimal count. Twenty source columns are declared. getEntity reads their
 * converted values by position in key order, reorders them for the constructor and turns the
 * DECIMAL ones into Double.
 */
package ru.mivorix.base.data.factories

import java.math.BigDecimal

import kotlin.collections.mapOf

import ru.mivorix.base.data.Security
import ru.mivorix.base.data.dao.AppDao

class SecurityDataFactory : CachedDataFactory<Security>() {

    init {
        // Positions in the converted array follow this key order. For example, column 15 is
        // position 3, column 40 is position 14 and column 96 is position 19.
        this.columns = mapOf(
            0 to DataType.STRING,
            11 to DataType.DOUBLE,
            14 to DataType.DECIMAL,
            15 to DataType.INTEGER,
            16 to DataType.DOUBLE,
            17 to DataType.DOUBLE,
            20 to DataType.DOUBLE,
            21 to DataType.LONG,
            22 to DataType.STRING,
            27 to DataType.DECIMAL,
            29 to DataType.LONG,
            31 to DataType.DECIMAL,
            33 to DataType.LONG,
            38 to DataType.DECIMAL,
            40 to DataType.DOUBLE,
            44 to DataType.LONG,
            55 to DataType.DECIMAL,
            67 to DataType.DECIMAL,
            95 to DataType.DOUBLE,
            96 to DataType.STRING
        )
    }

    override fun performInsert(list: List<Security>, appDao: AppDao) {
        appDao.insertSecurities(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Security {
        val dataArray = getObjectArray(dataString, tableName, appDao)
        // The third argument is position 14 (column 40), with both a missing value and NaN stored
        // as 0.0.
        return Security(
            dataArray[0] as String,
            (dataArray[13] as BigDecimal).toDouble(),
            (dataArray[14] as Double?)?.takeIf { !it.isNaN() } ?: 0.0,
            dataArray[3] as Int,
            (dataArray[2] as BigDecimal).toDouble(),
            dataArray[6] as Double,
            dataArray[7] as Long,
            dataArray[8] as String,
            dataArray[18] as Double,
            dataArray[19] as String,
            (dataArray[9] as BigDecimal).toDouble(),
            (dataArray[11] as BigDecimal).toDouble(),
            (dataArray[16] as BigDecimal).toDouble(),
            (dataArray[17] as BigDecimal).toDouble(),
            dataArray[15] as Long,
            dataArray[1] as Double,
            dataArray[4] as Double,
            dataArray[5] as Double,
            dataArray[10] as Long,
            dataArray[12] as Long
        )
    }

    override fun getDecimals(dataString: Array<String>, tableName: String, appDao: AppDao): Int {
        // Unlike getEntity, this indexes the raw row by source column number. Here 15 is the same
        // column as position 3 of the converted array, the one passed as the constructor's fourth
        // argument.
        return fromString(columns[15]!!, dataString[15], 0) as Int
    }
}
