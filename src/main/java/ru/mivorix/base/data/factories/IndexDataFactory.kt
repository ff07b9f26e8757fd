/*
 * Builds ShoIndex entities from raw rows of eight string fields and stores batches through
 * AppDao.insertShoIndexes, declaring each column's type for the inherited parsing.
 */
package ru.mivorix.base.data.factories

import java.math.BigDecimal
import ru.mivorix.base.data.ShoIndex
import ru.mivorix.base.data.dao.AppDao

class IndexDataFactory : CachedDataFactory<ShoIndex>() {

    init {
        columns = mapOf(
                        0 to DataType.STRING,
                        1 to DataType.STRING,
                        2 to DataType.STRING,
                        3 to DataType.STRING,
                        4 to DataType.STRING,
                        5 to DataType.DECIMAL,
                        6 to DataType.DECIMAL,
                        7 to DataType.INTEGER
                )
    }

    /**
     * Column 7 holds the index's own number of decimals, which scales its DECIMAL values.
     */
    override fun getDecimals(dataString: Array<String>, tableName: String, appDao: AppDao): Int {
        // Parses the raw string at column 7 directly, without going through getObjectArray. The !!
        // throws if column 7 is ever dropped from the map, and the cast holds only while that
        // column parses to an Int.
        return fromString(columns[7]!!, dataString[7], 0) as Int
    }

    override fun performInsert(list: List<ShoIndex>, appDao: AppDao) {
        appDao.insertShoIndexes(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): ShoIndex {
        val objectArray = getObjectArray(dataString, tableName, appDao)
        // Both DECIMAL slots are narrowed to Double, so any digits beyond Double precision are
        // lost here.
        return ShoIndex(objectArray[0] as String,
                objectArray[1] as String,
                objectArray[2] as String,
                objectArray[3] as String,
                objectArray[4] as String,
                (objectArray[5] as BigDecimal).toDouble(),
                (objectArray[6] as BigDecimal).toDouble(),
                objectArray[7] as Int)
    }

}
