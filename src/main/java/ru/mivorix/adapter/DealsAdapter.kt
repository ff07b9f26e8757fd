/*
 * Shows a mixed list in which each String becomes an account header row and every other element is
 * bound as a DealsFull card. getItemViewType picks the view type from the element's runtime class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts using the same
 * String check, so the three must agree. Taps and long presses on a card go to the ClickDeals
 * callback. setDeals replaces the whole list and redraws it.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.core.DealsFull
import ru.mivorix.databinding.ItemDealsAccountBinding
import ru.mivorix.databinding.ItemDealsBinding

class DealsAdapter(val clickDeals: ClickDeals): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates a deal card for any
     * code other than ACCOUNT.
     */
    var ACCOUNT = 0
        private set
    val DEALS = 1

    var items: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == ACCOUNT) HeaderHolder(ItemDealsAccountBinding.inflate(inflater).root)
        else DealsHolder(ItemDealsBinding.inflate(inflater).root)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only String means header, so every non-String element must be a DealsFull for the cast
        // in onBindViewHolder.
        return when(items[position]) {
            is String -> ACCOUNT
            else -> DEALS
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is String) {
            (holder as HeaderHolder).binding.title = item
        } else {
            (holder as DealsHolder).binding.dealsFull = item as DealsFull
            // Listeners are set again on each bind, so a recycled card reports the deal now shown
            // rather than an earlier one.
            holder.binding.card.setOnClickListener {
                clickDeals.onDealsClick(item)
            }
            // The Boolean from onDealsLongClick is returned to the view and tells it whether the
            // long press was consumed.
            holder.binding.card.setOnLongClickListener {
                clickDeals.onDealsLongClick(item)
            }
        }
    }

    interface ClickDeals {
        fun onDealsClick(dealsFull: DealsFull)
        fun onDealsLongClick(dealsFull: DealsFull): Boolean
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so all visible rows are rebound.
     */
    fun setDeals(items: List<Any>) {
        val e1 = this.items.size
        val e2 = this.items.size
        this.items = items
        notifyDataSetChanged()
    }

    private class DealsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * bind attaches to the root inflated in onCreateViewHolder; the !! requires that root to
         * come from a data-binding layout.
         */
        val binding: ItemDealsBinding = DataBindingUtil.bind(itemView)!!
    }

    private class HeaderHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: ItemDealsAccountBinding = DataBindingUtil.bind(itemView)!!
    }


}
