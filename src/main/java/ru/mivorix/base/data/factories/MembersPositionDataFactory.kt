/*
 * Builds MembersPositions entities from raw rows, using three string columns and three DOUBLE
 * columns, and stores them through AppDao.insertMpList.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.dao.AppDao

class MembersPositionDataFactory : CachedDataFactory<MembersPositions>() {

    init {
        columns = mapOf(
                        1 to DataType.STRING,
                        3 to DataType.STRING,
                        4 to DataType.STRING,
                        7 to DataType.DOUBLE,
                        10 to DataType.DOUBLE,
                        11 to DataType.DOUBLE
                )
    }

    override fun performInsert(list: List<MembersPositions>, appDao: AppDao) {
        appDao.insertMpList(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): MembersPositions {
        val objectArray = getObjectArray(dataString, tableName, appDao)
        // The first argument is the three trimmed strings joined with no separator, so " A ", "B"
        // and "C " give "ABC". The same trimmed values are then passed one by one, followed by the
        // DOUBLE slots from columns 7, 10 and 11.
        return MembersPositions(
                "${(objectArray[0] as String).trim()}" +
                        "${(objectArray[1] as String).trim()}" +
                        (objectArray[2] as String).trim(),
                (objectArray[0] as String).trim(),
                (objectArray[1] as String).trim(),
                (objectArray[2] as String).trim(),
                objectArray[3] as Double,
                objectArray[4] as Double,
                objectArray[5] as Double
        )
    }

}
