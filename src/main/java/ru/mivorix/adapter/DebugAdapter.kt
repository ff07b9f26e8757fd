/*
 * Lists plain strings, one per row, each set into the str variable of the debug item layout. There
 * is a single view type, so every holder is a DebugHolder and the cast in onBindViewHolder
 * matches. setOrders replaces the whole list and redraws every row.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.databinding.ItemDebugBinding

class DebugAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = DebugHolder(ItemDebugBinding.inflate(LayoutInflater.from(parent.context)).root)
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        (holder as DebugHolder).binding.str = item

    }


    fun setOrders(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    private class DebugHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The !! requires the root inflated in onCreateViewHolder to come from a data-binding
         * layout.
         */
        val binding = DataBindingUtil.bind<ItemDebugBinding>(itemView)!!
    }
}
