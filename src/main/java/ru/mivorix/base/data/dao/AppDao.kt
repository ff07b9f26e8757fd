/*
 * The main Room access object for market and trading data: securities, bids, chart points, orders,
 * stop orders, deals, member positions, portfolio, limits, messages and system time. Writes come
 * through insert overloads and list inserts, whose conflict strategy differs by entity, and
 * through two keyed deletes that clear one key's bids or chart points. Reads come in three shapes
 * for much of the same data. LiveData and Flowable results are re-queried by Room whenever a table
 * they read changes. Plain List and Int results run once on the calling thread and, unless the
 * database allows main-thread queries, must be called off the main thread.
 */
package ru.mivorix.base.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.Deals
import ru.mivorix.base.data.Limit
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.Message
import ru.mivorix.base.data.Order
import ru.mivorix.base.data.Portfolio
import ru.mivorix.base.data.Security
import ru.mivorix.base.data.ShoIndex
import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.SystemTime
import ru.mivorix.base.data.core.InstrumentFull
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.StopOrderFull

@Dao
interface AppDao {

    @Suppress("UNUSED")
    private val q_t: String
        get() = "%s %sdsfsdfdsf"

    /**
     * REPLACE deletes any row with the same primary key and then inserts this one, so a security
     * with a known key is overwritten instead of rejected.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(security : Security)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bid : Bid)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chart : Chart)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(shoIndex: ShoIndex)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: Order)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stopOrder: StopOrder)

    /**
     * IGNORE keeps the stored row and silently drops this one on a key clash, while insertMpList
     * overwrites with REPLACE.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(membersPositions: MembersPositions)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(deals: Deals)

    @Suppress("KDocMissingDocumentation")
    @Update
    fun updateBid(bid: Bid)

    @Suppress("KDocMissingDocumentation")
    @Update
    fun updateSecurity(bid: Security)

    /**
     * ABORT on a duplicate key, unlike insertMessages, which replaces.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(message: Message)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(systemTime: SystemTime)

    /**
     * ABORT on a duplicate key, unlike insertListPortfolio, which skips duplicates.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(portfolio: Portfolio)


    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<Message>)

    /**
     * REPLACE overwrites existing security rows by primary key, all within one transaction.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSecurities(loadTempUi: List<Security>)

    /**
     * IGNORE keeps the existing portfolio row on a key clash, so a newer row with the same key
     * does not overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListPortfolio(loadTempUi: List<Portfolio>)

    /**
     * Same IGNORE rule for limits: the stored row wins on a key clash.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListLimits(loadTempUi: List<Limit>)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMpList(mp: List<MembersPositions>)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShoIndexes(mp: List<ShoIndex>)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStopOrders(mp: List<StopOrder>)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrders(mp: List<Order>)

    /**
     * ABORT on duplicates. Room runs a list insert in one transaction, so a single clash rolls
     * back the whole batch.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insertBids(mp: List<Bid>)

    /**
     * key holds the instrument key the bids belong to. BidDataFactory clears a key's bids here
     * before writing a fresh set.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM bids WHERE `key` = :key")
    fun deleteBidsByKey(key: String)

    /**
     * Counts the bids of all keys together, not of one key.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM bids")
    fun getAllBidsCount() : Int

    /**
     * Same ABORT and single-transaction rule as insertBids.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insertCharts(mp: List<Chart>)

    /**
     * Removes every chart point of one key and leaves other keys untouched.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM chart WHERE `key` = :key")
    fun deleteChartByKey(key: String)

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM chart")
    fun getAllChartCount() : Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDeals(mpList: List<Deals>)

    @Query("SELECT COUNT(*) FROM deals")
    fun getAllDealsCount() : Int

    /**
     * Whole security rows for the given instrument keys; keys with no row are left out.
     */
    @Query("SELECT * FROM security WHERE pk IN (:inst)")
    fun getAllSecurities2(inst: List<String>) : LiveData<List<Security>>

