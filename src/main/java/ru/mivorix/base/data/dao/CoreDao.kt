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

/**
 * DAO for reference data: accounts, instruments, indexes and boards.
 */
@Dao
interface CoreDao {

    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: Account)

    /**
     * IGNORE keeps an existing instrument with the same key; use update to change stored values.
     */
    @Suppress("KDocMissingDocumentation")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(instrument: Instrument)

    @Suppress("KDocMissingDocumentation")
    @Update
    fun update(instrument: Instrument)

    /**
     * No strategy is set, so one duplicate key aborts the whole list.
     */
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
     * Returns the number of rows deleted.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE  FROM instrument")
    fun deleteAllInstruments() : Int

    /**
     * index is quoted because INDEX is an SQL keyword.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM `index`")
    fun deleteAllIndexes() : Int

    @Query("DELETE FROM account")
    fun deleteAllAccounts() : Int

    @Suppress("KDocMissingDocumentation")
    @Query("DELETE FROM board")
    fun deleteAllBoards() : Int

    /**
     * Returns one row per distinct combination of the three columns. A board name paired with two
     * trimmed_to values therefore appears twice.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT DISTINCT boardName, boardCode, trimmed_to FROM instrument")
    fun getDistinctBoardCodes() : List<BoardCodeName>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT * FROM board")
    fun getAllBoards() : List<Board>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM board")
    fun getAllBoardsCount() : Int

    /**
     * Unselected instruments whose short name matches the pattern. A short name equal to the
     * pattern text sorts first.
     */
    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instrument.* FROM instrument" +
            " WHERE instrument.shortName LIKE :search AND instrument.selected = 0" +
            " ORDER BY CASE WHEN instrument.shortName = :search THEN 1" +
            " WHEN instrument.shortName LIKE :search THEN 2" +
            " WHEN instrument.shortName LIKE :search THEN 3 END")
    fun getSupportedInstruments(search: String) : LiveData<List<Instrument>>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instrument.* FROM instrument WHERE trimmedBalance = 'MOS21600RND-6.21'")
    fun getMosBirzha(@Suppress("UNUSED_PARAMETER") mos: String) : LiveData<List<Instrument>>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT instrument.* FROM instrument WHERE instrument.selected = 0")
    fun getSupportedInstruments() : LiveData<List<Instrument>>

    /**
     * Only code is selected; the other Instrument fields are not filled from the row.
     */
    @Query("SELECT code FROM instrument WHERE selected = 1")
    fun getSelectedInstruments() : LiveData<List<Instrument>>

    /**
     * Filters boards by boardCode, while AddInstrumentDao filters by instrument.board. The search
     * value is a LIKE pattern used as given.
     */
    @Query("SELECT instrument.* " +
            "FROM instrument " +
            "WHERE instrument.boardCode IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)")
    fun getInstruments(search : String, alreadySelected: List<String>, boards: List<String>)
    : Flowable<List<Instrument>>

    /**
     * Same filter with no search pattern.
     */
    @Query("SELECT instrument.* " +
            "FROM instrument " +
            "WHERE instrument.boardCode IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)")
    fun getInstruments(alreadySelected: List<String>, boards: List<String>)
    : Flowable<List<Instrument>>

    /**
     * Returns instrument columns plus security.last. An instrument with no security row gives an
     * empty list.
     */
    @Query("SELECT instrument.*, security.last" +
            " FROM instrument " +
            "JOIN security ON instrument.code = security.code " +
            "WHERE instrument.code = :instKey")
    fun getInstrument3ByKey(instKey: String)
            : Flowable<List<InstrumentFull3>>

    @Query("SELECT * FROM account")
    fun getAllAccounts() : List<Account>

    @Query("SELECT COUNT(*) FROM account")
    fun getAllAccountsCount() : Int

    @Query("SELECT * FROM instrument")
    fun getAllInstruments() : List<Instrument>

    @Suppress("KDocMissingDocumentation")
    @Query("SELECT COUNT(*) FROM instrument")
    fun getAllInstrumentsCount() : Int

    @Query("SELECT * FROM account")
    fun getAllAccounts2() : LiveData<List<Account>>

    @Query("SELECT * FROM `index`")
    fun getAllIndexes() : List<Index>

    @Query("SELECT COUNT(*) FROM `index`")
    fun getAllIndexesCount() : Int

    @Query("SELECT * FROM instrument")
    fun getAllInstruments2() : LiveData<List<Instrument>>

    @Query("SELECT * FROM `index`")
    fun getAllIndexes2() : Flowable<List<Index>>

    @Query("SELECT * FROM account")
    fun getAllAccounts3() : Flowable<List<Account>>

    @Query("SELECT * FROM instrument " +
            "JOIN security ON instrument.code = security.code" +
            " WHERE instrument.code = :key")
    fun getInstrumentByKey(key: String) : LiveData<List<InstrumentFull2>>

    @Query("SELECT * FROM instrument")
    fun getAllInstruments3() : Flowable<List<Instrument>>

}
