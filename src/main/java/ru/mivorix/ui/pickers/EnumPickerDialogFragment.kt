/*
 * Lists every value of an enum as rows of a RecyclerView inside a dialog and returns the tapped
 * value through a FragmentResultSender. A pick sends RESULT_OK with the enum in the ExtraValue
 * extra of an Intent, and the cancel option sends RESULT_CANCELED with no Intent; both then
 * dismiss the dialog. Subclasses supply the values, the label formatter, the three title strings,
 * the separator flag, and the row style (plain text, checkbox, or an edit-style first row). The
 * calls must run in order: onCreate builds the sender, onCreateView inflates the binding, and
 * onViewCreated wires cancel, builds the adapter and shows only the non-empty titles.
 */
package ru.mivorix.ui.pickers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.databinding.EnumPickerDialogBinding
import ru.mivorix.databinding.ItemOptionTextCheckboxBinding
import ru.mivorix.databinding.ItemOptionTextOnlyBinding
import ru.mivorix.databinding.ItemOptionTextWithEditBinding
import ru.mivorix.ui.other.FragmentResultSender

abstract class EnumPickerDialogFragment<T : Enum<T>> : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier (from onViewCreated or the adapter) throws,
     * because it is lateinit.
     */
    private lateinit var binding: EnumPickerDialogBinding
    private lateinit var fragmentResultSender: FragmentResultSender
    private lateinit var adapter: EnumAdapter

    /**
     * Read only for checkbox rows, to pre-check the row equal to it. When it is null, every box
     * starts unchecked.
     */
    abstract var selected: T?
    abstract val withCheckboxes: Boolean
    abstract val values: Array<T>
    abstract val formatter: (T) -> String
    abstract var title1: String
    abstract var title2: String
    abstract var title3: String
    abstract val showTitleSeparator: Boolean
    /**
     * When true, position 0 always uses the edit-row layout, whatever withCheckboxes says.
     */
    abstract val hasFirstEdit: Boolean

    companion object {
        /**
         * Enum is Serializable, so putExtra stores the picked constant under this key as a
         * Serializable extra.
         */
        const val ExtraValue = "value"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the fragment is embedded rather than shown as a dialog, because the
        // class dismisses itself and styles the dialog window.
        if (!showsDialog) {
            throw IllegalStateException("This fragment should be used only as dialog")
        }
        fragmentResultSender = FragmentResultSender(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnumPickerDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelOption.setOnClickListener {
            fragmentResultSender.setResult(Activity.RESULT_CANCELED, null)
            dismiss()
        }

        initRecycler()

        binding.title1.isVisible = title1.isNotEmpty()
        binding.title1.text = title1

        binding.title2.isVisible = title2.isNotEmpty()
        binding.title2.text = title2

        // Shows the container for the first two titles if either one has text. For example, title1
        // "" with title2 "A" shows the container with only title2 inside.
        binding.title12.isVisible = title1.isNotEmpty() || title2.isNotEmpty()

        binding.title3.isVisible = title3.isNotEmpty()
        binding.title3.text = title3

        binding.titleSeparator.isVisible = showTitleSeparator
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window feature is requested here, before the fragment's view is placed in the
            // dialog, because Android rejects feature requests after content is added.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.takeIf { it.window != null }?.let {
            // Runs in onStart, once the dialog window exists. The dialog spans the full width and
            // fits its height to the content, and its default background is replaced with a
            // transparent one.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = EnumAdapter(values, hasFirstEdit)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private inner class EnumAdapter(val values: Array<T>,
                                    val hasFirstEdit: Boolean)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View-type codes. EDIT is returned only for position 0, and only when hasFirstEdit is
         * set.
         */
        val NORMAL = 1
        val EDIT = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                EDIT -> {
                    val binding = ItemOptionTextWithEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return ItemOptionTextWithEditViewHolder<T>(binding.root)
                }
                else -> {
                    // Non-edit rows pick their layout from withCheckboxes; the holder class must
                    // match the cast in onBindViewHolder.
                    if (withCheckboxes) {
                        val binding = ItemOptionTextCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        return ItemOptionTextCheckboxViewHolder<T>(binding.root)
                    } else {
                        val binding = ItemOptionTextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        return ItemOptionTextOnlyViewHolder<T>(binding.root)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val e = values[position]
            // Uses the same test as getItemViewType, so the holder cast here matches the layout
            // that was created.
            if (hasFirstEdit && position == 0) {
                with(holder as ItemOptionTextWithEditViewHolder<T>) {
                    binding.text = formatter(e)
                    // Marks only the final row. With 3 values, only position 2 gets true.
                    binding.setLast(position == values.size - 1)
                    binding.line.setOnClickListener {
                        fragmentResultSender.setResult(Activity.RESULT_OK, Intent().putExtra(ExtraValue, e))
                        dismiss()
                    }
                    binding.question.setOnClickListener {
                        fragmentResultSender.setResult(Activity.RESULT_OK, Intent().putExtra(ExtraValue, e))
                        dismiss()
                    }
                }
            } else {
                if (withCheckboxes) {
                    with(holder as ItemOptionTextCheckboxViewHolder<T>) {
                        binding.text = formatter(e)
                        // Clears the listener of a recycled holder first, so setting isChecked
                        // below cannot fire the old listener and send a result.
                        binding.rowCheckBox.setOnCheckedChangeListener(null)
                        binding.rowCheckBox.isChecked = if (selected == null) false else selected == e
                        binding.setLast(position == values.size - 1)
                        // Tapping the row itself does nothing; only checking the box picks the
                        // value.
                        binding.line.setOnClickListener(null)
                        binding.rowCheckBox.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                fragmentResultSender.setResult(Activity.RESULT_OK, Intent().putExtra(ExtraValue, e))
                                dismiss()
                            }
                        }
                    }
                } else {
                    with(holder as ItemOptionTextOnlyViewHolder<T>) {
                        binding.text = formatter(e)
                        binding.setLast(position == values.size - 1)
                        binding.line.setOnClickListener {
                            fragmentResultSender.setResult(Activity.RESULT_OK, Intent().putExtra(ExtraValue, e))
                            dismiss()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = values.size

        override fun getItemViewType(position: Int): Int =
            if (hasFirstEdit && position == 0) EDIT else NORMAL
    }

    private class ItemOptionTextOnlyViewHolder<E : Enum<E>>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null for a view without a data-binding layout, and the !!
         * turns that into an immediate crash.
         */
        val binding: ItemOptionTextOnlyBinding = DataBindingUtil.bind(itemView)!!
    }

    private class ItemOptionTextWithEditViewHolder<E : Enum<E>>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOptionTextWithEditBinding = DataBindingUtil.bind(itemView)!!
    }

    private class ItemOptionTextCheckboxViewHolder<E : Enum<E>>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOptionTextCheckboxBinding = DataBindingUtil.bind(itemView)!!
    }
}
