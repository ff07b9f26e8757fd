/*
 * Holds chart state for one instrument. The constructor subscribes to three database streams:
 * system time, the selected instrument and its chart rows. It posts the instrument and the
 * time-gated chart list to LiveData. The `data` argument must be an InstrumentInfo, since it is
 * cast wherever its code is needed. getChartData groups raw Chart rows into step buckets, then
 * toCurrentDate moves them onto today and sorts them. onCleared pushes the instrument code to the
 * network API and disposes all three subscriptions.
 */
package ru.mivorix.ui.fragments

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.ui.InstrumentFilter
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.ChartTypeOption
import ru.mivorix.base.data.ui.enums.getMillis

class ChartViewModel(
    val app: App,
    val data: Any
) : AndroidViewModel(app) {

    /**
     * Posted from subscription threads with postValue and exposed read-only through allChart.
     */
    private val _allChart = MutableLiveData<List<Chart>>()
    val allChart: LiveData<List<Chart>> = _allChart

    /**
     * Holds the first instrument matching the code and is exposed read-only through instrument.
     */
    private val _instrument = MutableLiveData<InstrumentFull3>()
    val instrument: LiveData<InstrumentFull3> = _instrument

    /**
     * These are assigned in init and kept so that finit can end the three database subscriptions.
     */
    val sysTimeDisposable: Disposable
    val instrumentDisposable: Disposable
    val allChartDisposable: Disposable

    /**
     * Only the system time stream's error handler sets this, and it sets it to false.
     */
    private var stockOpened: ObservableBoolean = ObservableBoolean()

    /**
     * Initialised in init from app settings.
     */
    var chartStep: ChartStepOption

    // Фильтр
    val filter1 = InstrumentFilter(
        name = app.getString(R.string.chart_type_candle),
        selected = app.settings.chartType == ChartTypeOption.CANDLE
    )

    /**
     * Like filter1 for CANDLE, this starts selected only when the saved chart type is LINE, so at
     * most one of the two starts selected.
     */
    val filter2 = InstrumentFilter(
        name = app.getString(R.string.chart_type_line),
        selected = app.settings.chartType == ChartTypeOption.LINE
    )

    /**
     * Starts unselected whatever the settings say, and filter3Changed toggles it.
     */
    val filter3 = InstrumentFilter(
        name = app.getString(R.string.chart_type_bar),
        selected = false
    )

    /**
     * Takes InstrumentFilter's default selection and is toggled by filter4Changed.
     */
    val filter4 = InstrumentFilter(
        name = "Данные"
    )

    init {
        val systemTimeFlow = CoreDatabase.getDatabase(app)
            .appDao().getAllSystemTime()
            .observeOn(Schedulers.computation())

        // An error on the system time stream clears stockOpened.
        sysTimeDisposable = systemTimeFlow
            .subscribe(
                {
                    app.isConnected()
                },
                { stockOpened.set(false) }
            )

        // Emits lists of rows matching the code, and the cast throws if data is not an
        // InstrumentInfo.
        val instrumentFlow = CoreDatabase.getDatabase(app)
            .selectedInstrumentDao()
            .getInstrumentByKey((data as InstrumentInfo).code)
            .observeOn(Schedulers.computation())

        instrumentDisposable = instrumentFlow
            .subscribe {
                // Only the first match is posted, and an empty emission leaves the previous value
                // in place.
                if (it.isNotEmpty()) _instrument.postValue(
                    it[0]
                )
            }

        chartStep = app.settings.chartStep

        // Each emission of chart rows passes through getCurrentValues before it is posted.
        allChartDisposable = CoreDatabase.getDatabase(app)
            .appDao().getAllChart2((data as InstrumentInfo).code)
            .subscribe {
                _allChart.postValue(
                    getCurrentValues(it)
                )
            }
    }

    /**
     * Returns a new empty list before 10:00 Moscow time and the input otherwise, so 09:59 gives an
     * empty list and 10:00 gives the list unchanged. Any exception returns the input.
     */
    fun getCurrentValues(list: List<Chart>): List<Chart> {
        try {
            val now = DateTime.now(DateTimeZone.forID("Europe/Moscow"))
            return if (now.hourOfDay < 10) {
                arrayListOf()
            } else {
                list
            }

        } catch (e: Exception) {
            // Логго пока нет
            return list
        }
    }

    /**
     * An index of 1 selects candle and 2 selects line, while any other value clears both and
     * leaves filter3 and filter4 alone.
     */
    fun filterChanged(index: Int) {
        filter1.selected = index == 1
        filter2.selected = index == 2
    }

    fun filter3Changed() {
        filter3.selected = !filter3.selected
    }

    fun filter4Changed() {
        filter4.selected = !filter4.selected
    }

    /**
     * Moves each point onto today's year and day of year, keeps its time of day and adds three
     * hours, so 12:00 on an earlier day becomes 15:00 today.
     */
    fun toCurrentDate(values: List<ChartTemp>): List<ChartTemp> {
        val list = arrayListOf<ChartTemp>()
        val newNow = DateTime.now()

        var time = 0L

        values.forEach {
            var dateTime = DateTime(it.time)

            // Переносим точку на текущий день и сдвигаем на 3 часа
            dateTime = dateTime.plusYears(newNow.year - dateTime.year)
            dateTime = dateTime.plusDays(newNow.dayOfYear - dateTime.dayOfYear)
            dateTime = dateTime.plusHours(3)
            // Writes the shifted time back into the input element as well, which changes the
            // caller's list.
            it.time = dateTime.millis

            if (it.time > time) time = it.time

            list.add(
                ChartTemp(
                    dateTime.millis,
                    it.price,
                    it.quantity,
                    it.open,
                    it.high,
                    it.low
                )
            )
        }

        // Sorts ascending by shifted time, because points from different days can land out of
        // order once they share one day.
        Collections.sort(list) { first, second -> first.time.compareTo(second.time) }

        if (list.isNotEmpty()) {
        }

        return list
    }

    /**
     * Создание данных для графика
     *
     * [values] - Данные, которые группируются по шагу [chartStepOption]
     *
     * @return [chartTemps]
     */
    fun getChartData(values: List<Chart>, chartStepOption: ChartStepOption): List<ChartTemp> {
        val chartTemps = arrayListOf<ChartTemp>()

        var chartTemp: ChartTemp? = null

        // The step length in milliseconds is the bucket width.
        val time = chartStepOption.getMillis()

        // Expects rows in time order, where each row either joins the current bucket or starts a
        // new one. A row that returns to an earlier bucket makes a second bucket.
        values.forEach {

            chartTemp?.let { temp ->

                if (it.time / time * time == temp.time / time * time) {
                    // Rows share a bucket when their floored times match: with a 60000 ms step,
                    // 125000 and 170000 both floor to 120000 and merge.
                    temp.setNextData(it.price, it.quantity, it.high, it.low)
                } else {
                    // The `!!` throws if fromChart returns null, and open takes the previous
                    // bucket's price so the new bucket starts where the last ended.
                    val newTemp = ChartTemp.fromChart(it, time)!!
                    newTemp.open = temp.price
                    chartTemps.add(newTemp)

                    chartTemp = newTemp
                }

            } ?: run {
                // The first row starts the first bucket, with no open copied from a predecessor.
                val newTemp = ChartTemp.fromChart(it, time)!!
                chartTemps.add(newTemp)
                chartTemp = newTemp
            }
        }

        // Buckets come back moved onto today and sorted.
        return toCurrentDate(chartTemps)
    }

    /**
     * Pushes the code to unsetInstrumentForChart first, then disposes the three subscriptions.
     */
    private fun finit() {
        app.networkApi.unsetInstrumentForChart
            .onNext((data as InstrumentInfo).code)

        sysTimeDisposable.dispose()
        instrumentDisposable.dispose()
        allChartDisposable.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs the teardown once, when the ViewModel is cleared.
        finit()
    }
}
