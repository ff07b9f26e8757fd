/*
 * Shows the list of bids for one instrument, together with an instrument header whose up and down
 * arrows follow the sign of the price change. newInstance packs an InstrumentInfo into the
 * arguments, and onActivityCreated reads it back, builds a BidsViewModel keyed by its code, wires
 * the adapter, and observes the view model's instrument and bid streams. The bid observer replaces
 * lists that are too short with a recent saved snapshot, hands the rows to the adapter, and
 * schedules delayed scrolls toward the first buy row. Tapping a row swaps in RequestFragment,
 * prefilled from that bid.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.joda.time.DateTime
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.BidsAdapter
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.ui.BidInfo
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.databinding.BidsFragmentBinding
import ru.mivorix.getSupportedBoardsByTypes
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.other.CenterLayoutManager

class BidsFragment: Fragment(), BidsAdapter.ClickBid {

    companion object {
        const val TAG = "BidsFragment"
        const val keyInfo = "instrumentInfo"

        /**
         * The bundle key must match keyInfo, because onActivityCreated reads it back with a
         * non-null assertion and a cast, so InstrumentInfo has to be Serializable.
         */
        fun newInstance(instrumentInfo: InstrumentInfo): BidsFragment {
            val fragment = BidsFragment()
            val arg = bundleOf(
                keyInfo to instrumentInfo
            )
            fragment.arguments = arg
            return fragment
        }
    }

    private lateinit var viewModel: BidsViewModel

    private lateinit var binding: BidsFragmentBinding

    private lateinit var adapter: BidsAdapter

    private lateinit var instrumentInfo: InstrumentInfo

    /**
     * These two flags count the delayed scrolls that have run; scrolling keeps being scheduled
     * until both are set, so at least two updates trigger a scroll even when the adapter already
     * holds rows.
     */
    private var centered = false
    private var centered2 = false

    /**
     * Set from the display metrics in onActivityCreated and passed to the adapter with every list.
     */
    private var width = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BidsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo

        // The factory gets the instrument code, which the view model uses as its database key, and
        // scoping to this fragment keeps the view model and its saved snapshot across view
        // recreation.
        viewModel = ViewModelProvider(this, MainViewModelFactory(activity!!.application as App, instrumentInfo.code)).get(BidsViewModel::class.java)

        adapter = BidsAdapter(this, requireContext())
        binding.recyclerView.layoutManager = CenterLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        Log.d("AAA", "here 2")

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

        viewModel.instrument.observe(viewLifecycleOwner) { fullInstr ->
            binding.instrument = fullInstr

            fullInstr.instrumentFull?.let { instrument ->

                val boards = requireContext().getSupportedBoardsByTypes()[2]!!
                // Boards listed in this group never show arrows, whatever the change.
                if (boards.indexOf(instrument.boardCode) != -1) {
                    // Для бордов этого типа стрелки скрыты
                    binding.downArrow.visibility = View.GONE
                    binding.upArrow.visibility = View.GONE
                }
                else {

                    // The sign picks the arrow: 1.5 shows up, -0.2 shows down, while 0 or null
                    // hides both.
                    val pct = instrument.changePct
                    if (pct != null) {
                        when {
                            pct > 0 -> {
                                binding.downArrow.visibility = View.GONE
                                binding.upArrow.visibility = View.VISIBLE
                            }
                            pct < 0 -> {
                                binding.downArrow.visibility = View.VISIBLE
                                binding.upArrow.visibility = View.GONE
                            }
                            else -> {
                                binding.downArrow.visibility = View.GONE
                                binding.upArrow.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.downArrow.visibility = View.GONE
                        binding.upArrow.visibility = View.GONE
                    }

                }
            } ?: run {
                binding.downArrow.visibility = View.GONE
                binding.upArrow.visibility = View.GONE
            }
        }

        viewModel.allBids.observe(viewLifecycleOwner, observer)
    }

    fun initRecycler() {


    }

    override fun onBidClick(bid: Bid) {

        val info = BidInfo()
        // Buy rows take their count from offer, other rows from bid.
        info.count = if (bid.isBuy) bid.offer else bid.bid
        info.price = bid.price
        info.buy = bid.isBuy

        // The replacement goes on the back stack, so Back returns to this list.
        activity!!.supportFragmentManager.
            beginTransaction()
            .replace(R.id.fragmentContent,
                RequestFragment.newInstance(instrumentInfo, info),
                "RequestFragment")
            .addToBackStack("RequestFragment")
            .commit()
    }

    val observer = Observer<List<Bid>> { listIn ->

        // Сохранять ли полученный список как последний валидный
        var waiting = true

        val now = DateTime.now()

        Log.d("AAA", "here 1")
        Log.d("AAA", "size = ${listIn.size}")

        // A list with zero or one entries counts as invalid; if the saved snapshot is younger than
        // 300000 ms it is shown instead, and waiting goes false so reusing it does not refresh its
        // timestamp, meaning it expires five minutes after it was first saved.
        val list = if (listIn.isEmpty() || listIn.size == 1) {
            val lastValid = viewModel.lastValidBids
            if (lastValid != null && now.millis - lastValid.first.millis < 5 * 60 * 1000) {
                waiting = false
                lastValid.second
            } else {
                listIn
            }
        } else {
            listIn
        }

        // When even the substitute is too short, only the empty layout is shown and the adapter
        // keeps its old rows.
        if (list.isEmpty() || list.size == 1) {
            binding.emptyLay.visibility = View.VISIBLE
            return@Observer
        } else {
            binding.emptyLay.visibility = View.GONE
            if (waiting) {
                viewModel.lastValidBids = Pair(now, list)
            }
        }

        // Only true on the first list after the adapter was empty.
        val needCenter =
            adapter.adapterItems.isEmpty()
                    && list.isNotEmpty()

        val center = if (needCenter) {
            list.indexOfFirst { it.isBuy }
        } else -1

        // When no buy row was found, or centering was skipped, but scrolls are still pending, the
        // middle is used: 9 rows give index 4.
        val finalCenter = if ((needCenter || !centered || !centered2) && center == -1 && list.isNotEmpty()) {
            list.size / 2
        } else center

        adapter.setBids(list, width)

        Log.d("AAA", "bids update - needCenter = $needCenter, center = $finalCenter, size: ${list.size}, centered: $centered")

        // The flags change only inside the posted block, so updates arriving during the 2000 ms
        // delay schedule extra scrolls too.
        if ((needCenter || !centered || !centered2) && finalCenter != -1) {

            binding.recyclerView
                .postDelayed({
                    try {
                        if (centered) centered2 = true
                        centered = true
                        binding.recyclerView.smoothScrollToPosition(finalCenter)
                    } catch (e: Exception) {}
                }, 2000)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            viewModel.allBids.removeObservers(viewLifecycleOwner)
        } catch (e: Exception) {}
    }

}
