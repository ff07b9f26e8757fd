/*
 * Builds Portfolio entities from rows with three text columns and five numeric columns, and
 * inserts batches through AppDao.insertListPortfolio.
 */
package ru.mivorix.base.data.factories

import kotlin.collections.mapOf

import ru.mivorix.base.data.Portfolio
import ru.mivorix.base.data.dao.AppDao

class PortfolioDataFactory : CachedDataFactory<Portfolio>() {

    init {
        // Column 7 is not listed, so column 8 becomes position 7 of the converted array, which
        // getEntity reads last.
        this.columns = mapOf(
            0 to DataType.STRING,
            1 to DataType.STRING,
            2 to DataType.STRING,
            3 to DataType.DOUBLE,
            4 to DataType.DOUBLE,
            5 to DataType.DOUBLE,
            6 to DataType.DOUBLE,
            8 to DataType.DOUBLE
        )
    }

    override fun performInsert(list: List<Portfolio>, appDao: AppDao) {
        appDao.insertListPortfolio(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Portfolio {
        val dataArray = getObjectArray(dataString, tableName, appDao)
        // The three text fields are trimmed, so padding around them in the row is not stored.
        return Portfolio(
            (dataArray[0] as String).trim(),
            (dataArray[1] as String).trim(),
            (dataArray[2] as String).trim(),
            dataArray[3] as Double,
            dataArray[4] as Double,
            dataArray[5] as Double,
            dataArray[6] as Double,
            dataArray[7] as Double
        )
    }
}
