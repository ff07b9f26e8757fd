/*
 * Orders series points by their nested time.date.time value, ascending; negative when first is
 * earlier.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.common.SeriesData

object SeriesDataTimeComparator : (SeriesData, SeriesData) -> Int {
    override fun invoke(first: SeriesData, second: SeriesData): Int =
        first.time.date.time
            .compareTo(second.time.date.time)
}
