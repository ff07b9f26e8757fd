/*
 * Room queries that list the instruments a user can still add, each joined with its security row
 * so the prices come with the instrument. All six methods share one filter: supported = 1, key not
 * in alreadySelected, boardCode in boards, and search found in the name or the code. They differ
 * only in the ORDER BY column (name, security.last or security.changePct) and in its direction.
 * Each one returns a Flowable that Room re-emits whenever the instruments or security table
 * changes, so a caller that changes the sort order has to subscribe to the matching method.
 * security.decimals is renamed security_decimals so that it does not clash with the instruments
 * decimals column in InstrumentFull.
 */
package ru.mivorix.base.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.InstrumentFull

/**
 * Room generates the implementation, and every method here only reads.
 */
@Dao
interface AddInstrumentDao {

    /**
     * The search text is wrapped in % wildcards, so "SBER" matches anywhere in the name or code.
     * Instruments with no security row are kept (LEFT JOIN), with NULL prices.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY instruments.name asc"
    )
    /**
     * An empty alreadySelected becomes NOT IN (), which SQLite treats as true, so nothing is
     * excluded. An empty boards becomes IN (), which matches nothing and gives an empty list. An
     * empty search turns the pattern into '%%', which matches every non-NULL name or code.
     */
    fun sortNameAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * Same filter as sortNameAsc, in reverse name order. SQLite LIKE ignores case for ASCII
     * letters, so 'sber' finds 'SBER'.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY instruments.name desc"
    )
    fun sortNameDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * SQLite sorts NULL values lowest, so rows with no last price come first here and last in the
     * descending variant.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY security.last asc"
    )
    fun sortPriceAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * Highest last price first. Instruments without a security row have a NULL last and come at
     * the end, and rows with equal prices have no defined order between them.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY security.last desc"
    )
    fun sortPriceDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * Same NULL rule for changePct: rows without it sort first ascending and last descending.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY security.changePct asc"
    )
    fun sortPercentAsc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>

    /**
     * Largest changePct first, e.g. 3.5 before 0 before -2.1, with rows whose changePct is NULL at
     * the end.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1" +
            " AND instruments.`key` NOT IN (:alreadySelected) AND instruments.boardCode IN (:boards)" +
            " AND (instruments.name LIKE '%' || :search || '%' OR instruments.code LIKE '%' || :search || '%')" +
            " ORDER BY security.changePct desc"
    )
    fun sortPercentDesc(search: String, alreadySelected: List<String>, boards: List<String>): Flowable<List<InstrumentFull>>
}
