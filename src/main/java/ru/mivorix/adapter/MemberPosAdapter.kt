/*
 * Renders a mixed list in which Strings become section headers, MembersPositions become currency
 * rows and every other element is bound as an InstrumentFull2 row. getItemViewType,
 * onCreateViewHolder and onBindViewHolder apply the same type checks, so the holder cast during
 * bind matches the view type chosen for that position. An instrument row shows a logo from the
 * images directory when the file exists. Otherwise it shows a first-letter placeholder while
 * DownloadLogosHelper tries to fetch and save the logo. setData compares old and new sizes and
 * sends range notifications where it can, and instrument taps go to ClickSecurity.
 */
package ru.mivorix.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.App
import ru.mivorix.DownloadLogosHelper
import ru.mivorix.getImagesPath
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.databinding.ItemMpCurrencyBinding
import ru.mivorix.databinding.ItemMpHeaderBinding
import ru.mivorix.databinding.ItemMpInstrumentBinding
import java.io.File
import java.util.Locale

class MemberPosAdapter(
    val clickSecurity: ClickSecurity,
    val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes; onCreateViewHolder treats any code other than HEADER or CURRENCY as
     * INSTRUMENT.
     */
    var HEADER = 0
        private set
    val CURRENCY = 1
    val INSTRUMENT = 3

    /**
     * Directory for cached logo files, read once when the adapter is built; when it is null, bind
     * leaves the logo views untouched.
     */
    var path: String? = context.getImagesPath()

    var items: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            val holder = HeaderHolder(ItemMpHeaderBinding.inflate(layoutInflater).root)
            holder
        } else if (viewType == CURRENCY){
            val holder = CurrencyHolder(ItemMpCurrencyBinding.inflate(layoutInflater).root)
            holder
        } else {
            val holder = InstrumentHolder(ItemMpInstrumentBinding.inflate(layoutInflater).root)
            holder
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // String and MembersPositions are tested first; everything else falls to INSTRUMENT and
        // must be an InstrumentFull2.
        return when(item) {
            is String -> HEADER
            is MembersPositions -> CURRENCY
            else -> INSTRUMENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is String) {
            (holder as HeaderHolder).binding.title = item
        } else if (item is MembersPositions) {
            (holder as CurrencyHolder).binding.item = item
        } else {
            (holder as InstrumentHolder).binding.item = item as InstrumentFull2

            // Cached logo, else download it, else show the first letter of the name
            if (path != null) {
                // The path is the directory, then the trimmed code upper-cased with the device
                // locale, then .png; e.g. code "abc" under "/p" gives "/p/ABC.png". The !!
                // requires instrument to be set.
                val fileName = "${path!!}/${item.instrument!!.trimmedCode.uppercase(Locale.getDefault())}.png"
                val fileExists = File(fileName).exists()
                if (fileExists) {
                    holder.binding.emptyImgLay.visibility = View.GONE
                    holder.binding.img.setImageURI(Uri.parse(fileName))
                    holder.binding.imgCard.visibility = View.VISIBLE
                } else {
                    // The letter shows while the lookup runs off the UI thread.
                    holder.binding.emptyImgLay.visibility = View.VISIBLE
                    // A null instrument or name gives an empty letter; a non-null name needs at
                    // least one character for substring(0, 1).
                    holder.binding.instrumentLetter.text = item.instrument?.name?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: ""
                    holder.binding.imgCard.visibility = View.GONE
                    // The same upper-cased code as in fileName but without the directory, used as
                    // the name to look up.
                    val logoName = "${item.instrument!!.trimmedCode.uppercase(Locale.getDefault())}.png"
                    // A found logo is saved to fileName first, and the image is then loaded from
                    // that same file.
                    DownloadLogosHelper(App.instance).saveLogoInBackground(logoName, fileName, holder.binding.img) {
                        // By the time the callback runs, the holder may have been rebound to
                        // another row, so the image is applied only while the binding still holds
                        // this exact item instance.
                        if (holder.binding.item === item) {
                            holder.binding.emptyImgLay.visibility = View.GONE
                            holder.binding.img.setImageURI(Uri.parse(fileName))
                            holder.binding.imgCard.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Set on each bind so a recycled holder reports the instrument it now shows.
            holder.binding.mpCard.setOnClickListener {
                clickSecurity.onSecurityClick(item)
            }

        }
    }

    interface ClickSecurity {
        fun onSecurityClick(instrumentFull: InstrumentFull2)
    }

    /**
     * Diffs only by size. Equal sizes mark every row changed; 3 rows replaced by 5 give rows 0..2
     * changed plus 2 inserted at 3; 5 replaced by 3 give rows 0..2 changed plus 2 removed from 3.
     * Growing from empty or shrinking to empty uses a full refresh.
     */
    fun setData(items: List<Any>) {
        val e1 = this.items.size
        val e2 = items.size
        this.items = items
        if (e1 == e2) {
            notifyItemRangeChanged(0, e2)
        } else if (e1 < e2) {
            if (e1 == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeChanged(0, e1)
                notifyItemRangeInserted(e1, e2 - e1)
            }
        } else if (e1 > e2) {
            if (e2 == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeChanged(0, e2)
                notifyItemRangeRemoved(e2, e1 - e2)
            }
        }
    }

    private class CurrencyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemMpCurrencyBinding>(itemView)!!
    }
    private class HeaderHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemMpHeaderBinding>(itemView)!!
    }
    /**
     * Each holder binds the root inflated in onCreateViewHolder; the !! requires a data-binding
     * layout.
     */
    private class InstrumentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemMpInstrumentBinding>(itemView)!!
    }

}
