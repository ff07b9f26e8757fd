/*
 * Offers every InstrumentSortOption in a dialog built on EnumPickerDialogFragment. withTarget
 * creates the dialog with the current option preset and registers the calling fragment as target
 * under the given request code. The titles stay empty, and the checkbox, first-edit and separator
 * flags are off.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.base.data.ui.enums.InstrumentSortOption
import ru.mivorix.base.data.ui.enums.forDialog

class InstrumentSortOptionPicker: EnumPickerDialogFragment<InstrumentSortOption>() {
    companion object {
        fun withTarget(target: Fragment,
                       targetRequestCode: Int,
                       selectedOption: InstrumentSortOption
        ): InstrumentSortOptionPicker {
            return InstrumentSortOptionPicker().apply {
                selected = selectedOption
                setTargetFragment(target, targetRequestCode)
            }
        }
    }

    override var selected: InstrumentSortOption? = null
    override val values: Array<InstrumentSortOption> = InstrumentSortOption.values()
    /**
     * Labels need the fragment's context, so requireContext throws if this lambda runs while the
     * dialog is not attached.
     */
    override val formatter: (InstrumentSortOption) -> String =
        { it.forDialog(requireContext()) }
    override val hasFirstEdit: Boolean
        get() = false
    override val showTitleSeparator: Boolean
        get() = false
    override val withCheckboxes: Boolean
        get() = false
    override var title1: String = ""
    override var title2: String = ""
    override var title3: String = ""
}
