/*
 * Lists InstrumentFull2 entries as rows showing the instrument name and its uppercased first
 * letter. Each row also shows the last price with a signed change percentage, tinted red, green or
 * black by that change's sign. When position data exists, the row shows the current position with
 * pending buy and sell orders. The constructor's securityLots flag decides whether those
 * quantities are converted to lots through MiscUtils.getLots or shown as raw values. Tapping a row
 * passes its InstrumentFull2 to ClickSecurity, and setInstruments replaces the data and rebinds
 * everything.
 */
package ru.mivorix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.mivorix.R
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.databinding.SelectedSecurityItemBinding
import ru.mivorix.utils.MiscUtils
import ru.mivorix.utils.NanoFormatter

class SelectedSecuritiesAdapter(
    val clickSecurity: ClickSecurity,
    val securityLots: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = emptyList<InstrumentFull2>()

    private class SelectedSecurityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SelectedSecurityItemBinding = DataBindingUtil.bind(itemView)!!
    }

    interface ClickSecurity {
        fun onSecurityClick(instrumentFull: InstrumentFull2)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = SelectedSecurityItemBinding.inflate(inflater).root
        return SelectedSecurityHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val selectedSecurityHolder = holder as SelectedSecurityHolder
        selectedSecurityHolder.binding.instrumentFull = item
        // Declared outside the branch because the text colour chosen further down depends on it.
        // It stays 0.0 when there is no security data, which selects the black colour.
        val lastPct: Double
        if (!item.security.isNullOrEmpty()) {
            // Only the first security entry is used; any others are ignored.
            val security = item.security!![0]
            lastPct = security.changePct
            // The sign is added by hand because the percentage itself is formatted from its
            // absolute value. For example, changePct -1.5 gives prefix "-" and formats 1.5, so the
            // text reads "<last> (-<1.5>%)". Here "%%" prints a literal percent sign, and both
            // numbers use security.decimals.
            val lastPercentPrefix = if (lastPct > 0) "+"
            else if (lastPct < 0) "-"
            else ""
            selectedSecurityHolder.binding.lastTextView.text = String.format(
                "%s (%s%s%%)",
                NanoFormatter.formatDouble(security.last, security.decimals),
                lastPercentPrefix,
                NanoFormatter.formatDouble(Math.abs(security.changePct), security.decimals)
            )
        } else {
            lastPct = 0.0
            selectedSecurityHolder.binding.lastTextView.text = "-"
        }

        if (!item.membersPositions.isNullOrEmpty()) {
            val membersPos = item.membersPositions!![0]
            // Assumes the instrument is present whenever position data is; a null instrument
            // throws here.
            val lotSize = item.instrument!!.lotSize

            // When securityLots is true, each quantity goes through MiscUtils.getLots with the
            // instrument's lotSize; otherwise it is shown as stored.
            val posLots = if (securityLots){
                MiscUtils.getLots(membersPos.currentPos, lotSize)
            } else {
                membersPos.currentPos
            }
            val buyLots = if(securityLots){
                MiscUtils.getLots(membersPos.orderBuy, lotSize)
            } else { membersPos.orderBuy}

            val sellLots = if(securityLots){
                MiscUtils.getLots(membersPos.orderSell, lotSize)
            } else { membersPos.orderSell }

            // Only a positive buy amount gets a "+"; zero is shown unprefixed.
            val buyLotsStr = NanoFormatter.formatDouble(buyLots, 0).let {
                if(buyLots > 0)
                    "+$it"
                else it
            }

            // A positive sell amount is shown with "-", so pending sells of 3 read as "-3" next to
            // "+2" buys.
            val sellLotsStr = NanoFormatter.formatDouble(sellLots, 0).let {
                if (sellLots > 0)
                    "-$it"
                else it
            }

            selectedSecurityHolder.binding.posTextView.text = String.format(
                "%s (%s / %s)",
                NanoFormatter.formatDouble(posLots, 0)
                , buyLotsStr, sellLotsStr
            )
        } else {
            selectedSecurityHolder.binding.posTextView.text = "-"
        }
        selectedSecurityHolder.binding.secTextView.text = item.instrument?.name
        selectedSecurityHolder.binding.instrumentLetter.text = item.instrument?.name
            ?.substring(0, 1)?.uppercase(Locale.getDefault())
        val textColor: Int
        // Colour follows the sign of lastPct: negative is red, positive is green, and zero or
        // missing data is black.
        when {
            lastPct < 0 -> textColor = ContextCompat.getColor(
                selectedSecurityHolder.binding.secTextView.context, R.color.color_red
            )
            lastPct > 0 -> textColor = ContextCompat.getColor(
                selectedSecurityHolder.binding.secTextView.context, R.color.color_green
            )
            else -> textColor = ContextCompat.getColor(
                selectedSecurityHolder.binding.secTextView.context, R.color.opaque_black
            )
        }
        selectedSecurityHolder.binding.lastTextView.setTextColor(textColor)
        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows.
        selectedSecurityHolder.binding.itemView.setOnClickListener {
            clickSecurity.onSecurityClick(item)
        }
    }

    /**
     * Replaces the list reference and triggers a full rebind of every row.
     */
    fun setInstruments(items: List<InstrumentFull2>) {
        this.items = items
        notifyDataSetChanged()
    }
}
