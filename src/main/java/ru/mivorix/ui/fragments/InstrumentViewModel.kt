/*
 * Exposes database-backed LiveData for one instrument, keyed by the constructor data cast to
 * String. The instrument rows are queried with the key as given, while bids and chart points use
 * the trimmed key. The two request methods only pass the key to subjects on app.networkApi and do
 * not touch the LiveData fields.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ru.mivorix.App
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull2

class InstrumentViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    var instrument: LiveData<List<InstrumentFull2>>
    var allBids: LiveData<List<Bid>>
    var allChart: LiveData<List<Chart>>

    /**
     * All three queries are created once, at construction, so later changes to the key are not
     * seen.
     */
    init {
        instrument = CoreDatabase.getDatabase(app).coreDao()
            .getInstrumentByKey((data as String))

        allBids = CoreDatabase.getDatabase(app).appDao()
            .getAllBids2((data as String).trim())

        allChart = CoreDatabase.getDatabase(app).appDao()
            .getAllChart((data as String).trim())
    }

    fun getBidsForInstrument() {
        val instrument = data as String
        Log.d("AAA", "getBidsForInstrument: <$instrument>")
        // The key is sent untrimmed, with the angle brackets in the log exposing any surrounding
        // spaces.
        app.networkApi.selectInstrumentForBids.onNext(instrument)
    }

    fun getChartForInstrument() {
        val instrument = data as String
        Log.d("AAA", "getChartForInstrument: <$instrument>")
        app.networkApi.selectInstrumentForChart.onNext(instrument)
    }

}
