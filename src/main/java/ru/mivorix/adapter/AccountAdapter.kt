/*
 * Shows a list of Account objects in a RecyclerView through data binding and reports taps on a
 * row's card to the ClickAccount passed in. setAccounts swaps in a new list and redraws every row.
 * Each bind puts the account into the row's binding and hooks the card's click to that same
 * account.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.core.Account
import ru.mivorix.databinding.ItemAccountBinding

class AccountAdapter(
    val clickAccount: ClickAccount,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this directly does not refresh the view; setAccounts assigns it and redraws.
     */
    var items: List<Account> = emptyList()

    private class AccountHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Returns the binding already attached to the root inflated in onCreateViewHolder; the !!
        // throws if the view has no binding.
        val binding: ItemAccountBinding =
            DataBindingUtil.bind(itemView)!!
    }

    interface ClickAccount {

        fun onAccountClick(account: Account)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AccountHolder(
            ItemAccountBinding
                .inflate(inflater)
                .root
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = this
        val account = items[position]
        val accHolder = holder as AccountHolder
        accHolder.binding.account = account
        // The listener is replaced on every bind, so a recycled row reports the account it
        // currently shows.
        accHolder.binding.card.setOnClickListener {
            adapter.clickAccount.onAccountClick(account)
        }
    }

    fun setAccounts(items: List<Account>) {
        this.items = items
        notifyDataSetChanged()
    }
}
