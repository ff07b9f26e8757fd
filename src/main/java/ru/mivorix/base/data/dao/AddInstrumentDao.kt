package ru.mivorix.base.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.InstrumentFull

/**
 * Lists instruments that can still be added: those on the given boards, not already selected and
 * matching the search. The methods differ only in sort order.
 */
@Dao
interface AddInstrumentDao {

    /**
     * The search value is used as a LIKE pattern exactly as given, so the caller adds any %
     * wildcards. For example, "%SBER%" matches anywhere in the short name, name or code. The inner
     * join drops instruments that have no security row.
     */
    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY instrument.shortname ASC"
    )
    fun sortNameAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY instrument.shortname DESC"
    )
    fun sortNameDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * SQLite sorts NULL values lowest, so rows with no LAST price come first here and last in the
     * descending variant.
     */
    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LAST ASC"
    )
    fun sortPriceAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LAST DESC"
    )
    fun sortPriceDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * Same NULL rule for LASTTOPREVPRICE: rows without it sort first ascending and last
     * descending.
     */
    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LASTTOPREVPRICE ASC"
    )
    fun sortPercentAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    @Query("SELECT * FROM instrument JOIN security ON instrument.code = security.code WHERE instrument.board IN (:boards)" +
            " AND instrument.code NOT IN (:alreadySelected)" +
            " AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LASTTOPREVPRICE DESC"
    )
    fun sortPercentDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>
}
