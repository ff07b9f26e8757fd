/*
 * Loads bar points from data.list into a newly created chart series, then passes that series on to
 * onSeriesCreated.
 */
package ru.mivorix.ui.fragments

import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.BarData

class BarSeriesSetter(private val data: Data, private val onSeriesCreated: (SeriesApi) -> Unit) : (SeriesApi) -> Unit {
    override fun invoke(api: SeriesApi) {
        // Every element must be BarData, or the cast throws before the callback runs.
        api.setData(data.list.map { it as BarData})
        onSeriesCreated(api)
    }
}
