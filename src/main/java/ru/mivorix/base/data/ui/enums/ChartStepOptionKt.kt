/*
 * Gives each chart step a localized label, a length in milliseconds and the same length in
 * seconds. Each function is an exhaustive when, so a new constant will not compile until every
 * mapping covers it.
 */
@file:JvmName("ChartStepOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun ChartStepOption.forDialog(context: Context): String {
    return when(this) {
        ChartStepOption.FIVE_MINUTES -> context.getString(R.string.chart_step_five_minutes)
        ChartStepOption.FIFTEEN_MINUTES -> context.getString(R.string.chart_step_fifteen_minutes)
        ChartStepOption.ONE_HOUR -> context.getString(R.string.chart_step_one_hour)
        ChartStepOption.FOUR_HOURS -> context.getString(R.string.chart_step_four_hours)
        ChartStepOption.ONE_DAY -> context.getString(R.string.chart_step_one_day)
    }
}

/**
 * Step length in milliseconds, e.g. FIVE_MINUTES is 5 × 60 × 1000 = 300,000.
 */
fun ChartStepOption.getMillis(): Long {
    return when(this) {
        ChartStepOption.FIVE_MINUTES -> 300_000L
        ChartStepOption.FIFTEEN_MINUTES -> 900_000L
        ChartStepOption.ONE_HOUR -> 3600_000L
        ChartStepOption.FOUR_HOURS -> 14400_000L
        ChartStepOption.ONE_DAY -> 86400_000L
    }
}

/**
 * Each value equals getMillis divided by 1000, so edit both tables together.
 */
fun ChartStepOption.getSeconds(): Long {
    return when(this) {
        ChartStepOption.FIVE_MINUTES -> 300L
        ChartStepOption.FIFTEEN_MINUTES -> 900L
        ChartStepOption.ONE_HOUR -> 3600L
        ChartStepOption.FOUR_HOURS -> 14400L
        ChartStepOption.ONE_DAY -> 86400L
    }
}
