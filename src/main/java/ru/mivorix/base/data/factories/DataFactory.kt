/*
 * Base for parsers that turn a row of strings into typed values. columns maps source column
 * indexes to a DataType, and getObjectArray converts those columns in ascending index order,
 * fetching decimals once per row from getDecimals.
 */
package ru.mivorix.base.data.factories

import kotlin.RuntimeException
import ru.mivorix.base.data.dao.AppDao

abstract class DataFactory {

    lateinit var columns : Map<Int, DataType>

    @Suppress("NAME_SHADOWING")
    protected open fun getObjectArray(array: Array<String>, tableName: String, appDao: AppDao)
            : Array<Any?> {
        val ans: Array<Any?> = arrayOfNulls(columns.size)
        var ansCursor = 0
        val decimals = this.getDecimals(array, tableName, appDao)
        // The output is packed by position: columns {0, 2, 5} fill ans[0], ans[1] and ans[2] from
        // array[0], array[2] and array[5].
        for (i in columns.keys.sorted()) {
            try {
                val type = columns[i]!!
                ans[ansCursor] = fromString(type, array[i], decimals)
                ansCursor += 1
            }
            catch (e: NumberFormatException) {
                throw RuntimeException("$ansCursor -> $i -> ${array[i]}", e)
            }
        }
        return ans
    }
    open fun getDecimals(dataString: Array<String>, tableName: String, appDao: AppDao) = 0
    abstract fun insert(data: Array<String>, tableName: String, appDao: AppDao)
    open fun initUpdate(tableName: String, appDao: AppDao) {}
    open fun afterAllInserts(appDao: AppDao, tableName: String) {}
    protected abstract fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Any?

}
