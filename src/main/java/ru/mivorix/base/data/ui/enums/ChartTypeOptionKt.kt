/*
 * Maps each chart style to its localized label; the exhaustive when forces a new constant to get
 * one.
 */
@file:JvmName("ChartTypeOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun ChartTypeOption.forDialog(context: Context): String {
    return when(this) {
        ChartTypeOption.LINE -> context.getString(R.string.chart_type_line)
        ChartTypeOption.CANDLE -> context.getString(R.string.chart_type_candle)
    }
}
