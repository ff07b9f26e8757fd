/*
 * Room fills this holder with one StopOrderFull2 row plus the Instrument, Security and
 * MembersPositions rows whose keys match its secKey or secCode, and its methods turn the order's
 * raw fields into display strings and numbers. Prices are read as unscaled integers and shifted by
 * the first instrument's decimals. Every method but getInstrumentName and getBoardName
 * dereferences stopOrder with !!, and the price getters also index instrument[0], so they throw if
 * the row or instrument list is missing.
 */
package ru.mivorix.base.data.core

import androidx.room.Embedded
import androidx.room.Relation

import android.util.Log
import java.math.BigDecimal
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.Security
import ru.mivorix.utils.NanoFormatter

data class StopOrderFull3 (
    @Embedded var stopOrder: StopOrderFull2? = null,
    @Relation(parentColumn = "secKey", entityColumn = "key")
    var instrument: List<Instrument>? = null,
    @Relation(parentColumn = "secKey", entityColumn = "pk")
    var security: List<Security>? = null,
    @Relation(parentColumn = "secCode", entityColumn = "secCode")
    var membersPositions: List<MembersPositions>? = null
) {
    override fun toString(): String {
        return "StopOrderFull(stopOrder=$stopOrder, instrument=$instrument, security=$security, membersPositions=$membersPositions)"
    }

    fun getInstrumentName(): String {

        // Only the first matched instrument is used; a null or empty list gives "" instead of
        // throwing.
        return if (instrument?.isNotEmpty() == true) {
            "${instrument!![0].name} (${instrument!![0].trimmedCode})"
        } else {
            ""
        }
    }

    fun getBoardName(): String {
        return if (instrument?.isNotEmpty() == true) {
            instrument!![0].boardName
        } else {
            ""
        }
    }

    fun getStopOrderTime(): String {
        // Takes the first hh:mm:ss run found anywhere in time, so "x 09:05:30.7" gives "09:05:30";
        // with no match the result is "".
        val matchResult = "(\\d\\d:\\d\\d:\\d\\d)".toRegex().find(stopOrder!!.time)
        return if (matchResult != null) {
            matchResult.value
        } else {
            ""
        }
    }

    fun getStopOrderStopDate(): String {
        val normalDate = stopOrder!!.stopDate
        // Keeps at most the first 15 characters, and shorter values come back whole, so this never
        // throws on length.
        val normalLength = normalDate.length.coerceAtMost(15)
        return normalDate.substring(0, normalLength)
    }

    // yyyyMMdd -> dd.MM.yyyy
    fun getDateNormal(): String {
        // A date shorter than 8 characters makes substring throw StringIndexOutOfBoundsException.
        val normalDate = stopOrder!!.date
        return String.format("%s.%s.%s", normalDate.substring(6, 8),
            normalDate.substring(4, 6),
            normalDate.substring(0, 4))
    }

    fun getStopDateNormal(): String {
        val normalDate = stopOrder!!.stopDate
        return String.format("%s.%s.%s", normalDate.substring(6, 8),
            normalDate.substring(4, 6),
            normalDate.substring(0, 4))
    }

    fun getOrderFullTime(): String {
        "(\\d\\d:\\d\\d:\\d\\d)".toRegex().find(stopOrder!!.time)
        return getDateNormal()
    }

    fun getOrderPrice(): String {
        Log.d("AAA", "lot size: ${instrument!![0].lotSize}")
        Log.d("AAA", "decimals: ${instrument!![0].decimals}")
        val v2 = stopOrder!!.price
        Log.d("AAA", "v2: ${NanoFormatter.formatDouble(v2, instrument!![0].decimals)}")
        // The stored price is an unscaled integer: price 12345 with decimals 2 becomes 123.45,
        // which is then formatted with 2 decimals. toLong drops any fractional part first.
        return NanoFormatter.formatDouble(BigDecimal.valueOf(stopOrder!!.price.toLong(), instrument!![0].decimals).toDouble(),
            instrument!![0].decimals
        )
    }

    fun getPriceAsDouble(): Double {
        // Same scaling as getOrderPrice, returned as a number for calculations.
        return BigDecimal.valueOf(stopOrder!!.price.toLong(), instrument!![0].decimals).toDouble()
    }

    fun getOrderCount(): String {
        // "B" in either case picks the buy quantity; any other value, empty included, picks sell.
        val count = if (stopOrder!!.buySell.equals("B", ignoreCase = true)) {
            stopOrder!!.buy
        } else {
            stopOrder!!.sell
        }
        return count.toString()
    }

    fun getOrderCountAsLong(): Long {
        return if (stopOrder!!.buySell.equals("B", ignoreCase = true)) {
            stopOrder!!.buy
        } else {
            stopOrder!!.sell
        }
    }

    fun getOrderStopPrice(): String {
        Log.d("AAA", "lot size: ${instrument!![0].lotSize}")
        Log.d("AAA", "decimals: ${instrument!![0].decimals}")
        val v2 = stopOrder!!.price
        Log.d("AAA", "v2: ${NanoFormatter.formatDouble(v2, instrument!![0].decimals)}")
        return NanoFormatter.formatDouble(BigDecimal.valueOf(stopOrder!!.stopPrice.toLong(), instrument!![0].decimals).toDouble(),
            instrument!![0].decimals
        )
    }

    fun getStopPriceAsDouble(): Double {
        // stopPrice is scaled by the instrument's decimals exactly like price.
        return BigDecimal.valueOf(stopOrder!!.stopPrice.toLong(), instrument!![0].decimals).toDouble()
    }


    fun getActiveTill(): String {
        val dateStr = stopOrder!!.stopDate
        // An empty stopDate means the order has no end date, so the localized active-till-cancel
        // text is shown.
        if (dateStr.isEmpty()) {
            return App.instance.getString(R.string.order_view_active_till_cancel)
        }
        // A non-empty stopDate must hold at least 8 characters in yyyyMMdd order, or substring
        // throws.
        val dateNormal = String.format("%s.%s.%s", dateStr.substring(6, 8),
            dateStr.substring(4, 6),
            dateStr.substring(0, 4))
        return dateNormal
    }

}
