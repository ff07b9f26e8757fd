/*
 * Binds a list of ChartTemp items into rows through data binding, giving each row its item and its
 * position in the list. setChart replaces the list and redraws every row.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.databinding.ChartItemBinding

class ChartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ChartTemp> = emptyList()

    private class ChartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Fetches the binding already attached to the root inflated in onCreateViewHolder.
        val binding: ChartItemBinding =
            DataBindingUtil.bind(itemView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChartHolder(
            ChartItemBinding
                .inflate(inflater)
                .root
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val chartHolder = holder as ChartHolder
        chartHolder.binding.chart = item
        // The position is rebound on every refresh, so after setChart each row's index matches its
        // place in the new list.
        chartHolder.binding.index = position
    }

    fun setChart(items: List<ChartTemp>) {
        this.items = items
        notifyDataSetChanged()
    }
}
