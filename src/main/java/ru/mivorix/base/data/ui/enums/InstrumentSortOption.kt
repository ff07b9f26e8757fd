/*
 * Instrument sort keys whose toString returns localized labels from the application context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class InstrumentSortOption {
    NAME, PRICE, PERCENT;

    override fun toString(): String {
        return forDialog(App.instance.applicationContext)
    }
}
