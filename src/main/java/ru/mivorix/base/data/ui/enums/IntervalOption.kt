/*
 * Time interval choices; toString returns the localized label through the application context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class IntervalOption {
    ONE_SECOND, FIVE_SECONDS, TEN_SECONDS, ONE_MINUTE;

    override fun toString(): String {
        return forDialog(App.instance.applicationContext)
    }

}
