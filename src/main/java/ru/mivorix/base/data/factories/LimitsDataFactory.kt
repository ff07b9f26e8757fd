/*
 * Builds Limit entities from raw rows and saves them through AppDao.insertListLimits; only columns
 * 1, 2, 3, 5 and 6 are mapped.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.Limit
import ru.mivorix.base.data.dao.AppDao

class LimitsDataFactory : CachedDataFactory<Limit>() {

    init {
        columns = mapOf(
                        1 to DataType.STRING,
                        2 to DataType.STRING,
                        3 to DataType.STRING,
                        5 to DataType.LONG,
                        6 to DataType.LONG
                )
    }

    override fun performInsert(list: List<Limit>, appDao: AppDao) {
        appDao.insertListLimits(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Limit {
        val objectArray = getObjectArray(dataString, tableName, appDao)
        // The argument order differs from slot order. Slot 2 (column 3) comes first, untrimmed,
        // then slots 0 and 1 trimmed, then the two LONG slots from columns 5 and 6.
        return Limit(
                objectArray[2] as String,
                (objectArray[0] as String).trim(),
                (objectArray[1] as String).trim(),
                objectArray[3] as Long,
                objectArray[4] as Long
        )
    }

}
