/*
 * Room query result that pairs an embedded InstrumentFull row with the MembersPositions rows whose
 * secCode equals its trimmedCode, and turns that row's raw numbers and date strings into display
 * text. When the row or a field is null, the getters fall back to zero or an empty string. Prices
 * are formatted with the row's decimals; the percent always uses two places.
 */
package ru.mivorix.base.data.core

import androidx.room.Embedded
import androidx.room.Relation

import ru.mivorix.base.data.MembersPositions
import ru.mivorix.utils.NanoFormatter

data class InstrumentFull3(@Embedded var instrumentFull: InstrumentFull? = null,
                           @Relation(parentColumn = "trimmedCode", entityColumn = "secCode")
                           var membersPositions: List<MembersPositions>? = null) {

    val price
        get() = NanoFormatter.formatDouble(instrumentFull?.last ?: 0.0, instrumentFull?.decimals ?: 0)

    /**
     * Absolute change is derived from the last price and the percent, so last 200.0 with changePct
     * 1.5 gives 3.0, formatted with decimals and shown as "+3".
     */
    val delta
        get() = sign + NanoFormatter.formatDouble((instrumentFull?.last ?: 0.0) * (instrumentFull?.changePct ?: 0.0) / 100, instrumentFull?.decimals ?: 0)

    val percent
        get() = sign + NanoFormatter.formatDouble((instrumentFull?.changePct ?: 0.0), 2)

    val buyPrice
        get() = NanoFormatter.formatDouble(instrumentFull?.bid ?: 0.0, instrumentFull?.decimals ?: 0)

    val sellPrice
        get() = NanoFormatter.formatDouble(instrumentFull?.offer ?: 0.0, instrumentFull?.decimals ?: 0)

    /**
     * A zero change counts as growth, yet sign adds "+" only above zero, so a flat instrument
     * shows no sign.
     */
    val isGrowth
        get() = (instrumentFull?.changePct ?: 0.0) >= 0.0

    private val sign
        get() = if ((instrumentFull?.changePct ?: 0.0) > 0.0) "+" else ""

    /**
     * An eight-zero string is treated as no date.
     */
    fun hasDividend() = instrumentFull?.dividendDate?.isNotEmpty() == true && instrumentFull?.dividendValue != null && instrumentFull?.dividendDate != "00000000"
    fun hasCoupon() = instrumentFull?.nextCoupon?.isNotEmpty() == true && instrumentFull?.couponValue != null && instrumentFull?.couponPeriod != null && instrumentFull?.nextCoupon != "00000000"

    fun getDividendDate(): String {
        val dividendDateStr = instrumentFull?.dividendDate ?: ""
        // Reorders an eight-character yyyyMMdd string into dd.MM.yyyy; any other length yields an
        // empty string.
        return if (dividendDateStr.length == 8) "${dividendDateStr.substring(6, 8)}.${dividendDateStr.substring(4, 6)}.${dividendDateStr.substring(0, 4)}"
        else ""
    }

    /**
     * Uses a comma as the decimal separator, so 12.5 becomes "12,5".
     */
    fun getDividendValue() = (instrumentFull?.dividendValue ?: 0.0).toString().replace(".", ",")

    fun getCouponDate(): String {
        val couponDateStr = instrumentFull?.nextCoupon ?: ""
        return if (couponDateStr.length == 8) "${couponDateStr.substring(6, 8)}.${couponDateStr.substring(4, 6)}.${couponDateStr.substring(0, 4)}"
        else ""
    }

    fun getCouponValue() = (instrumentFull?.couponValue ?: 0.0).toString().replace(".", ",")

    fun getCouponPeriod() = (instrumentFull?.couponPeriod ?: 0).toString()

    fun allBid() = instrumentFull?.allBid ?: 0L

    fun allOffer() = instrumentFull?.allOffer ?: 0L

}
