/*
 * Parses a two-column row, with the time in column 0 and the date in column 1, into a SystemTime
 * entity and writes it through AppDao; initUpdate wipes every stored SystemTime row.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.SystemTime
import ru.mivorix.base.data.dao.AppDao

class SystemTimeDataFactory: DataFactory() {

    init {
        columns = mapOf(
            0 to DataType.TIME_HHMMSS,
            1 to DataType.DATE_YYYYMMDD
        )
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): SystemTime {
        val data = getObjectArray(dataString, tableName, appDao)
        // Passes 0 as the first argument for every row.
        return SystemTime(
            0,
            date = data[1].toString(),
            time = data[0].toString(),
        )
    }

    override fun insert(data: Array<String>, tableName: String, appDao: AppDao) {
        appDao.insert(getEntity(data, tableName, appDao))
    }

    override fun initUpdate(tableName: String, appDao: AppDao) {
        appDao.deleteAllSystemTime()
    }
}
