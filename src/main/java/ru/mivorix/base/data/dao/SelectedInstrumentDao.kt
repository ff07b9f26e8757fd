package ru.mivorix.base.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.InstrumentFull3

/**
 * Same search and sort options as AddInstrumentDao, but keeps only the given codes instead of
 * excluding them, and has no board filter. Only codes with both a security and an instrument row
 * are returned.
 */
@Dao
interface SelectedInstrumentDao {

    /**
     * Returns a list, so an unknown code yields an empty list rather than null.
     */
    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code = :instKey")
    fun getInstrumentByKey(instKey: String)
            : Flowable<List<InstrumentFull3>>


    /**
     * The search value is a LIKE pattern used as given; "%" matches every non-null value.
     */
    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY instrument.shortname ASC")
    fun sortNameAsc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>

    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY instrument.shortname DESC")
    fun sortNameDesc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * SQLite sorts NULL LAST values first in ascending order and last in descending order.
     */
    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LAST ASC")
    fun sortPriceAsc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>

    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LAST DESC")
    fun sortPriceDesc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * Same NULL rule for LASTTOPREVPRICE.
     */
    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LASTTOPREVPRICE ASC")
    fun sortPercentAsc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>

    @Query("SELECT * FROM security JOIN instrument ON security.code = instrument.code WHERE security.code IN (:codes) " +
            "AND (instrument.shortname LIKE :search OR instrument.name LIKE :search OR instrument.code LIKE :search)" +
            " ORDER BY security.LASTTOPREVPRICE DESC")
    fun sortPercentDesc(codes: List<String>, search: String): Flowable<List<InstrumentFull3>>


}
