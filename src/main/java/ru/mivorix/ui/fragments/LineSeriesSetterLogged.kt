/*
 * Writes an error-level log entry, then loads data.list as LineData points into the created series
 * and passes it to onSeriesCreated.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.LineData

class LineSeriesSetterLogged(private val data: Data, private val onSeriesCreated: (SeriesApi) -> Unit) : (SeriesApi) -> Unit {
    override fun invoke(api: SeriesApi) {
        Log.e("AAAA", "f")
        api.setData(data.list.map { it as LineData })
        onSeriesCreated(api)
    }
}