    /**
     * Same query as getAllSecurities2, but it runs once and returns the rows directly; an empty
     * inst list gives an empty result.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM security WHERE pk IN (:inst)")
    fun getSecById(inst: List<String>) : List<Security>

    /**
     * The bid row with the given id; at most one element.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bids WHERE id = :id")
    fun getBidById(id: Int) : List<Bid>

    /**
     * All points of one key, oldest first. The LiveData re-queries whenever the chart table
     * changes, even when only other keys changed.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart WHERE `key` = :key ORDER BY time ASC")
    fun getAllChart(key: String) : LiveData<List<Chart>>

    /**
     * Ordered by price, highest first. The LiveData re-emits when the bids table changes.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bids WHERE `key` = :key ORDER BY price DESC")
    fun getAllBids2(key: String) : LiveData<List<Bid>>

    /**
     * Runs once on the calling thread and returns the same rows as getAllChart(key).
     */
    @Query("SELECT * FROM chart WHERE `key` = :key ORDER BY time ASC")
    fun getAllChartNow(key: String) : List<Chart>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bids WHERE `key` = :key ORDER BY price DESC")
    fun getAllBids(key: String) : Flowable<List<Bid>>

    /**
     * Every chart point of the key, oldest first; re-emits when the chart table changes.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart WHERE `key` = :key ORDER BY time ASC")
    fun getAllChart2(key: String) : Flowable<List<Chart>>

    /**
     * The single oldest chart point across all keys, as a list of zero or one element; it re-emits
     * on any change to the chart table.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart ORDER BY time ASC LIMIT 1")
    fun getAllChart3() : Flowable<List<Chart>>

    /**
     * One row per key, ordered by time; SQLite picks which row stands for each key.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart GROUP BY `key` ORDER BY time ASC")
    fun getAllChart() : LiveData<List<Chart>>

    /**
     * One bid per key; SQLite picks which row stands for each key.
     */
    @Query("SELECT * FROM bids GROUP BY `key` ORDER BY price DESC")
    fun getAllBids() : LiveData<List<Bid>>

    /**
     * Newest deals first; re-emits whenever the deals table changes.
     */
    @Query("SELECT * FROM deals ORDER BY timeTimestamp DESC")
    fun getAllDeals() : Flowable<List<Deals>>

    @Query("SELECT COUNT(*) FROM portfolio")
    fun getAllPortfolioCount() : Int

    @Query("SELECT * FROM portfolio")
    fun getAllPortfolio() : List<Portfolio>

    @Query("SELECT * FROM deals ORDER BY timeTimestamp DESC")
    fun getAllDealsAsList() : List<Deals>

    /**
     * Matches on trimmedCode instead of key, sorted by name.
     */
    @Query("SELECT * FROM instruments WHERE trimmedCode IN (:keyInt) ORDER BY name ASC")
    fun getInstrumentsFromMP(keyInt: List<String>) : Flowable<List<InstrumentFull2>>

    /**
     * Every member position, money rows included (RequestViewModel reads the SUR row).
     */
    @Query("SELECT * FROM members_positions")
    fun getAllMemberPositionsFL() : Flowable<List<MembersPositions>>

    /**
     * At most one instrument for the trimmed code, or an empty list when none matches.
     */
    @Query("SELECT * FROM instruments WHERE trimmedCode = :trimmedCode LIMIT 1")
    fun getInstrumentByTrimmedCode(trimmedCode: String) : List<InstrumentFull2>

    @Query("SELECT * FROM instruments WHERE `key` IN (:list)")
    fun getInstById(list: List<String>) : List<InstrumentFull2>

    /**
     * Every member position, ordered by secCode.
     */
    @Query("SELECT * FROM members_positions ORDER BY secCode ASC")
    fun getAllMp() : LiveData<List<MembersPositions>>

    @Query("SELECT * FROM members_positions ORDER BY secCode ASC")
    fun getAllMpAsList() : List<MembersPositions>

    @Query("SELECT * FROM portfolio")
    fun getAllPortfolio3() : Flowable<List<Portfolio>>

    @Query("SELECT * FROM limits")
    fun getAllLimits() : Flowable<List<Limit>>

    /**
     * Only the limits whose pk is in asList; an empty list gives an empty result on each emission.
     */
    @Query("SELECT * FROM limits WHERE pk IN (:asList)")
    fun getAllLimits2(asList: List<String>) : Flowable<List<Limit>>

    @Query("SELECT COUNT(*) FROM members_positions")
    fun getAllMpCount() : Int

    @Query("SELECT * FROM portfolio")
    fun getAllPortfolio2() : LiveData<List<Portfolio>>

