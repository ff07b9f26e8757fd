/*
 * Lists InstrumentFull rows in one of two modes fixed at construction. With singleSelection, every
 * row is inflated from the single-item layout, and a tap on its clickable area hands the
 * instrument to addSecurityClick. Otherwise rows carry a checkbox, and a tap on it flips the
 * instrument's selected flag between 1 and 0 and then passes the instrument to checkChanged.
 * getItemViewType picks the mode, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder dispatches on the holder's class.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.R
import ru.mivorix.base.data.core.InstrumentFull

class AddSecurityAdapter2(
    val singleSelection: Boolean,
    val addSecurityClick: (InstrumentFull) -> Unit,
    val checkChanged: (InstrumentFull) -> Unit,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AddSecurityHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        val checkChanged: (InstrumentFull) -> Unit,
    ): RecyclerView.ViewHolder(inflater.inflate(R.layout.add_security_item2, parent, false)) {

        private var secCodeTextView: TextView? = null
        private var secBoardTextView: TextView? = null
        private var checkbox: CheckBox? = null

        init {
            secCodeTextView = itemView.findViewById(R.id.secCodeTextView)
            secBoardTextView = itemView.findViewById(R.id.secBoardTextView)
            checkbox = itemView.findViewById(R.id.rowCheckBox)
        }

        fun bind(instrument: InstrumentFull) {

            secCodeTextView?.text = instrument.name
            secBoardTextView?.text = instrument.boardName

            // Для отображения при выборе
            checkbox?.isChecked = instrument.selected == 1

            // The CheckBox already toggles its own state on tap, so the listener only updates the
            // model and reports the instrument with its new flag; for example, selected 0 becomes
            // 1 before checkChanged runs. Only the checkbox reacts in this mode, because the rest
            // of the row has no listener.
            checkbox?.setOnClickListener {
                instrument.selected = if (instrument.selected == 1) 0 else 1
                checkChanged(instrument)
            }
        }
    }

    class AddSecurityHolderSingle(
        inflater: LayoutInflater,
        parent: ViewGroup,
        val addSecurityClick: (InstrumentFull) -> Unit,
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.add_security_single_item2, parent, false)) {
        private var secCodeTextView: TextView? = null
        private var secBoardTextView: TextView? = null
        private var clickView: View? = null

        init {
            secCodeTextView = itemView.findViewById(R.id.secCodeTextView)
            secBoardTextView = itemView.findViewById(R.id.secBoardTextView)
            clickView = itemView.findViewById(R.id.relativeLayout1)
        }

        fun bind(instrument: InstrumentFull) {
            secCodeTextView?.text = instrument.name
            secBoardTextView?.text = instrument.boardName
            // A tap here only reports the instrument; no selected flag is read or changed in this
            // mode.
            clickView?.setOnClickListener {
                addSecurityClick(instrument)
            }
        }
    }

    private val SINGLE_SELECTION = 1
    private val MULTI_SELECTION = 2

    var items: List<InstrumentFull> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SINGLE_SELECTION) {
            AddSecurityHolderSingle(inflater, parent, addSecurityClick)
        } else {
            AddSecurityHolder(inflater, parent, checkChanged)
        }
    }

    /**
     * Every position gets the same type, so the list never mixes holders: singleSelection true
     * gives type 1 and AddSecurityHolderSingle, and false gives type 2 and AddSecurityHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (singleSelection) SINGLE_SELECTION else MULTI_SELECTION
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sec = items[position]
        if (holder is AddSecurityHolder) {
            holder.bind(sec)
        } else if (holder is AddSecurityHolderSingle) {
            holder.bind(sec)
        }
    }

    fun setSecurities(items: List<InstrumentFull>) {
        this.items = items
        notifyDataSetChanged()
    }
}
