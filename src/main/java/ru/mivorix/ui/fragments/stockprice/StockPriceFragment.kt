/*
 * Shows the user's selected instruments in a list backed by StockPriceViewModel. It offers search,
 * ascending and descending order, a sort picker, drag reordering, swipe-to-delete with a
 * confirmation dialog, and toolbar actions to add instruments, import portfolio codes or clear the
 * list. The view model's selectedInstruments LiveData fills the adapter and switches between the
 * empty placeholder and the list. The view is inflated in onCreateView, but the adapter, view
 * model and listeners are only set up in onActivityCreated. A shared AtomicBoolean pauses list
 * updates while a delete dialog is open.
 */
package ru.mivorix.ui.fragments.stockprice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.SelectedSecuritiesAdapter2
import ru.mivorix.alert
import ru.mivorix.alertYesNo
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.ui.enums.InstrumentSortOption
import ru.mivorix.databinding.StockPriceFragmentBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.FullInstrumentFragment
import ru.mivorix.ui.fragments.addinstrument.AddInstrumentFragment2
import ru.mivorix.ui.other.SwipeToDeleteCallback
import ru.mivorix.ui.pickers.InstrumentSortOptionPicker

class StockPriceFragment : Fragment(), SelectedSecuritiesAdapter2.ClickSecurity {

    lateinit var binding: StockPriceFragmentBinding
    lateinit var viewModel: StockPriceViewModel
    lateinit var adapter: SelectedSecuritiesAdapter2
    /**
     * The swiped row's item and position are kept here until the dialog is answered. A position of
     * -1 means no row is pending.
     */
    private var lastDeletedItem: InstrumentFull3? = null
    private var lastDeletedPosition = -1
    /**
     * This flag is true while a delete confirmation is open. The selectedInstruments observer
     * ignores emissions while it is set.
     */
    private val working = AtomicBoolean(false)

    companion object {
        fun newInstance(): StockPriceFragment = StockPriceFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StockPriceFragmentBinding.inflate(inflater)

        binding.toolbar.inflateMenu(R.menu.stock_prices)
        // The handler reads viewModel, which is only assigned in onActivityCreated.
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)
        return binding.root
    }

    private fun addInstruments() {
        // Replaces the content container with the add screen and puts it on the back stack, so
        // Back returns to this list.
        activity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, AddInstrumentFragment2.newInstance())
            .addToBackStack("AddInstrumentFragment2")
            .commit()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add -> {
                addInstruments()
            }
            R.id.addPortfolio -> {
                // If the codes are loaded and empty, an alert is shown and the click ends there.
                // If the value is still null, the code falls through to selectFromPortfolio.
                viewModel.portfolioCodes.value?.let {
                    if (it.isEmpty()) {
                        requireContext().alert(R.string.alert_title_done, R.string.alert_text_empty_portfolio) { }
                        return true
                    }
                }
                viewModel.selectFromPortfolio()
            }
            R.id.removeAll -> {
                viewModel.removeAllSelected()
            }
        }
        // Every item is reported as handled, including IDs not matched above.
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.overflowIcon = ContextCompat.getDrawable(requireContext().applicationContext, R.drawable.ic_menu)

        val application = activity!!.application as App
        adapter = SelectedSecuritiesAdapter2(
            this,
            application.settings.countInLots,
            requireContext()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The placeholder shows until the first list emission decides which view is visible.
        binding.emptyLay.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        // The view model is scoped to this fragment, so it lasts across recreation of the view.
        viewModel = ViewModelProvider(this, MainViewModelFactory(activity!!.application as App, ""))
            .get(StockPriceViewModel::class.java)
        binding.viewModel = viewModel

        val itemTouchHelper = ItemTouchHelper(object: SwipeToDeleteCallback(requireContext()) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The item and position are read at swipe time, before the dialog, and the dialog
                // callbacks use these stored values.
                lastDeletedItem = adapter.getAt(viewHolder.adapterPosition)
                lastDeletedPosition = viewHolder.adapterPosition
                // Setting the flag stops observer emissions from rebinding the list while the
                // swiped row is off screen.
                working.set(true)
                requireContext().alertYesNo(
                    R.string.alert_title_confirm,
                    R.string.alert_text_delete_instrument,
                    {
                        // On confirm, the row is removed from the adapter at the stored position,
                        // the view model is told, and a full refresh redraws the rows.
                        working.set(false)
                        lastDeletedItem?.let { item ->
                            if (lastDeletedPosition != -1) {
                                adapter.removeAt(lastDeletedPosition)
                                viewModel.removeInstrument(item)
                                adapter.notifyDataSetChanged()
                                binding.recyclerView.invalidate()
                            }
                        }
                    },
                    {
                        // On decline, rebinding the stored position brings the swiped-away row
                        // back into view.
                        working.set(false)
                        if (lastDeletedPosition != -1) {
                            adapter.notifyItemChanged(lastDeletedPosition)
                        }
                    },
                    {
                        // The third callback restores the row only if neither button callback has
                        // already cleared the flag, so the row is not rebound twice.
                        if (working.get()) {
                            working.set(false)
                            if (lastDeletedPosition != -1) {
                                adapter.notifyItemChanged(lastDeletedPosition)
                            }
                        }
                    }
                )
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Dragging reorders rows inside the adapter. Returning true tells ItemTouchHelper
                // the move was accepted.
                adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)


        viewModel.selectedInstruments.observe(viewLifecycleOwner, Observer {
            // An emission skipped here is not delivered again, so the list only catches up on the
            // next change.
            if (working.get()) return@Observer

            // The adapter gets a fresh copy, not the list held by the LiveData.
            val itemsList = ArrayList<InstrumentFull3>()
            itemsList.addAll(it)
            adapter.setInstruments(itemsList)
            // For example, an empty emission shows the placeholder, and one with three instruments
            // shows the list.
            if (it.size == 0) {
                binding.emptyLay.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyLay.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        })

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit sends the whole current text to the view model.
                viewModel.setSearch(editable.toString());
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })

        binding.sortAsc.setOnClickListener {
            viewModel.filterAsc()
        }

        binding.sortDesc.setOnClickListener {
            viewModel.filterDesc()
        }

        // 10000 is the request code for the sort option picker
        binding.filterSort.setOnClickListener {
            // The picker's result comes back through onActivityResult with request code 10000.
            InstrumentSortOptionPicker
                .withTarget(this, 10000, viewModel.sortOption)
                .show(requireActivity().supportFragmentManager, null)
        }

        binding.addBtn.setOnClickListener {
            addInstruments()
        }
    }

    override fun onSecurityClick(instrumentFull: InstrumentFull3) {
        // Opens the detail screen for the tapped instrument under the tag "InstrumentFragment" and
        // adds it to the back stack.
        activity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, FullInstrumentFragment.newInstance(instrumentFull), "InstrumentFragment")
            .addToBackStack("InstrumentFragment")
            .commit()
    }

    // pickers
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10000 goes to onChangeSort. Every other code is passed on to the base
        // class.
        when (requestCode) {
            10000 -> {
                onChangeSort(resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onChangeSort(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen option as a serializable extra under the key "value".
            val sortOption = data?.getSerializableExtra("value") as InstrumentSortOption

            viewModel.setSort(sortOption)
            Log.d("AAA", "sortOption: $sortOption")
        } else {
            Log.d("AAA", "no sortOption")
        }
    }


}
