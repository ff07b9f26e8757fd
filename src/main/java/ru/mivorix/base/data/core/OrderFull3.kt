/*
 * Holds the same order view as OrderFull, but on top of the flat OrderFull2 row, whose secKey and
 * secCode drive the Room relations to instruments, securities and members positions. Display
 * getters read only the first linked instrument. Name and board return empty strings without one,
 * while the date, time and price getters need order and, for price, an instrument, and throw
 * otherwise.
 */
package ru.mivorix.base.data.core

import androidx.room.Embedded
import androidx.room.Relation

import android.util.Log
import java.math.BigDecimal
import java.util.regex.Pattern
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.Security
import ru.mivorix.utils.NanoFormatter

data class OrderFull3(
    @Embedded var order: OrderFull2? = null,
    @Relation(parentColumn = "secKey", entityColumn = "key")
    var instrument: List<Instrument>? = null,
    @Relation(parentColumn = "secKey", entityColumn = "pk")
    var security: List<Security>? = null,
    @Relation(parentColumn = "secCode", entityColumn = "secCode")
    var membersPositions: List<MembersPositions>? = null,
) {
    /**
     * Lists the four properties under the label OrderFull instead of the generated data-class
     * text.
     */
    override fun toString(): String {
        return "OrderFull(order=" + order + ", instrument=" + instrument + ", security=" + security +
                ", membersPositions=" + membersPositions + ")"
    }

    fun getInstrumentName(): String {
        instrument?.let {
            if(it.isNotEmpty()){
                return it[0].name + " (" + it[0].trimmedCode + ")"
            }
        }
        return ""
    }

    fun getBoardName(): String {
        instrument?.let {
            if(it.isNotEmpty()){
                return it[0].boardName
            }
        }
        return ""
    }

    fun getOrderTime(): String {
        val patternTime = Pattern.compile("(\\d\\d:\\d\\d:\\d\\d)")
        // Returns the first hh:mm:ss run in orderTime, for example "T09:05:00Z" gives "09:05:00",
        // or an empty string if none is found.
        val matcher = patternTime.matcher(order!!.orderTime)
        if(matcher.find()){
            matcher.group()?.let {
                return it
            }
        }

        return ""
    }

    // orderDate is stored as yyyyMMdd
    fun getDateNormal(): String {
        val date = order!!.orderDate
        val year = date.substring(0, 4)
        val month = date.substring(4, 6)
        val day = date.substring(6, 8)
        return day + "." + month + "." + year
    }

    fun getOrderFullTime(): String {
        val patternTime = Pattern.compile("(\\d\\d:\\d\\d:\\d\\d)")
        val matcher = patternTime.matcher(order!!.orderTime)
        // Without a time match the result is the date followed by a trailing space.
        val time = if(matcher.find()){
            matcher.group()
        } else {
            ""
        }
        return getDateNormal() + " " + time
    }

    fun getOrderPrice(): String {
        Log.d("AAA", "lot size: ${instrument!![0].lotSize}")
        Log.d("AAA", "decimals: ${instrument!![0].decimals}")
        val v2 = order!!.price/instrument!![0].lotSize
        Log.d("AAA", "v2: ${NanoFormatter.formatDouble(v2, instrument!![0].decimals)}")
        // price is a Double here, so toLong drops its fraction before scaling by decimals: 12345.0
        // with decimals 2 becomes 123.45, and 99.9 becomes 0.99.
        return NanoFormatter.formatDouble(BigDecimal.valueOf(order!!.price.toLong(), instrument!![0].decimals).toDouble(), instrument!![0].decimals)
    }

    fun getOrderPriceAsDouble(): Double {
        return BigDecimal.valueOf(order!!.price.toLong(), instrument!![0].decimals).toDouble()
    }
}
