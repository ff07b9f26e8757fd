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

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(security : Security)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bid : Bid)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chart : Chart)

    /**
     * No strategy is set, so a ShoIndex whose primary key is already stored makes this throw.
     */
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
     * IGNORE keeps an already stored position unchanged, while insertMpList below replaces it.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(membersPositions: MembersPositions)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(deals: Deals)

    /**
     * Rows are matched by primary key; a bid with no stored row changes nothing.
     */
    @Suppress("KDocMissingDocumentation")
    @Update
    fun updateBid(bid: Bid)

    @Suppress("KDocMissingDocumentation")
    @Update
    fun updateSecurity(bid: Security)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(message: Message)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(systemTime: SystemTime)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(portfolio: Portfolio)


    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<Message>)

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSecurities(loadTempUi: List<Security>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListPortfolio(loadTempUi: List<Portfolio>)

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
     * No strategy is set, so one duplicate key aborts the call and Room rolls back the whole list.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insertBids(mp: List<Bid>)

    /**
     * keyField holds the instrument code the bids belong to. BidDataFactory clears a code's bids
     * here before writing a fresh set.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM bid WHERE keyField = :key")
    fun deleteBidsByKey(key: String)

    @Suppress("KDocMissingDocumentation")
    @Query("-- DELETE FROM bid WHERE keyField = :key")
    fun getAllBidsCount() : Int

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insertCharts(mp: List<Chart>)

    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM chart WHERE keyField = :key")
    fun deleteChartByKey(key: String)

    @Suppress("KDocMissingDocumentation")
    @Query("-- DELETE FROM chart WHERE keyField = :key")
    fun getAllChartCount() : Int

    @Insert
    fun insertDeals(mpList: List<Deals>)

    @Query("-- Deals")
    fun getAllDealsCount() : Int

    /**
     * Only code and LAST are selected, so the other Security fields are not filled from the row.
     * Codes with a NULL LAST are left out.
     */
    @Query("SELECT code, LAST FROM security" + " WHERE code IN (:inst) AND LAST IS NOT NULL")
    fun getAllSecurities2(inst: List<String>) : LiveData<List<Security>>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT code, LAST FROM security" + " WHERE code IN (:inst) AND LAST IS NOT NULL")
    fun getSecById(inst: List<String>) : List<Security>

    /**
     * Returns one row per numberField value; when several rows share a number, SQLite picks which
     * one supplies the other columns. Rows are then ordered by side and number, both ascending.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bid  WHERE keyField = :id" + " GROUP BY numberField ORDER BY buysell ASC, numberField ASC")
    fun getBidById(id: Int) : List<Bid>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart  WHERE keyField = :key" + " ORDER BY timeField ASC")
    fun getAllChart(key: String) : LiveData<List<Chart>>

    /**
     * Ordered by side, then number, both descending. The LiveData re-emits when the bid table
     * changes.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bid  WHERE keyField = :key" + " ORDER BY buysell DESC, numberField DESC")
    fun getAllBids2(key: String) : LiveData<List<Bid>>

    @Query("SELECT * FROM chart  WHERE keyField = :key" + " ORDER BY timeField ASC")
    fun getAllChartNow(key: String) : List<Chart>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM bid  WHERE keyField = :key" + " ORDER BY buysell DESC, numberField DESC")
    fun getAllBids(key: String) : Flowable<List<Bid>>

    /**
     * Selects only countField from the row with the latest timeField. The list therefore has at
     * most one element, with the other Chart fields unset.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT countField FROM chart  WHERE keyField = :key" + " ORDER BY timeField DESC LIMIT 1")
    fun getAllChart2(key: String) : Flowable<List<Chart>>

    /**
     * The earliest chart point across all keys; at most one element.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart ORDER BY timeField ASC LIMIT 1")
    fun getAllChart3() : Flowable<List<Chart>>

    /**
     * One row per keyField, ordered by timeField; SQLite picks which row stands for each key.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM chart GROUP BY keyField ORDER BY timeField ASC")
    fun getAllChart() : LiveData<List<Chart>>

    /**
     * One bid per keyField; SQLite picks which row stands for each key.
     */
    @Query("SELECT * FROM bid GROUP BY keyField ORDER BY buysell DESC, numberField DESC")
    fun getAllBids() : LiveData<List<Bid>>

    @Query("-- Deals")
    fun getAllDeals() : Flowable<List<Deals>>

    @Query("-- Portfolio")
    fun getAllPortfolioCount() : Int

    @Query("-- Portfolio")
    fun getAllPortfolio() : List<Portfolio>

    @Query("-- Deals")
    fun getAllDealsAsList() : List<Deals>

    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code " +
            "JOIN bid ON instrument.code = bid.keyField " +
            " GROUP BY instrument.code ORDER BY shortname ASC")
    fun getInstrumentsFromMP(keyInt: List<String>) : Flowable<List<InstrumentFull2>>

    /**
     * One row per instrument code that has a member position. The inner joins drop positions with
     * no matching instrument or security row.
     */
    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code " +
            "JOIN member_positions ON instrument.code = member_positions.seccode" +
            " GROUP BY instrument.code ORDER BY shortname ASC")
    fun getAllMemberPositionsFL() : Flowable<List<MembersPositions>>

    /**
     * LIMIT 1 keeps at most one element even if several instruments share a trimmed code.
     */
    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code" +
            " WHERE instrument.trimmedcode = :trimmedCode LIMIT 1")
    fun getInstrumentByTrimmedCode(trimmedCode: String) : List<InstrumentFull2>

    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code" +
            " WHERE instrument.code IN (:list)")
    fun getInstById(list: List<String>) : List<InstrumentFull2>

    /**
     * Only the listed columns are mapped into MembersPositions. The result has one row per
     * seccode, ordered by short name.
     */
    @Query("SELECT member_positions.client, member_positions.boardID, member_positions.seccode, member_positions.startDebt," +
            " instrument.Name, instrument.ShortName, instrument.trimmedByBalance, instrument.trimmedTo," +
            " security.LAST, security.LASTTOOPENPRICE, security.LASTTOPREVPRICE " +
            "FROM member_positions " +
            "JOIN instrument ON member_positions.seccode = instrument.code " +
            "JOIN security ON member_positions.seccode = security.code " +
            "GROUP BY member_positions.seccode ORDER BY " +
            "shortname ASC")
    fun getAllMp() : LiveData<List<MembersPositions>>

    @Query("SELECT member_positions.client, member_positions.boardID, member_positions.seccode, member_positions.startDebt," +
            " instrument.Name, instrument.ShortName, instrument.trimmedByBalance, instrument.trimmedTo," +
            " security.LAST, security.LASTTOOPENPRICE, security.LASTTOPREVPRICE " +
            "FROM member_positions " +
            "JOIN instrument ON member_positions.seccode = instrument.code " +
            "JOIN security ON member_positions.seccode = security.code " +
            "GROUP BY member_positions.seccode ORDER BY " +
            "shortname ASC")
    fun getAllMpAsList() : List<MembersPositions>

    @Query("-- Portfolio")
    fun getAllPortfolio3() : Flowable<List<Portfolio>>

    @Query("-- Limits")
    fun getAllLimits() : Flowable<List<Limit>>

    @Query("-- Limits")
    fun getAllLimits2(asList: List<String>) : Flowable<List<Limit>>

    @Query("-- MP")
    fun getAllMpCount() : Int

    @Query("-- Portfolio")
    fun getAllPortfolio2() : LiveData<List<Portfolio>>

    @Query("-- Instrument")
    fun getAllSecurities() : LiveData<List<Security>>

    @Query("-- Security")
    fun getAllShoIndexesCount() : Int

    @Query("-- ShoIndex")
    fun getAllSecurities3() : Flowable<List<Security>>

    @Query("-- Orders")
    fun getAllOrdersLD() : LiveData<List<OrderFull>>

    @Query("-- StopOrders")
    fun getAllStopOrdersLD() : LiveData<List<StopOrderFull>>

    @Query("-- StopOrders")
    fun getAllStopOrders2() : Flowable<List<StopOrder>>

    @Query("-- Messages")
    fun getAllMessagesCount() : Int

    @Query("-- MP")
    fun deleteAllSystemTime() : Int

    @Query("-- Messages")
    fun getAllMessages2() : LiveData<List<Message>>

    @Query("-- Messages")
    fun getAllMessages() : List<Message>

    @Query("-- Messages")
    fun getLastMessages() : Flowable<List<Message>>

    @Query("-- StopOrders")
    fun getStopOrderByIdLD(id: String) : LiveData<List<StopOrderFull>>

    @Query("-- Orders")
    fun getOrderByIdLD(id: String) : LiveData<List<OrderFull>>

    /**
     * GROUP BY board returns one instrument per board among the given codes.
     */
    @Query("SELECT instrument.board, instrument.name, instrument.trimmedTo, instrument.trimmedCode, instrument.`trimmedByBalance` FROM instrument " +
            "JOIN security ON instrument.code = security.code WHERE instrument.code IN (:list) GROUP BY instrument.board")
    fun getSelInstruments(list: List<String>) : Flowable<List<InstrumentFull2>>

    /**
     * The search value is a LIKE pattern used as given. Only one row per board is kept.
     */
    @Query("SELECT instrument.board, instrument.name, instrument.trimmedTo, instrument.trimmedCode, instrument.`trimmedByBalance`, security.LASTTOPREVPRICE FROM instrument " +
            "JOIN security ON instrument.code = security.code WHERE instrument.code IN (:list) AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search) GROUP BY instrument.board")
    fun getSelInstruments(list: List<String>, search: String) : Flowable<List<InstrumentFull2>>

    @Query("-- Instrument")
    fun getAllSecuritiesCount() : Int

    @Query("-- Instrument")
    fun getAllSecurities3(inst: List<String>) : LiveData<List<InstrumentFull2>>

    /**
     * If several security rows share the code, the one with the newest ts is returned.
     */
    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code" +
            " WHERE instrument.code = :key ORDER BY security.ts DESC LIMIT 1")
    fun getInstrumentByKey(key: String) : Flowable<List<InstrumentFull2>>

    @Query("-- StopOrders")
    fun getAllStopOrders() : List<StopOrder>

    @Query("-- Orders")
    fun getAllOrders() : List<Order>

    /**
     * Selected codes with no security row are not returned, because this is an inner join.
     */
    @Query("SELECT * FROM instrument INNER JOIN security ON instrument.code = security.code" +
            " WHERE instrument.code IN (:inst)" +
            " ORDER BY instrument.shortname ASC")
    fun getSelectedInstrumentsSortNameAsc(inst: List<String>) : Flowable<List<InstrumentFull>>

    @Query("-- StopOrders")
    fun getAllStopOrderCount() : Int

    @Query("-- Orders")
    fun getAllOrdersCount() : Int

    @Query("-- SystemTime")
    fun getAllSystemTime() : Flowable<List<SystemTime>>

    @Query("-- SystemTime")
    fun getAllSystemTime2() : List<SystemTime>

    @Query("-- SystemTime")
    fun getAllSystemTimeCount() : Int


}
