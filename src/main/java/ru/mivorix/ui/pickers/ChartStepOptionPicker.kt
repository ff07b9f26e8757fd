/*
 * Builds a checkbox picker dialog over all ChartStepOption values, with a title separator; the
 * withTarget factory fills in the preselected option and the titles.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.R
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.forDialog

class ChartStepOptionPicker : EnumPickerDialogFragment<ChartStepOption>() {

    override var selected: ChartStepOption? = null
    override val values: Array<ChartStepOption> = ChartStepOption.values()
    /**
     * The lambda calls requireContext only when it runs, so labels can be formatted only while the
     * fragment is attached.
     */
    override val formatter: (ChartStepOption) -> String = { option -> option.forDialog(requireContext()) }
    override val withCheckboxes = true

    override var title1: String = ""
    override var title2 = ""
    override var title3 = ""

    override val showTitleSeparator = true

    override var hasFirstEdit = false
        private set

    companion object {

        const val TAG = "ChartStepOptionPicker"

        /**
         * Only title1 and title2 are filled from string resources; title3 stays empty.
         */
        fun withTarget(target: Fragment, targetRequestCode: Int, selectedOption: ChartStepOption) =
            ChartStepOptionPicker().apply {
                selected = selectedOption
                title1 = target.getString(R.string.settings_step)
                title2 = target.getString(R.string.settings_step_hint)
                setTargetFragment(target, targetRequestCode)
            }

    }
}
