/*
 * Flowable queries over a caller-given set of instrument keys, each row pairing the instrument
 * columns with its security prices. getInstrumentByKey follows one instrument. Six list methods
 * filter the keys by name and sort by name, last price or changePct in either direction. Room
 * re-emits each stream whenever instruments or security changes. Unlike AddInstrumentDao, nothing
 * is filtered on instruments.supported, and the search text is matched against the name only,
 * never the code.
 */
package ru.mivorix.base.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import ru.mivorix.base.data.core.InstrumentFull3

/**
 * Same search and sort options as AddInstrumentDao, but keeps only the given keys instead of
 * excluding them, and has no board filter. Keys with no security row come back with NULL prices.
 */
@Dao
interface SelectedInstrumentDao {

    /**
     * Runs the same query as CoreDao.getInstrument3ByKey: an unknown key gives an empty list, and
     * a key without a security row gives NULL prices.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` = :instKey ")
    fun getInstrumentByKey(instKey: String)
            : Flowable<List<InstrumentFull3>>


    /**
     * The search text is wrapped in % wildcards and matched against the name.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY instruments.name asc")
    /**
     * An empty keys list becomes IN (), which matches nothing. An empty search gives '%%', which
     * keeps every listed instrument whose name is not NULL.
     */
    fun sortNameAsc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * The filter of sortNameAsc in reverse name order.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY instruments.name desc")
    /**
     * LIKE ignores case only for ASCII letters, as in AddInstrumentDao.
     */
    fun sortNameDesc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * SQLite sorts NULL last values first in ascending order and last in descending order.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY security.last asc")
    /**
     * Rows with equal last prices have no defined order between them.
     */
    fun sortPriceAsc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * Highest last price first; keys with no security row come at the end.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY security.last desc")
    fun sortPriceDesc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * Same NULL rule for changePct.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY security.changePct asc")
    fun sortPercentAsc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>

    /**
     * Largest change first, e.g. 4.2 before 0 before -1.5, with rows whose changePct is NULL last.
     */
    @Query("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (:keys)" +
            "   AND name LIKE '%' || :search || '%'" +
            "ORDER BY security.changePct desc")
    fun sortPercentDesc(keys: List<String>, search: String): Flowable<List<InstrumentFull3>>


}
