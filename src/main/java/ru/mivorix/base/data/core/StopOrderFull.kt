/*
 * Room result object that joins a stop order with rows whose key columns match its secKey or
 * secCode, and turns the order's raw fields into display strings and numbers. Most getters
 * dereference stopOrder with !!, and the four price getters also read the first instrument row, so
 * both must be loaded before those getters are called.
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
import ru.mivorix.base.data.StopOrder
import ru.mivorix.utils.NanoFormatter

/**
 * Each relation list holds every matching row, and the getters below only ever look at index 0.
 */
data class StopOrderFull(
        @Embedded var stopOrder: StopOrder? = null,
        @Relation(parentColumn = "secKey", entityColumn = "key")
        var instrument: List<Instrument>? = null,
        @Relation(parentColumn = "secKey", entityColumn = "pk")
        var security: List<Security>? = null,
        @Relation(parentColumn = "secCode", entityColumn = "secCode")
        var membersPositions: List<MembersPositions>? = null
) {
    /**
     * Builds the name followed by the trimmed code in brackets, or returns an empty string when no
     * instrument row is attached.
     */
    fun getInstrumentName(): String {
        return if (instrument.isNullOrEmpty()) "" else instrument!![0].name +
                " (${instrument!![0].trimmedCode})"
    }
    fun getBoardName(): String {
        return if (instrument.isNullOrEmpty()) "" else instrument!![0].boardName
    }

    /**
     * Picks the first hh:mm:ss group found anywhere in time, or an empty string if none appears.
     */
    fun getStopOrderTime(): String {
        val regex: Regex = Regex("(\\d\\d:\\d\\d:\\d\\d)")
        val match: MatchResult? = regex.find(stopOrder!!.time)
        return match?.value ?: ""
    }

    /**
     * Keeps the first 15 characters of stopDate; coerceAtMost returns shorter strings whole
     * instead of throwing.
     */
    fun getStopOrderStopDate(): String {
        return stopOrder!!.stopDate.substring(0, 15.coerceAtMost(stopOrder!!.stopDate.length))
    }

    /**
     * Reorders an eight-digit year-month-day string to dd.MM.yyyy by slicing characters 6–8, 4–6
     * and 0–4, so date needs at least eight characters.
     */
    fun getDateNormal(): String {
        val date = stopOrder!!.date
        val normalDate = String.format("%s.%s.%s", date.substring(6, 8), date.substring(4, 6), date.substring(0, 4))
        return normalDate
    }
    fun getStopDateNormal(): String {
        val stopDateNormal = String.format(
                "%s.%s.%s",
                stopOrder!!.stopDate.substring(6, 8),
                stopOrder!!.stopDate.substring(4, 6),
                stopOrder!!.stopDate.substring(0, 4)
        )
        return stopDateNormal
    }

    fun getOrderFullTime(): String {
        val regex: Regex = Regex("(\\d\\d:\\d\\d:\\d\\d)")
        val match: MatchResult? = regex.find(stopOrder!!.time)
        return getDateNormal()
    }

    /**
     * Example: a price of 12345.0 with decimals 2 becomes unscaled 12345 at scale 2, which gives
     * 123.45 before it is formatted with two decimals; toLong drops any fractional part of the
     * stored Double.
     */
    fun getOrderPrice(): String {
        Log.d("AAA", "lot size: ${instrument!![0].lotSize}")
        Log.d("AAA", "decimals: ${instrument!![0].decimals}")

        Log.d("AAA", "v2: ${NanoFormatter.formatDouble(stopOrder!!.price, instrument!![0].decimals)}")

        // The price is an unscaled integer with the instrument's number of decimals
        return NanoFormatter.formatDouble(
                BigDecimal.valueOf(
                        stopOrder!!.price.toLong(),
                        instrument!![0].decimals
                ).toDouble(),
                instrument!![0].decimals
        )
    }

    fun getPriceAsDouble(): Double {
        return BigDecimal.valueOf(
                stopOrder!!.price.toLong(),
                instrument!![0].decimals
        ).toDouble()
    }

    /**
     * Chooses buy when buySell equals "B" ignoring case, and sell for any other value.
     */
    fun getOrderCount(): String {
        return if (stopOrder!!.buySell.equals("B", true)) stopOrder!!.buy.toString()
        else stopOrder!!.sell.toString()
    }

    fun getOrderCountAsLong(): Long {
        return if (stopOrder!!.buySell.equals("B", true)) stopOrder!!.buy
        else stopOrder!!.sell
    }

    /**
     * Scales stopPrice the same way getOrderPrice scales price.
     */
    fun getOrderStopPrice(): String {
        Log.d("AAA", "lot size: ${instrument!![0].lotSize}")
        Log.d("AAA", "decimals: ${instrument!![0].decimals}")

        Log.d("AAA", "v2: ${NanoFormatter.formatDouble(stopOrder!!.price, instrument!![0].decimals)}")

        return NanoFormatter.formatDouble(
                BigDecimal.valueOf(
                        stopOrder!!.stopPrice.toLong(),
                        instrument!![0].decimals
                ).toDouble(),
                instrument!![0].decimals
        )
    }

    fun getStopPriceAsDouble(): Double {
        return BigDecimal.valueOf(
                stopOrder!!.stopPrice.toLong(),
                instrument!![0].decimals
        ).toDouble()
    }

    /**
     * An empty stopDate means the order stays active until cancelled, so the localized resource
     * text is returned instead of a date.
     */
    fun getActiveTill(): String {
        if (stopOrder!!.stopDate.isEmpty())
        return App.instance.getString(R.string.order_view_active_till_cancel)
        val stopDateNormal = String.format(
                "%s.%s.%s",
                stopOrder!!.stopDate.substring(6, 8),
                stopOrder!!.stopDate.substring(4, 6),
                stopOrder!!.stopDate.substring(0, 4)
        )
        return stopDateNormal
    }

}
