/*
 * Orders ChartTemp values by time, ascending; a negative result means first comes earlier.
 */
package ru.mivorix.ui.fragments

import ru.mivorix.base.data.ChartTemp

object ChartTempTimeComparator : (ChartTemp, ChartTemp) -> Int {
    override fun invoke(first: ChartTemp, second: ChartTemp): Int =
        first.time.compareTo(second.time)
}
