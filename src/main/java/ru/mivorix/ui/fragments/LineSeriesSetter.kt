/*
 * Sets data.list as LineData points on the created series, then calls onSeriesCreated with that
 * series.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.LineData

class LineSeriesSetter(private val data: Data, private val onSeriesCreated: (SeriesApi) -> Unit) : (SeriesApi) -> Unit {
    override fun invoke(api: SeriesApi) {
        // Any element that is not LineData makes the cast throw.
        api.setData(data.list.map { it as LineData })
        onSeriesCreated(api)
    }
}
