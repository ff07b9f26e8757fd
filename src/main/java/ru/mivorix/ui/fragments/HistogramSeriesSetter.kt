/*
 * Loads data.list into a newly created series as histogram points, then passes the series to
 * onSeriesCreated.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.HistogramData

class HistogramSeriesSetter(private val data: Data, private val onSeriesCreated: (SeriesApi) -> Unit) : (SeriesApi) -> Unit {
    override fun invoke(api: SeriesApi) {
        // Each element must already be HistogramData, otherwise the cast throws.
        api.setData(data.list.map { it as HistogramData })
        onSeriesCreated(api)
    }
}
