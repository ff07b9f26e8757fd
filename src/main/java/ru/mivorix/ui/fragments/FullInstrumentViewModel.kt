/*
 * Holds state for the instrument detail screen, where data must be the instrument code as a
 * String. That code selects the matching rows from the core database and is pushed into two
 * network subjects. The fragment calls both get methods once, and tab mirrors the selected pager
 * page.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivorix.App
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull2

class FullInstrumentViewModel(val app: App, val data: Any): AndroidViewModel(app) {
    val tab = ObservableInt(0)

    var instrument: LiveData<List<InstrumentFull2>>

    init {
        instrument = CoreDatabase.getDatabase(app).coreDao().getInstrumentByKey(data as String)
    }

    fun getBidsForInstrument() {
        // The bare cast throws ClassCastException for a non-String and smart-casts data to String
        // for onNext below.
        data as String
        Log.d("AAA", "getBidsForInstrument: <$data>")
        Schedulers.newThread().scheduleDirect {
            app.networkApi.selectInstrumentForBids.onNext(data)
        }
    }

    fun getChartForInstrument() {
        data as String
        Log.d("AAA", "getChartForInstrument: <$data>")
        // The chart selection is posted from a new thread after a three-second delay.
        Schedulers.newThread().scheduleDirect({
            app.networkApi.selectInstrumentForChart.onNext(data)
        }, 3, TimeUnit.SECONDS)

    }

}
