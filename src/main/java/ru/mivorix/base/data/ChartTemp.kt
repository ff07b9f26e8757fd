/*
 * Holds a mutable candle for one aligned time slot, with a last price, a summed quantity, and
 * open, high and low values. Companion builders parse raw or string rows, or rebucket a stored
 * Chart, and each truncates times down to a multiple of an interval. setNextData then folds later
 * records into the candle, and toChart writes it back as a row keyed by table name and time.
 */
package ru.mivorix.base.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.mivorix.base.data.factories.DataType
import ru.mivorix.base.data.factories.fromString

class ChartTemp(var time: Long,
                var price: Double,
                var quantity: Long) {

    /**
     * These start at the first price, so a one-trade candle is flat, and the six-argument
     * constructor overwrites them.
     */
    var open: Double = price
    var high: Double = price
    var low: Double = price

    constructor(time: Long,
                price: Double,
                quantity: Long,
                open: Double,
                high: Double,
                low: Double) : this(time, price, quantity) {
        this.time = time
        this.price = price
        this.quantity = quantity
        this.open = open
        this.high = high
        this.low = low
    }

    /**
     * The last price wins as close and quantities add, while open stays the first. High and low
     * widen only by the other candle's price, not by its own high and low.
     */
    fun setNextData(other: ChartTemp) {
        price = other.price
        quantity += other.quantity
        if (high < other.price) {
            high = other.price
        }
        if (low > other.price) {
            low = other.price
        }
    }

    /** Merges a later record the same way, widening high and low by the record's own. */
    fun setNextData(price: Double, quantity: Long, high: Double, low: Double) {
        this.price = price
        this.quantity += quantity
        if (this.high < high) {
            this.high = high
        }
        if (this.low > low) {
            this.low = low
        }
    }

    /**
     * The id joins table name and time, so table t1 at time 60000 gives id t160000, which yields
     * one row per table and slot.
     */
    fun toChart(tableName: String): Chart {
        return Chart(
            id = "$tableName$time",
            key = tableName,
            price = price,
            quantity = quantity,
            time = time,
            open = open,
            high = high,
            low = low
        )
    }

    val asDate: Date
        get() = Date(time)

    val asDateStr: String
        get() = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).format(asDate)

    companion object {

        fun alignTime(time: Date, msec: Int): Date {
            // Integer division truncates, so 12345 with 1000 gives 12000, and negative times round
            // toward zero.
            return Date(time.time / msec * msec)
        }

        fun alignTime2(time: Long, msec: Int): Date {
            return Date(time / msec * msec)
        }

        fun alignTime(time: Date, msec: Long): Date {
            return Date(time.time / msec * msec)
        }

        // Price sits at index 0, quantity at 1 and a Date at 2, and the time is cut to whole
        // seconds.
        fun fromData(data: Array<Any?>, tableName: String): ChartTemp {
            return ChartTemp(
                alignTime(data[2] as Date, 1000).time,
                data[0] as Double,
                data[1] as Long
            )
        }

        // The string layout keeps price at 0 and quantity at 1 but puts time at 4, parsed as
        // HHMMSS, and decimals goes to every parse.
        fun fromStringData(data: Array<String>, tableName: String, decimals: Int): ChartTemp {
            return ChartTemp(
                alignTime(fromString(DataType.TIME_HHMMSS, data[4], decimals) as Date, 1000).time,
                fromString(DataType.DECIMAL_AS_DOUBLE, data[0], decimals) as Double,
                fromString(DataType.LONG, data[1], decimals) as Long
            )
        }

        // This rebuckets a stored row: time 125000 with interval 60000 becomes 120000, and every
        // other field is copied.
        fun fromChart(chart: Chart, timeInterval: Long): ChartTemp {
            return ChartTemp(
                time = chart.time / timeInterval * timeInterval,
                price = chart.price,
                quantity = chart.quantity,
                open = chart.open,
                high = chart.high,
                low = chart.low
            )
        }
    }
}
