/*
 * Immutable snapshot of selected instruments, search text and sort filter.
 */
package ru.mivorix.ui.fragments.stockprice

import ru.mivorix.base.data.ui.InstrumentFilter

data class SelectedState(
    val selectedInstruments: List<String>,
    val search: String,
    val sort: InstrumentFilter
)
