/*
 * Exposes a RecyclerView-style holder API on top of BaseAdapter for list and spinner views.
 * Subclasses create and bind holders. getView and getDropDownView look up a recycled view's holder
 * in weak maps keyed by the holder's itemView, and create and register a holder only when the view
 * is new. Replacing items triggers notifyDataSetChanged.
 */
package ru.mivorix.ui.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import kotlin.properties.Delegates

abstract class AndroidAdapter<E, VH : RecyclerView.ViewHolder>(initialItems: List<E> = emptyList()) : BaseAdapter() {


    /**
     * Only assigning a new list refreshes attached views; mutating the existing list does not.
     */
    var items: List<E> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Weak keys let entries disappear once the framework drops a view. Drop-down holders are kept
     * in a separate map from regular row holders.
     */
    private val viewHolders = WeakHashMap<View, VH>()
    private val dropDownViewHolders = WeakHashMap<View, VH>()

    init {
        this.items = initialItems
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): E = items[position]

    /**
     * Ids are simply positions, so they do not stay stable when items change.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val viewType = getItemViewType(position)
        val viewHolder = convertView?.let(viewHolders::get)
            ?: onCreateViewHolder(inflater, parent, viewType).also { viewHolder ->
                viewHolders[viewHolder.itemView] = viewHolder
            }
        onBindViewHolder(viewHolder, position, viewType)
        return viewHolder.itemView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val viewType = getItemViewType(position)
        val viewHolder = convertView?.let(dropDownViewHolders::get)
            ?: onCreateDropDownViewHolder(inflater, parent, viewType).also { viewHolder ->
                dropDownViewHolders[viewHolder.itemView] = viewHolder
            }
        onBindDropDownViewHolder(viewHolder, position, viewType)
        return viewHolder.itemView
    }

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int, viewType: Int)

    /**
     * Drop-down rows default to the same holder creation and binding as regular rows.
     */
    open fun onCreateDropDownViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VH = onCreateViewHolder(inflater, parent, viewType)

    open fun onBindDropDownViewHolder(viewHolder: VH, position: Int, viewType: Int) {
        onBindViewHolder(viewHolder, position, viewType)
    }
}
