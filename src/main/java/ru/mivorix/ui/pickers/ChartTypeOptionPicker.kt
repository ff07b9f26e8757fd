/*
 * Builds a checkbox picker dialog over all ChartTypeOption values, with a title separator; the
 * withTarget factory presets the chosen option and titles.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.R
import ru.mivorix.base.data.ui.enums.ChartTypeOption
import ru.mivorix.base.data.ui.enums.forDialog

class ChartTypeOptionPicker : EnumPickerDialogFragment<ChartTypeOption>() {

    override var selected: ChartTypeOption? = null
    override val values = ChartTypeOption.values()
    /**
     * requireContext is resolved only when the lambda runs, so formatting works only while the
     * fragment is attached.
     */
    override val formatter: (ChartTypeOption) -> String = { option -> option.forDialog(requireContext()) }
    override val withCheckboxes = true

    override var title1: String = ""
    override var title2 = ""
    override var title3 = ""

    override val showTitleSeparator = true

    override var hasFirstEdit = false
        private set

    companion object {

        const val TAG = "ChartTypeOptionPicker"

        /**
         * The target fragment and request code are registered on the new picker before it is
         * returned; title3 stays empty.
         */
        fun withTarget(target: Fragment, targetRequestCode: Int, selectedOption: ChartTypeOption) =
            ChartTypeOptionPicker().apply {
                selected = selectedOption
                title1 = target.getString(R.string.settings_graph_view)
                title2 = target.getString(R.string.settings_graph_view_hint)
                setTargetFragment(target, targetRequestCode)
            }

    }
}