    @Query("SELECT * FROM security")
    fun getAllSecurities() : LiveData<List<Security>>

    @Query("SELECT COUNT(*) FROM sho_index")
    fun getAllShoIndexesCount() : Int

    @Query("SELECT * FROM security")
    fun getAllSecurities3() : Flowable<List<Security>>

    @Query("SELECT * FROM orders ORDER BY orderTimestamp DESC")
    fun getAllOrdersLD() : LiveData<List<OrderFull>>

    @Query("SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC")
    fun getAllStopOrdersLD() : LiveData<List<StopOrderFull>>

    @Query("SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC")
    fun getAllStopOrders2() : Flowable<List<StopOrder>>

    @Query("SELECT COUNT(*) FROM message")
    fun getAllMessagesCount() : Int

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM system_time")
    fun deleteAllSystemTime() : Int

    @Query("SELECT * FROM message ORDER BY id DESC")
    fun getAllMessages2() : LiveData<List<Message>>

    @Query("SELECT * FROM message ORDER BY id DESC")
    fun getAllMessages() : List<Message>

    /**
     * The message with the highest id, as a list of zero or one element.
     */
    @Query("SELECT * FROM message ORDER BY id DESC LIMIT 1")
    fun getLastMessages() : Flowable<List<Message>>

    /**
     * Rows whose pk equals id; the LiveData updates whenever stop_order changes.
     */
    @Query("SELECT * FROM stop_order WHERE pk = :id")
    fun getStopOrderByIdLD(id: String) : LiveData<List<StopOrderFull>>

    @Query("SELECT * FROM orders WHERE pk = :id")
    fun getOrderByIdLD(id: String) : LiveData<List<OrderFull>>

    /**
     * GROUP BY boardCode returns one instrument per board among the given keys.
     */
    @Query("SELECT * FROM instruments WHERE `key` IN (:list) GROUP BY boardCode")
    fun getSelInstruments(list: List<String>) : Flowable<List<InstrumentFull2>>

    /**
     * The search text is wrapped in % wildcards. Only one row per board is kept.
     */
    @Query("SELECT * FROM instruments WHERE `key` IN (:list) AND (name LIKE '%' || :search || '%' OR code LIKE '%' || :search || '%') GROUP BY boardCode")
    fun getSelInstruments(list: List<String>, search: String) : Flowable<List<InstrumentFull2>>

    @Query("SELECT COUNT(*) FROM security")
    fun getAllSecuritiesCount() : Int

    /**
     * This overload shares its name with the no-argument getAllSecurities3 but reads the
     * instruments table, not security, and returns InstrumentFull2 rows.
     */
    @Query("SELECT * FROM instruments WHERE `key` IN (:inst)")
    fun getAllSecurities3(inst: List<String>) : LiveData<List<InstrumentFull2>>

    /**
     * The instrument with the given key; at most one element.
     */
    @Query("SELECT * FROM instruments WHERE `key` = :key LIMIT 1")
    fun getInstrumentByKey(key: String) : Flowable<List<InstrumentFull2>>

    @Query("SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC")
    fun getAllStopOrders() : List<StopOrder>

    @Query("SELECT * FROM orders ORDER BY orderTimestamp DESC")
    fun getAllOrders() : List<Order>

    /**
     * INNER JOIN drops any listed instrument that has no security row, unlike the LEFT JOIN
     * queries in AddInstrumentDao and CoreDao. security.decimals is renamed so it does not collide
     * with the instrument's decimals column.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments INNER JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` IN (:inst) ORDER BY instruments.name ASC")
    fun getSelectedInstrumentsSortNameAsc(inst: List<String>) : Flowable<List<InstrumentFull>>

    @Query("SELECT COUNT(*) FROM stop_order")
    fun getAllStopOrderCount() : Int

    @Query("SELECT COUNT(*) FROM orders")
    fun getAllOrdersCount() : Int

    @Query("SELECT * FROM system_time")
    fun getAllSystemTime() : Flowable<List<SystemTime>>

    /**
     * Reads system_time once, while getAllSystemTime keeps emitting.
     */
    @Query("SELECT * FROM system_time")
    fun getAllSystemTime2() : List<SystemTime>

    @Query("SELECT COUNT(*) FROM system_time")
    fun getAllSystemTimeCount() : Int


}
