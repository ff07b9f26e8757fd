/*
 * Chart step sizes; toString returns each constant's localized label through the application
 * context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class ChartStepOption {
    FIVE_MINUTES, FIFTEEN_MINUTES, ONE_HOUR, FOUR_HOURS, ONE_DAY;

    override fun toString(): String {
        return forDialog(App.instance.applicationContext)
    }

}
