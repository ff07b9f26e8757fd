/*
 * Turns each row of a named table into a Bid and writes the rows through the batching in
 * CachedDataFactory, replacing the key's stored bids on each update. The key is the table name
 * minus its first four characters. initUpdate records that key, the first performInsert deletes
 * the key's bids before it inserts, and afterAllInserts flushes the buffer and clears the flags.
 * Price decimals come from the key's instrument, kept in instruments after the first lookup.
 */
package ru.mivorix.base.data.factories

import java.math.BigDecimal
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.dao.AppDao

class BidDataFactory : CachedDataFactory<Bid>() {

    /**
     * Flushes every 1000 bids instead of the base class's 300.
     */
    override val cacheSize = 1000

    val instruments = HashMap<String, InstrumentFull2>(1)

    private var deleteKey: String? = null
    private var deleted = false

    override fun performInsert(list: List<Bid>, appDao: AppDao) {
        val key = deleteKey
        if (!deleted && key != null) {
            appDao.deleteBidsByKey(key)
            deleted = true
        }
        appDao.insertBids(list)
    }

    init {
        columns = mapOf(
            0 to DataType.INTEGER,
            1 to DataType.DECIMAL,
            2 to DataType.INTEGER
        )
    }

    override fun getEntity(dataString: Array<String>, tableName: String, appDao: AppDao): Bid? {
        val map = getObjectArray(dataString, tableName, appDao)
        val temp = tableName.substring(4)
        // Columns 0 and 2 become Ints. Column 1 is parsed as a BigDecimal with the instrument's
        // decimals and then stored as a Double.
        return Bid(0, temp, map[0] as Int, (map[1] as BigDecimal).toDouble(), map[2] as Int)
    }

    override fun initUpdate(tableName: String, appDao: AppDao) {
        super.initUpdate(tableName, appDao)
        deleteKey = tableName.substring(4)
        deleted = false
    }

    override fun getDecimals(dataString: Array<String>, tableName: String, appDao: AppDao): Int {
        val key = tableName.substring(4)
        if (instruments.containsKey(key)) {
            return if (instruments[key] !== null)
                instruments[key]!!.instrument?.decimals ?: 0
            else 0
        }
        val temp = appDao.getInstById(listOf(key))
        // A missing instrument is not cached, so each later row for that key queries again and
        // gets 0 decimals.
        if (temp.isEmpty()) return 0
        instruments[key] = temp[0]
        return temp[0].instrument?.decimals ?: 0
    }


    /**
     * Replaces the stored bids for this code: old rows are deleted before the first batch is
     * written, then the buffered ones inserted. With no bids at all the stored bids stay.
     */
    override fun afterAllInserts(appDao: AppDao, tableName: String) {
        if (cache.isNotEmpty()) {
            performInsert(cache, appDao)
        }
        deleted = false
        deleteKey = null
    }

}
