/*
 * Offers every OrderOption in a dialog built on EnumPickerDialogFragment, with empty titles and
 * the checkbox, first-edit and separator flags off. withTarget only registers the target fragment
 * and request code. No option is preset, so selected starts as null.
 */
package ru.mivorix.ui.pickers

import androidx.fragment.app.Fragment
import ru.mivorix.base.data.ui.enums.OrderOption
import ru.mivorix.base.data.ui.enums.forDialog

class OrderActionPicker: EnumPickerDialogFragment<OrderOption>() {
    companion object {
        fun withTarget(target: Fragment, targetRequestCode: Int): OrderActionPicker {
            return OrderActionPicker().apply {
                setTargetFragment(target, targetRequestCode)
            }
        }
    }
    override var selected: OrderOption? = null
    /**
     * Options appear in enum declaration order.
     */
    override val values: Array<OrderOption> = OrderOption.values()
    override val formatter: (OrderOption) -> String =
        { it.forDialog(requireContext()) }
    override var title1: String = ""
    override var title2: String = ""
    override var title3: String = ""
    override val withCheckboxes: Boolean
        get() = false
    override val hasFirstEdit: Boolean
        get() = false
    override val showTitleSeparator: Boolean
        get() = false
}
