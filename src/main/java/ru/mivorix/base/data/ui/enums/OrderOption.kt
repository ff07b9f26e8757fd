/*
 * Order choices whose toString returns localized labels through the application context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class OrderOption {
    NEW, CHANGE, WITHDRAW;

    override fun toString(): String {
        return forDialog(App.instance.applicationContext)
    }
}
