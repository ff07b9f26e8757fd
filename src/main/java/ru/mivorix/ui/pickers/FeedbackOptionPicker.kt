/*
 * Shows every FeedbackOption constant as a plain text row, with no titles, separator, checkboxes
 * or edit row, labelled through forDialog.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.base.data.ui.enums.FeedbackOption
import ru.mivorix.base.data.ui.enums.forDialog

class FeedbackOptionPicker : EnumPickerDialogFragment<FeedbackOption>() {


    companion object {
        const val TAG = "FeedbackOptionPicker"

        /**
         * Creates a picker and gives it a target fragment and request code through
         * setTargetFragment.
         */
        fun withTarget(target: Fragment, targetRequestCode: Int): FeedbackOptionPicker =
            FeedbackOptionPicker().apply {
                setTargetFragment(target, targetRequestCode)
            }
    }

    override var selected: FeedbackOption? = null

    override val withCheckboxes: Boolean = false

    override val values: Array<FeedbackOption> = FeedbackOption.values()

    /**
     * requireContext throws when the fragment is detached, but the formatter runs only while rows
     * bind, when the fragment is attached.
     */
    override val formatter: (FeedbackOption) -> String = { it.forDialog(requireContext()) }

    override var title1: String = ""

    override var title2: String =""

    override var title3: String = ""

    override val showTitleSeparator: Boolean = false

    override val hasFirstEdit: Boolean = false

}
