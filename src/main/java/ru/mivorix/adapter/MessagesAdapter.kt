/*
 * Shows a list of Message objects in one card layout and passes the tapped message to
 * ClickMessage. There is a single view type, so every holder is a MessageHolder and the cast in
 * onBindViewHolder matches. setMessages swaps in the whole list and redraws every row.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.Message
import ru.mivorix.databinding.ItemMessageBinding

class MessagesAdapter(val clickMessage: ClickMessage): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Message> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = MessageHolder(ItemMessageBinding.inflate(layoutInflater).root)
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        (holder as MessageHolder).binding.message = item

        // The listener is reset on every bind, so a recycled card reports the message now at its
        // position rather than an earlier one.
        holder.binding.card.setOnClickListener {
            clickMessage.onMessageClick(item)
        }

    }

    interface ClickMessage {
        fun onMessageClick(message: Message)
    }

    fun setMessages(items: List<Message>) {
        this.items = items
        notifyDataSetChanged()
    }

    private class MessageHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The !! requires the root inflated in onCreateViewHolder to come from a data-binding
         * layout.
         */
        val binding = DataBindingUtil.bind<ItemMessageBinding>(itemView)!!
    }
}
