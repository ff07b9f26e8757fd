/*
 * Room access to reference data: accounts, instruments, indexes and boards. Each of these four
 * tables has an insert and a delete-all query that returns the number of removed rows. Reads come
 * as one-shot lists and counts, as LiveData, or as Flowable streams that re-query when the table
 * changes. Instrument searches filter on the selected flag, on trimmedCode, or on board codes plus
 * an exclusion list. One query left-joins security to attach prices to a single instrument.
 */
package ru.mivorix.base.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import ru.mivorix.base.data.core.Account
import ru.mivorix.base.data.core.Board
import ru.mivorix.base.data.core.BoardCodeName
import ru.mivorix.base.data.core.Index
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.core.InstrumentFull3

@Dao
interface CoreDao {

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: Account)

    /**
     * IGNORE leaves an existing instrument with the same key unchanged, so only update changes a
     * stored row.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(instrument: Instrument)

    @Suppress("KDocMissingDocumentation")
    @Update
    fun update(instrument: Instrument)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(instrument: List<Instrument>)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(index: Index)

    @Suppress("KDocMissingDocumentation")
    @Insert
    fun insert(board: Board)

    /**
     * Returns the number of deleted rows, which is 0 when the table was already empty.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM instruments")
    fun deleteAllInstruments() : Int

    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM indexes")
    fun deleteAllIndexes() : Int

    @Query("DELETE FROM accounts")
    fun deleteAllAccounts() : Int

    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM boards")
    fun deleteAllBoards() : Int

    /**
     * Returns one row per distinct board code and name pair among the instruments.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT DISTINCT boardName AS name, boardCode AS code FROM instruments")
    fun getDistinctBoardCodes() : List<BoardCodeName>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM boards")
    fun getAllBoards() : List<Board>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM boards")
    fun getAllBoardsCount() : Int

    /**
     * Unselected instruments whose name contains the search text. A name equal to the text sorts
     * first, then names starting with it.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instruments.* FROM instruments WHERE instruments.name LIKE '%' || :search || '%' AND instruments.selected = 0 ORDER BY CASE WHEN instruments.name = :search THEN 1 WHEN instruments.name LIKE :search || '%' THEN 2 ELSE 3 END")
    fun getSupportedInstruments(search: String) : LiveData<List<Instrument>>

    /**
     * Exact match on trimmedCode; the LiveData re-emits on any change to instruments.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instruments.* FROM instruments WHERE trimmedCode = :mos")
    fun getMosBirzha(mos: String) : LiveData<List<Instrument>>

    /**
     * Every instrument with selected = 0, in no defined order.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instruments.* FROM instruments WHERE instruments.selected = 0")
    fun getSupportedInstruments() : LiveData<List<Instrument>>

    /**
     * Instruments marked selected.
     */
    @Query("SELECT * FROM instruments WHERE selected = 1")
    fun getSelectedInstruments() : LiveData<List<Instrument>>

    /**
     * Instruments on the given boards that are not already selected; the search text is wrapped
     * in % wildcards and matched against name or code.
     */
    @Query("SELECT instruments.* FROM instruments WHERE instruments.boardCode IN (:boards) AND instruments.`key` NOT IN (:alreadySelected) AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')")
    fun getInstruments(search : String, alreadySelected: List<String>, boards: List<String>)
    : Flowable<List<Instrument>>

    /**
     * Same as the search overload without the text filter. An empty alreadySelected excludes
     * nothing, and an empty boards list returns nothing.
     */
    @Query("SELECT instruments.* FROM instruments WHERE instruments.boardCode IN (:boards) AND instruments.`key` NOT IN (:alreadySelected)")
    fun getInstruments(alreadySelected: List<String>, boards: List<String>)
    : Flowable<List<Instrument>>

    /**
     * Returns instrument columns plus the security columns; an instrument with no security row
     * comes back with NULL prices, an unknown key gives an empty list.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` = :instKey")
    fun getInstrument3ByKey(instKey: String)
            : Flowable<List<InstrumentFull3>>

    /**
     * This and the other one-shot reads run on the calling thread and must stay off the main
     * thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM accounts")
    fun getAllAccounts() : List<Account>

    @Query("SELECT COUNT(*) FROM accounts")
    fun getAllAccountsCount() : Int

    @Query("SELECT * FROM instruments")
    fun getAllInstruments() : List<Instrument>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM instruments")
    fun getAllInstrumentsCount() : Int

    @Query("SELECT * FROM accounts")
    fun getAllAccounts2() : LiveData<List<Account>>

    @Query("SELECT * FROM indexes")
    fun getAllIndexes() : List<Index>

    @Query("SELECT COUNT(*) FROM indexes")
    fun getAllIndexesCount() : Int

    @Query("SELECT * FROM instruments")
    fun getAllInstruments2() : LiveData<List<Instrument>>

    @Query("SELECT * FROM indexes")
    fun getAllIndexes2() : Flowable<List<Index>>

    @Query("SELECT * FROM accounts")
    fun getAllAccounts3() : Flowable<List<Account>>

    /**
     * Same rows as AppDao.getInstrumentByKey, but delivered as LiveData instead of a Flowable and
     * without LIMIT 1.
     */
    @Query("SELECT * FROM instruments WHERE `key` = :key")
    fun getInstrumentByKey(key: String) : LiveData<List<InstrumentFull2>>

    @Query("SELECT * FROM instruments")
    fun getAllInstruments3() : Flowable<List<Instrument>>

}
