/*
 * Shows a mixed list in a RecyclerView. String entries become header rows, and every other entry
 * is cast to OrderFull3 and shown as an order card. Row taps and long presses are forwarded to the
 * ClickOrder given to the constructor. getItemViewType and onBindViewHolder both branch on the
 * same String check, so each row's holder type matches what binding expects. setOrders swaps the
 * whole list and redraws every row.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.databinding.ItemOrderAccountBinding
import ru.mivorix.databinding.ItemOrderBinding

class OrderAdapter(
    val clickOrder: ClickOrder
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View type for header rows. onCreateViewHolder compares against it to choose the header
     * layout; ORDER (1) covers every other row.
     */
    var ACCOUNT = 0
        private set
    val ORDER = 1

    var items: List<Any> = emptyList()

    private class OrderHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val binding: ItemOrderBinding = DataBindingUtil.bind(itemView)!!
    }

    private class HeaderHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val binding: ItemOrderAccountBinding = DataBindingUtil.bind(itemView)!!
    }

    interface ClickOrder{
        fun onOrderClick(orderFull: OrderFull3)
        fun onOrderLongClick(orderFull: OrderFull3): Boolean

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ACCOUNT){
            val itemView = ItemOrderAccountBinding.inflate(inflater).root
            HeaderHolder(itemView)
        } else {
            val itemView = ItemOrderBinding.inflate(inflater).root
            OrderHolder(itemView)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * An entry such as "Account 1" yields ACCOUNT; an OrderFull3 entry yields ORDER. Any entry
     * that is neither a String nor an OrderFull3 fails the cast later in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String){
            ACCOUNT
        } else {
            ORDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is String) {
            // This cast holds only because getItemViewType returned ACCOUNT for this same
            // position, so RecyclerView supplied a HeaderHolder.
            val headerHolder = holder as HeaderHolder
            headerHolder.binding.title = item
        } else {
            val orderHolder = holder as OrderHolder
            orderHolder.binding.orderFull = item as OrderFull3
            orderHolder.binding.card.setOnClickListener {
                clickOrder.onOrderClick(item as OrderFull3)
            }
            // The Boolean from onOrderLongClick is returned to Android: true consumes the long
            // press, while false lets it propagate.
            orderHolder.binding.card.setOnLongClickListener {
                clickOrder.onOrderLongClick(item as OrderFull3)
            }
        }
    }

    /**
     * Replaces the list reference rather than copying it, and triggers a full rebind instead of
     * item-level animations.
     */
    fun setOrders(items: List<Any>){
        this.items = items
        notifyDataSetChanged()
    }
}
