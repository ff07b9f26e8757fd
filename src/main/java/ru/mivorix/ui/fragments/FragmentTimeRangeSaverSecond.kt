/*
 * Saves the visible time range into fragment.lastTimeRange, skipping null ranges so the previous
 * value survives.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.models.TimeRange

class FragmentTimeRangeSaverSecond(private val fragment: ChartFragment3) : (TimeRange?) -> Unit {

    override fun invoke(visibleTimeRange: TimeRange?) {
        visibleTimeRange?.let {
            fragment.lastTimeRange = visibleTimeRange
        }
    }
}
