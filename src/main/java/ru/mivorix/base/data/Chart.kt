/*
 * Defines a Room entity for the chart table, with one price point per row holding a quantity, an
 * epoch-millisecond time, and open, high and low values that default to NaN when not given. It
 * renders its time as English date text and converts to a mutable ChartTemp for merging.
 */
package ru.mivorix.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val fOpen = Double.NaN

private val fHigh = Double.NaN

private val fLow = Double.NaN

@Entity(tableName = "chart")
data class Chart constructor(
    @PrimaryKey val id: String,
    val key: String,
    val price: Double,
    val quantity: Long,
    val time: Long,
    val open: Double = fOpen,
    val high: Double = fHigh,
    val low: Double = fLow,
) {
    val asDate: Date
        get() = Date(time)

    /**
     * A new formatter is built on each read, so the value follows the default time zone.
     */
    val asDateStr: String
        get() = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).format(asDate)

    fun asChartTemp(): ChartTemp {
        return ChartTemp(time, price, quantity, open, high, low)
    }

    override fun toString(): String {
        return "Chart(id='$id', key='$key', price=$price, quantity=$quantity, time=$time, open=$open, high=$high, low=$low)"
    }
}
