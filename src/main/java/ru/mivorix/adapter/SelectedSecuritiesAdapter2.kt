/*
 * Shows instruments as RecyclerView rows, one per InstrumentFull3, and lets the host reorder,
 * insert and remove rows while keeping RecyclerView notified. setInstruments swaps in the whole
 * list. After that, removeAt, insert and onItemMove edit that same list in place and send the
 * matching notify call, so their positions must be valid for it at call time. onBindViewHolder
 * decides per row whether it is a bond by board code, fills price, change and volume text with
 * colors and arrows, and shows a logo from the image folder or fetches it in the background. Row
 * taps go to the ClickSecurity passed in.
 */
package ru.mivorix.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import ru.mivorix.App
import ru.mivorix.DownloadLogosHelper
import ru.mivorix.R
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.databinding.SelectedSecurityItem2Binding
import ru.mivorix.getImagesPath
import ru.mivorix.getSupportedBoardsByTypes
import ru.mivorix.utils.NanoFormatter

class SelectedSecuritiesAdapter2(
    val clickSecurity: ClickSecurity,
    val securityLots: Boolean,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Image folder from getImagesPath(), set once in init; while it is null, onBindViewHolder
     * skips the whole logo step.
     */
    var path: String? = null
    /**
     * Held by reference: setInstruments stores the caller's list itself, so edits made here and by
     * the caller act on one list.
     */
    var items: ArrayList<InstrumentFull3> = arrayListOf()

    init {
        path = context.getImagesPath()
    }

    private class SelectedSecurityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind(...)!! throws if the view is not the root of a data-binding layout.
         */
        val binding: SelectedSecurityItem2Binding = DataBindingUtil.bind<SelectedSecurityItem2Binding>(itemView)!!
    }

    interface ClickSecurity {
        fun onSecurityClick(instrumentFull: InstrumentFull3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelectedSecurityItem2Binding.inflate(inflater)
        return SelectedSecurityHolder(binding.root)
    }

    override fun getItemCount(): Int = items.size

    fun getAt(position: Int): InstrumentFull3 = items[position]

    /**
     * The list change comes first, then the single-row notify, so RecyclerView sees a count that
     * matches getItemCount.
     */
    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun insert(position: Int, item: InstrumentFull3) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Moves one element by swapping it step by step with its neighbours, keeping the others in
     * order. Example: from 1 to 3 swaps (1,2) then (2,3), so items [a,b,c,d] become [a,c,d,b].
     * From 3 to 1 swaps (3,2) then (2,1), giving [a,d,b,c]. Always returns true.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = (holder as SelectedSecurityHolder)
        viewHolder.binding!!.instrumentFull = item
        // Bonds show yield instead of price change
        var isBond = false
        // Entry 2 of getSupportedBoardsByTypes(); a row is a bond when its boardCode appears in
        // this list.
        val bondBoards =
            context.getSupportedBoardsByTypes()[2]
        if (bondBoards!!.indexOf(item.instrumentFull!!.boardCode) != -1) {
            isBond = true
        }

        // These stay 0.0 when pk is missing, so below a bond row gets green and no sign, and any
        // other row gets black and no arrows.
        var changePct = 0.0
        var profitLast = 0.0
        val pk = item.instrumentFull!!.pk
        // A null or empty pk means no quote, so both fields show dashes; for non-bond rows
        // posTextView is overwritten with volume further down.
        if (pk == null || pk.isEmpty()) {
            viewHolder.binding.lastTextView.text = "-"
            viewHolder.binding.posTextView.text = "-"
        } else {
            // changePct!! throws if pk is set but changePct is null, while a null profitLast falls
            // back to 0.0.
            changePct = item.instrumentFull!!.changePct!!
            profitLast = item.instrumentFull!!.profitLast ?: 0.0

            // Only a value strictly above zero gets a "+" prefix; zero and negative values get
            // none.
            val sign = if (isBond) {
                if (profitLast > 0.0) {
                    "+"
                } else {
                    if (profitLast < 0) {
                        ""
                    } else {
                        ""
                    }
                }
            } else {
                if (changePct > 0.0) {
                    "+"
                } else {
                    ""
                }
            }

            if (isBond) {
                viewHolder.binding.lastTextView.text = String.format(
                    "%s%%",
                    NanoFormatter.formatDouble2(
                        item.instrumentFull!!.last,
                        item.instrumentFull!!.decimals
                    )
                )
                viewHolder.binding.posTextView.text = String.format(
                    "%s%s%% %s",
                    sign,
                    NanoFormatter.formatDouble(item.instrumentFull!!.profitLast, 2),
                    context.getString(R.string.bond_percent_str)
                )
            } else {
                // Non-bond rows put price and change in one field: if the formatters return
                // "250.10" and "1.25" with sign "+", the text is "250.10 (+1.25%)".
                viewHolder.binding.lastTextView.text = String.format(
                    "%s (%s%s%%)",
                    NanoFormatter.formatDouble2(
                        item.instrumentFull!!.last, item.instrumentFull!!.decimals
                    ),
                    sign,
                    NanoFormatter.formatDouble(item.instrumentFull!!.changePct, 2)
                )

            }
        }

        // Bonds show volume in volTextView, because posTextView already holds the yield. Other
        // rows hide volTextView and reuse posTextView for volume.
        if (isBond) {
            viewHolder.binding.volTextView.visibility = View.VISIBLE
            if (item.instrumentFull!!.volumeToday != null) {
                viewHolder.binding.volTextView.text =
                    NanoFormatter.formatLong(item.instrumentFull!!.volumeToday!!)
            } else {
                viewHolder.binding.volTextView.text = "-"
            }
        } else {
            viewHolder.binding.volTextView.visibility = View.GONE
            if (item.instrumentFull!!.volumeToday != null) {
                viewHolder.binding.posTextView.text =
                    NanoFormatter.formatLong(item.instrumentFull!!.volumeToday!!)
            } else {
                viewHolder.binding.posTextView.text = "-"
            }
        }

        viewHolder.binding.secTextView.text = item.instrumentFull!!.name
        // First character of the name, uppercased in the default locale, shown as the letter in
        // the logo placeholder.
        viewHolder.binding.instrumentLetter.text =
            item.instrumentFull!!.name.substring(0, 1).uppercase(Locale.getDefault())

        val blackColor = ContextCompat.getColor(
            viewHolder.binding!!.secTextView.context,
            R.color.opaque_black
        )
        val grayColor = ContextCompat.getColor(
            viewHolder.binding!!.secTextView.context,
            R.color.opaque_gray
        )

        // For bonds, zero yield counts as green, but for other rows zero change falls through to
        // black.
        val changeColor = if (isBond) {
            if (profitLast < 0.0) {
                ContextCompat.getColor(
                    viewHolder.binding!!.secTextView.context,
                    R.color.color_red
                )
            } else {
                ContextCompat.getColor(
                    viewHolder.binding!!.secTextView.context,
                    R.color.color_green
                )
            }
        } else {
            if (changePct < 0.0) {
                ContextCompat.getColor(
                    viewHolder.binding!!.secTextView.context,
                    R.color.color_red
                )
            } else {
                if (changePct > 0.0) {
                    ContextCompat.getColor(
                        viewHolder.binding!!.secTextView.context,
                        R.color.color_green
                    )
                } else {
                    blackColor
                }
            }
        }

        // Use the cached logo, or try to download it
        if (path!=null) {
            // This local shadows the field. For trimmedCode "abc" it becomes "<images
            // folder>/ABC.png", and the download saves under the same name.
            val path = "${this.path}/${item.instrumentFull!!.trimmedCode.uppercase(Locale.getDefault())}.png"
            val logo = File(path)
            if (logo.exists()) {
                viewHolder.binding.emptyImgLay.visibility = View.GONE
                viewHolder.binding.img.setImageURI(Uri.parse(path))
                viewHolder.binding.imgCard.visibility = View.VISIBLE
            } else {
                // The lookup runs off the UI thread while the placeholder shows. A found logo
                // is saved to the cache path, so later binds take the exists() branch.
                viewHolder.binding.emptyImgLay.visibility = View.VISIBLE
                viewHolder.binding.imgCard.visibility = View.GONE
                val logoName = "${item.instrumentFull!!.trimmedCode.uppercase(Locale.getDefault())}.png"
                DownloadLogosHelper(App.instance).saveLogoInBackground(logoName, path, viewHolder.binding.img) {
                    // The holder may have been rebound to another item before the download
                    // finishes, so the image is applied only if this binding still shows the same
                    // object.
                    if (viewHolder.binding.instrumentFull === item) {
                        viewHolder.binding.emptyImgLay.visibility = View.GONE
                        viewHolder.binding.img.setImageURI(Uri.parse(path))
                        viewHolder.binding.imgCard.visibility = View.VISIBLE
                    }
                }

            }
        }


        // Bonds keep the price black and color the yield. Other rows color the price line and keep
        // volume gray.
        if (isBond) {
            viewHolder.binding.lastTextView.setTextColor(blackColor)
            viewHolder.binding.posTextView.setTextColor(changeColor)
        } else {
            viewHolder.binding.lastTextView.setTextColor(changeColor)
            viewHolder.binding.posTextView.setTextColor(grayColor)
        }

        // Arrows appear only for non-bond rows with a nonzero change, so bonds and unchanged rows
        // show neither.
        if (isBond) {
            viewHolder.binding.downArrow.visibility = View.GONE
            viewHolder.binding.upArrow.visibility = View.GONE
        } else {
            if (changePct > 0.0) {
                viewHolder.binding.downArrow.visibility = View.GONE
                viewHolder.binding.upArrow.visibility = View.VISIBLE
            } else {
                if (changePct < 0.0) {
                    viewHolder.binding.downArrow.visibility = View.VISIBLE
                    viewHolder.binding.upArrow.visibility = View.GONE
                } else {
                    viewHolder.binding.downArrow.visibility = View.GONE
                    viewHolder.binding.upArrow.visibility = View.GONE
                }
            }
        }


        // The listener is set again on every bind so that a recycled row reports its current item.
        viewHolder.binding.itemView.setOnClickListener {
            clickSecurity.onSecurityClick(item)
        }

    }

    /**
     * Replaces the list reference and redraws all rows, with no per-item animation.
     */
    fun setInstruments(items: ArrayList<InstrumentFull3>) {
        this.items = items
        notifyDataSetChanged()
    }


}
