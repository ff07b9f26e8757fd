/*
 * Maps each order option to its localized action label through the supplied Context; the
 * exhaustive when means a new constant fails to compile until it is mapped here.
 */
@file:JvmName("OrderOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun OrderOption.forDialog(context: Context): String {
    return when(this) {
        OrderOption.NEW -> context.getString(R.string.order_action_new)
        OrderOption.CHANGE -> context.getString(R.string.order_action_change)
        OrderOption.WITHDRAW -> context.getString(R.string.order_action_withdraw)
    }
}
