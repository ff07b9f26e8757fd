/*
 * Stores each non-null visible time range on the fragment, so lastTimeRange keeps the most recent
 * non-null value.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.models.TimeRange

class FragmentTimeRangeSaver(private val fragment: ChartFragment3) : (TimeRange?) -> Unit {

    override fun invoke(visibleTimeRange: TimeRange?) {
        // A null range is ignored rather than clearing the saved one.
        visibleTimeRange?.let {
            fragment.lastTimeRange = visibleTimeRange
        }
    }
}
