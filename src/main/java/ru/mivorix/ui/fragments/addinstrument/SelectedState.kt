/*
 * Holds one combined input for the instrument query: board types, already selected keys, search
 * text and sort filter.
 */
package ru.mivorix.ui.fragments.addinstrument

import ru.mivorix.base.data.ui.InstrumentFilter

data class SelectedState(
    val types: List<String>,
    val alreadySelected: List<String>,
    val search: String,
    val sort: InstrumentFilter
) {
    override fun toString(): String {
        return "SelectedState(types=$types, alreadySelected=$alreadySelected, search='$search', sort=$sort)"
    }
}
