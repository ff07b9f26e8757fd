/*
 * Renders an order book as rows of price and quantity. Each row gets a pink or green background by
 * its isBuy side and a colored bar scaled against the summed volume of all rows. setBids stores
 * the list together with the available width, recomputes max, and then issues change, insert or
 * remove notifications so RecyclerView can animate size changes. BidHolder is an inner class and
 * reads width, max and context from the adapter at bind time, so both values must be set before
 * rows are rebound. Row taps go to ClickBid.
 */
package ru.mivorix.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.R
import ru.mivorix.base.data.Bid

class BidsAdapter(
    val clickBid: ClickBid,
    val context: Context,
) : RecyclerView.Adapter<BidsAdapter.BidHolder>() {

    inner class BidHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        val clickBid: ClickBid,
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.bids_item, parent, false)) {

        private var priceTextView: TextView? = null
        private var offerTextView: TextView? = null
        private var colorBar: FrameLayout? = null

        init {
            priceTextView = itemView.findViewById(R.id.priceTextView)
            offerTextView = itemView.findViewById(R.id.offerTextView)
            colorBar = itemView.findViewById(R.id.colorBar)
        }

        fun bind(bid: Bid, position: Int) {
            // The quantity column shows bid when it is nonzero and offer otherwise, with "-" when
            // that offer is 0. With bid 0 and offer 5 the text is "5", and with bid 3 it is "3".
            val offer = if (bid.bid == 0) "-" else bid.bid.toString()
            val bids = if (bid.offer == 0) "-" else bid.offer.toString()
            offerTextView?.text = if (bid.bid == 0) bids else offer
            offerTextView?.setTypeface(null, Typeface.NORMAL)
            priceTextView?.text = bid.price.toString()
            priceTextView?.setTypeface(null, Typeface.NORMAL)
            if (bid.isBuy) {
                itemView.setBackgroundResource(R.drawable.bid_item_pink)
            } else {
                itemView.setBackgroundResource(R.drawable.bid_item_green)
            }
            // Bar width is proportional to this row's volume relative to the total
            if (width > 0 && max > 0) {
                // With width 400 and rows of volume 10 and 30, max is 40, so the first row's bar
                // is 10 * 400 / 40 = 100 pixels. The bar is green when the row has a bid and red
                // when it has only an offer.
                val value: Double = (if (bid.bid > 0) bid.bid else bid.offer) * width * 1.0 / (max * 1.0)
                val color: Int = ContextCompat.getColor(context, if (bid.bid > 0) R.color.colorPrimaryGreen else R.color.colorPrimaryRed)
                (colorBar?.layoutParams)?.width = value.toInt()
                colorBar?.setBackgroundColor(color)
            }
            itemView.setOnClickListener {
                clickBid.onBidClick(bid)
            }
        }

        private fun getBidsColor(rowIndex: Int, isBuy: Boolean): Int {
            val darker = (rowIndex and 0b11) <= 1
            return if (isBuy) {
                if (darker) -0x1629
                else -0x3047
            } else {
                if (darker) -0x270032
                else -0x390045
            }
        }
    }

    interface ClickBid {
        fun onBidClick(bid: Bid)
    }

    var items: List<Bid> = emptyList()
    val adapterItems: List<Bid>
        get() = items
    var max: Int = 0
    var width: Int = 0
    var setEmpty: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BidHolder(inflater, parent, clickBid)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BidHolder, position: Int) {
        val bid = items[position]
        holder.bind(bid, position)
    }

    fun setBids(items: List<Bid>, width: Int) {
        // An empty list clears the rows and returns at once: width and max keep their previous
        // values and setEmpty is raised.
        if (items.isEmpty()) {
            setEmpty = true
            this.items = items
            notifyDataSetChanged()
            return
        }
        this.width = width
        // max is rebuilt from zero as the sum of each row's offer, or of its bid when the offer is
        // not positive; a row with neither adds nothing.
        max = 0
        items.let {
            items.forEach {
                max += if (it.offer > 0) {
                    it.offer
                } else if (it.bid > 0) {
                    it.bid
                } else {
                    0
                }
            }
        }

        val currentSize = this.items.size
        val newSize = items.size
        this.items = items

        // Rows at positions that both lists share are marked changed, and only the extra or
        // missing tail is inserted or removed. For 3 rows going to 5, positions 0 to 2 change and
        // 2 rows are inserted at position 3.
        if (currentSize == newSize) {
            notifyItemRangeChanged(0, newSize)
        } else if (currentSize < newSize) {
            if (currentSize == 0) notifyDataSetChanged() else {
                notifyItemRangeChanged(0, currentSize)
                // We should do inserted to animate them
                notifyItemRangeInserted(currentSize, newSize - currentSize)
            }
        } else {
            if (newSize == 0) notifyDataSetChanged() else {
                notifyItemRangeChanged(0, newSize)
                // We should do removed to animate them
                notifyItemRangeRemoved(newSize, currentSize - newSize)
            }
        }
    }
}
