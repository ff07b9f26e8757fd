/*
 * Lists Instrument rows, each with a name, a board name and a checkbox. The choice is kept on the
 * Instrument objects themselves through their selected flag, 1 for chosen and 0 for not. The
 * caller hands in a list with setSecurities and afterwards reads the flags from those same
 * objects, since nothing is reported back through a callback.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.R
import ru.mivorix.base.data.core.Instrument

class AddSecurityAdapter : RecyclerView.Adapter<AddSecurityAdapter.AddSecurityHolder>() {

    class AddSecurityHolder(inflater: LayoutInflater, parent: ViewGroup):
        RecyclerView.ViewHolder(inflater.inflate(R.layout.add_security_item, parent, false)) {

        private var secCodeTextView: TextView? = null
        private var secBoardTextView: TextView? = null
        private var checkbox: CheckBox? = null

        init {
            secCodeTextView = itemView.findViewById(R.id.secCodeTextView)
            secBoardTextView = itemView.findViewById(R.id.secBoardTextView)
            checkbox = itemView.findViewById(R.id.rowCheckBox)
        }

        /**
         * Listeners are set again on every bind, so a recycled row toggles the instrument it now
         * shows, not one from an earlier position.
         */
        fun bind(instrument: Instrument) {

            secCodeTextView?.text = instrument.name
            secBoardTextView?.text = instrument.boardName

            // Для отображения при выборе
            checkbox?.isChecked = instrument.selected == 1

            // При выборе
            itemView.setOnClickListener {
                // Flips the model flag between 1 and 0 and shows it on the checkbox at once.
                instrument.selected = if (instrument.selected == 1) 0 else 1
                checkbox?.isChecked = instrument.selected == 1
            }

            // A CheckBox flips its own checked state when tapped, so only the model flag is
            // changed here. A tap elsewhere on the row goes through the listener above, which has
            // to update the checkbox by hand.
            checkbox?.setOnClickListener {
                instrument.selected = if (instrument.selected == 1) 0 else 1
            }
        }
    }

    var items: List<Instrument> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSecurityHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AddSecurityHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddSecurityHolder, position: Int) {
        val sec = items[position]
        holder.bind(sec)
    }

    fun setSecurities(items: List<Instrument>) {
        this.items = items
        notifyDataSetChanged()
    }

}
