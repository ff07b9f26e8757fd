/*
 * Shows stop orders grouped under account headers in one RecyclerView, where the flat items list
 * mixes String headers with StopOrderFull3 entries. getItemViewType gives each String ACCOUNT and
 * anything else STOP_ORDER, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sets either the header title or the order with its tap handlers. setStopOrders replaces the list
 * and redraws everything.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.databinding.ItemStopOrderAccountBinding
import ru.mivorix.databinding.ItemStopOrderBinding

class StopOrderAdapter(val clickStopOrder: ClickStopOrder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickStopOrder {
        fun onOrderClick(stopOrderFull: StopOrderFull3)
        fun onOrderLongClick(stopOrderFull: StopOrderFull3): Boolean
    }

    private class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemStopOrderAccountBinding = DataBindingUtil.bind<ItemStopOrderAccountBinding>(itemView)!!
    }

    private class StopOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemStopOrderBinding = DataBindingUtil.bind<ItemStopOrderBinding>(itemView)!!
    }

    /**
     * View type for header rows; onCreateViewHolder treats every other type value as a stop order.
     */
    var ACCOUNT = 0
        private set
    val STOP_ORDER = 1

    // Strings are account headers, the rest are stop orders
    var items: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var vh: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ACCOUNT -> {
                val binding = ItemStopOrderAccountBinding.inflate(inflater)
                vh = HeaderHolder(binding.root)
            }
            else -> {
                val binding = ItemStopOrderBinding.inflate(inflater)
                vh = StopOrderHolder(binding.root)
            }
        }
        return vh
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is String) ACCOUNT else STOP_ORDER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is String) {
            val vh = (holder as HeaderHolder)
            vh.binding!!.title = item
        } else {
            // Any item that is not a String must be a StopOrderFull3, or this cast throws
            // ClassCastException.
            item as StopOrderFull3
            val vh = (holder as StopOrderHolder)
            vh.binding!!.stopOrderFull = item
            vh.binding!!.card.setOnClickListener {
                clickStopOrder.onOrderClick(item)
            }
            // The callback's Boolean is returned to Android and tells it whether the long press
            // was consumed.
            vh.binding!!.card.setOnLongClickListener {
                clickStopOrder.onOrderLongClick(item)
            }
        }

    }

    /**
     * Stores the caller's list as is and redraws all rows.
     */
    fun setStopOrders(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

}
