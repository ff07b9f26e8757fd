/*
 * Chart styles; toString returns the localized label through the application context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class ChartTypeOption {
    LINE, CANDLE;

    override fun toString(): String {
        return forDialog(App.instance.applicationContext)
    }
}
