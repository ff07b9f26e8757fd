/*
 * Offers every IntervalOption in a dialog built on EnumPickerDialogFragment, with checkboxes and a
 * title separator turned on. withTarget presets the current option, fills the first two titles
 * from the target fragment's string resources and registers the target with its request code. The
 * third title stays empty.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.R
import ru.mivorix.base.data.ui.enums.IntervalOption
import ru.mivorix.base.data.ui.enums.forDialog

class IntervalOptionPicker: EnumPickerDialogFragment<IntervalOption>() {
    companion object {
        const val TAG = "IntervalOptionPicker"

        fun withTarget(target: Fragment,
                       targetRequestCode: Int,
                       selectedOption: IntervalOption
        ): IntervalOptionPicker {
            return IntervalOptionPicker().apply {
                selected = selectedOption
                // getString reads resources through the target's context, so withTarget must be
                // called while the target is attached.
                title1 = target.getString(R.string.settings_interval)
                title2 = target.getString(R.string.settings_interval_hint)
                setTargetFragment(target, targetRequestCode)
            }
        }
    }

    override var selected: IntervalOption? = null
    override val values: Array<IntervalOption> = IntervalOption.values()
    override val formatter: (IntervalOption) -> String =
        { it.forDialog(requireContext()) }
    override val withCheckboxes: Boolean
        get() = true
    override val hasFirstEdit: Boolean
        get() = false
    override val showTitleSeparator: Boolean
        get() = true
    override var title1: String = ""
    override var title2: String = ""
    override var title3: String = ""
}
