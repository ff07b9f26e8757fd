/*
 * Holds the settings screen's values as data-binding observables seeded from app.settings and
 * writes each change back to that object. Each change method first compares the new value with its
 * observable, so an unchanged value does nothing. Otherwise it sets the observable, which
 * refreshes bound views, and then the matching settings field. Changing the interval also pushes
 * its millisecond value to app.networkApi.updateInterval. Values are read only at construction, so
 * later edits to settings made elsewhere do not show here.
 */
package ru.mivorix.ui.fragments.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import ru.mivorix.App
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.ChartTypeOption
import ru.mivorix.base.data.ui.enums.IntervalOption
import ru.mivorix.base.data.ui.enums.asMillis

class SettingsViewModel(val app: App, val data: Any) : AndroidViewModel(app) {


    // Settings
    private val settings = app.settings
    /**
     * Each observable is a snapshot taken when the view model is created; the change methods below
     * keep it and settings in step.
     */
    val interval = ObservableField(settings.interval)
    val instrumentName = ObservableBoolean(settings.instrumentName)
    val countInLots = ObservableBoolean(settings.countInLots)
    val alwaysOn = ObservableBoolean(settings.alwaysOn)
    val chartStep = ObservableField(settings.chartStep)
    val chartType = ObservableField(settings.chartType)
    val loadArchive = ObservableBoolean(settings.loadArchive)
    val loadArchiveMobile = ObservableBoolean(settings.loadArchiveMobile)


    // Update Settings
    fun changeInterval(intervalOption: IntervalOption) {
        // The equality check makes picking the same interval again a no-op, so no duplicate value
        // reaches updateInterval.
        if (intervalOption != interval.get()) {
            interval.set(intervalOption)
            settings.interval = intervalOption
            // Converts the option with asMillis and emits it through onNext on the networkApi
            // updateInterval subject.
            app.networkApi.updateInterval.onNext(intervalOption.asMillis())
        }
    }
    fun changeInstrumentName(value: Boolean) {
        if (value != instrumentName.get()) {
            instrumentName.set(value)
            settings.instrumentName = value
        }
    }

    fun changeCountInLots(value: Boolean) {
        if (value != countInLots.get()) {
            countInLots.set(value)
            settings.countInLots = value
        }
    }

    fun changeAlwaysOn(value: Boolean) {
        if (value != alwaysOn.get()) {
            alwaysOn.set(value)
            settings.alwaysOn = value
        }
    }

    fun changeChartStep(chartStepOption: ChartStepOption) {
        if (chartStepOption != chartStep.get()) {
            chartStep.set(chartStepOption)
            settings.chartStep = chartStepOption
        }
    }

    fun changeChartType(chartTypeOption: ChartTypeOption) {
        if (chartTypeOption != chartType.get()) {
            chartType.set(chartTypeOption)
            settings.chartType = chartTypeOption
        }
    }

    fun changeLoadArchive(value: Boolean) {
        if (value != loadArchive.get()) {
            loadArchive.set(value)
            settings.loadArchive = value
        }
    }

    fun changeLoadArchiveMobile(value: Boolean) {
        if (value != loadArchiveMobile.get()) {
            loadArchiveMobile.set(value)
            settings.loadArchiveMobile = value
        }
    }

    private fun finit() = Unit
}
