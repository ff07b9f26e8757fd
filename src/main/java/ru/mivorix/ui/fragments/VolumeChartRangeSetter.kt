/*
 * Applies a visible time range to the fragment's volume chart time scale; nothing happens if the
 * range, volumnChartApi or timeScale is null.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.models.TimeRange

class VolumeChartRangeSetter (private val fragment: ChartFragment3) : (TimeRange?) -> Unit {

    override fun invoke(visibleTimeRange: TimeRange?) {
        visibleTimeRange?.let {
            fragment.volumnChartApi?.timeScale?.setVisibleRange(it)
        }
    }
}
