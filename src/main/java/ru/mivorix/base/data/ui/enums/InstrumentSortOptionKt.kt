/*
 * Turns each sort key into its localized label; PERCENT shows the sort_by_change string, so the
 * constant and resource names differ.
 */
@file:JvmName("InstrumentSortOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun InstrumentSortOption.forDialog(context: Context): String {
    return when (this){
        InstrumentSortOption.NAME -> context.getString(R.string.sort_by_name)
        InstrumentSortOption.PRICE -> context.getString(R.string.sort_by_price)
        InstrumentSortOption.PERCENT -> context.getString(R.string.sort_by_change)
    }
}
