/*
 * Supplies the price decimals for a chart key. It uses the whole table name as the instrument key
 * and caches each instrument it finds in instruments after the first database lookup.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.dao.AppDao

class ChartDataFactory : DataFactory() {

    val instruments = HashMap<String, InstrumentFull2>(1)

    init {
        columns = mapOf(
        )
    }

    override fun insert(data: Array<String>, tableName: String, appDao: AppDao) {
        throw  RuntimeException("")
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Chart? {
        throw RuntimeException("")
    }

    override fun getDecimals(dataString: Array<String>, tableName: String, appDao: AppDao): Int {
        val key = tableName
        if (instruments.containsKey(key)) {
            return if (instruments[key] !== null)
                instruments[key]!!.instrument?.decimals ?: 0
            else 0
        }
        val temp = appDao.getInstById(listOf(key))
        // An unknown key returns 0 and is not cached, so the next call queries the database again.
        if (temp.isEmpty()) return 0
        instruments[key] = temp[0]
        return temp[0].instrument?.decimals ?: 0
    }


}
