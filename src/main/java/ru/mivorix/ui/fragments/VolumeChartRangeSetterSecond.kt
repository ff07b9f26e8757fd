/*
 * Copies a non-null visible time range onto the volume chart's time scale; a null chart or scale
 * skips it.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.series.models.TimeRange

class VolumeChartRangeSetterSecond(private val fragment: ChartFragment3) : (TimeRange?) -> Unit {

    override fun invoke(visibleTimeRange: TimeRange?) {
        visibleTimeRange?.let {
            fragment.volumnChartApi?.timeScale?.setVisibleRange(it)
        }
    }
}
