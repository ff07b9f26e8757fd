/*
 * Buffers parsed entities and writes them in batches through performInsert, so subclasses only
 * have to parse rows and perform the write.
 */
package ru.mivorix.base.data.factories

import ru.mivorix.base.data.dao.AppDao

abstract class CachedDataFactory<T> : DataFactory() {

    protected open val cacheSize = 300

    protected var cache = ArrayList<T>()

    abstract fun performInsert(list :List<T>, appDao: AppDao)

    override fun afterAllInserts(appDao: AppDao, tableName: String) {
        super.afterAllInserts(appDao, tableName)
        if (cache.isNotEmpty()) {
            performInsert(cache, appDao)
        }
    }

    final override fun insert(data: Array<String>, tableName: String, appDao: AppDao) {
        val entity = getEntity(data, tableName, appDao)
        // The full buffer is written before the new entity is added. With cacheSize 300, row 301
        // flushes rows 1-300 and then starts a new list.
        if (cache.size >= cacheSize) {
            performInsert(cache, appDao)
            cache = ArrayList()
        }
        @Suppress("UNCHECKED_CAST") cache.add(entity as T)
    }

    override fun initUpdate(tableName: String, appDao: AppDao) {
        super.initUpdate(tableName, appDao)
    }
}
