/*
 * Gives each interval a localized label and a length in milliseconds; both are exhaustive whens,
 * so a new constant needs an entry in each.
 */
@file:JvmName("IntervalOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun IntervalOption.forDialog(context: Context): String {
    return when(this){
        IntervalOption.ONE_SECOND -> context.getString(R.string.interval_one_sec)
        IntervalOption.FIVE_SECONDS -> context.getString(R.string.interval_five_sec)
        IntervalOption.TEN_SECONDS -> context.getString(R.string.interval_ten_sec)
        IntervalOption.ONE_MINUTE -> context.getString(R.string.interval_one_min)
    }
}

/**
 * Converts to milliseconds, e.g. ONE_MINUTE is 60 × 1000 = 60,000.
 */
fun IntervalOption.asMillis(): Long {
    return when(this) {
        IntervalOption.ONE_SECOND -> 1000L
        IntervalOption.FIVE_SECONDS -> 5000L
        IntervalOption.TEN_SECONDS -> 10000L
        IntervalOption.ONE_MINUTE -> 60000L
    }
}
