/*
 * Builds Message entities from raw rows of one INTEGER and four STRING columns and stores batches
 * through AppDao.insertMessages.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.Message
import ru.mivorix.base.data.dao.AppDao

class MessageDataFactory : CachedDataFactory<Message>() {

    init {
        columns = mapOf(
                        0 to DataType.INTEGER,
                        1 to DataType.STRING,
                        2 to DataType.STRING,
                        3 to DataType.STRING,
                        4 to DataType.STRING
                )
    }

    override fun performInsert(list: List<Message>, appDao: AppDao) {
        appDao.insertMessages(list)
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Message {
        val objectArray = getObjectArray(dataString, tableName, appDao)
        // Slot 0 must come back as an Int for the cast to hold. Calling toString on slots 1 and 2
        // returns the same String, so all four text fields pass through unchanged.
        return Message(objectArray[0] as Int,
                (objectArray[1] as String).toString(),
                (objectArray[2] as String).toString(),
                objectArray[3] as String,
                objectArray[4] as String)
    }
}
