/*
 * Shows instruments in a RecyclerView in one of two modes, chosen by a boolean fragment argument.
 * In selection mode, tapping one row returns it as an InstrumentInfo through FragmentResultSender
 * and closes the screen. Otherwise, checkbox changes add or remove instrument keys in the view
 * model, and the addSecurities button commits them. onCreateView creates the binding and result
 * sender, and onActivityCreated later builds the view model and adapter and wires the listeners.
 * Filter, sort and search input goes to the view model, whose instruments LiveData feeds the
 * adapter.
 */
package ru.mivorix.ui.fragments.addinstrument

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivorix.App
import ru.mivorix.adapter.AddSecurityAdapter2
import ru.mivorix.base.data.core.InstrumentFull
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.enums.InstrumentSortOption
import ru.mivorix.databinding.FragmentAddInstrument2Binding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.other.FragmentResultSender
import ru.mivorix.ui.pickers.InstrumentSortOptionPicker

class AddInstrumentFragment2: Fragment() {

    private lateinit var binding: FragmentAddInstrument2Binding
    private lateinit var viewModel: AddInstrumentViewModel2
    private lateinit var fragmentResultSender: FragmentResultSender

    private lateinit var adapter: AddSecurityAdapter2

    companion object {
        const val TAG = "AddInstrumentFragment2"
        /**
         * Argument key for the mode flag: true means single-pick selection mode, false means
         * multi-select mode.
         */
        const val keySelection = "keySelection"

        /**
         * Multi-select mode with no target fragment, so the addSecurities commit button stays
         * visible.
         */
        fun newInstance() = AddInstrumentFragment2().apply {
            arguments = bundleOf(
                keySelection to false
            )
        }

        /**
         * Selection mode, with the target fragment and request code registered so the picked
         * instrument can be sent back to that fragment.
         */
        fun withTarget(
            target: Fragment,
            targetRequestCode: Int
        ) = AddInstrumentFragment2().apply {
            arguments = bundleOf(
                keySelection to true
            )
            setTargetFragment(target, targetRequestCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = FragmentAddInstrument2Binding.inflate(inflater)
        binding = root
        // onSelectSingleInstrument uses this sender to set the result.
        fragmentResultSender = FragmentResultSender(this)
        return root.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument bundle falls back to multi-select mode.
        val selection = arguments?.getBoolean(keySelection) ?: false
        // The mode flag goes to the factory, so the view model is built for the same mode;
        // activity!! throws if the fragment is not attached.
        val viewModelFactory = MainViewModelFactory(activity!!.application as App, selection)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddInstrumentViewModel2::class.java)
        Log.d("AAA", "selection: $selection")
        binding.apply {
            viewModel = this@AddInstrumentFragment2.viewModel
            toolbarHome.setOnClickListener {
                activity?.onBackPressed()
            }
            // In selection mode, picking a row already returns a result, so the commit button is
            // hidden.
            addSecurities.visibility = (if (selection) View.GONE else View.VISIBLE)
        }

        // The adapter gets the mode flag and both callbacks, one for a single pick and one for
        // checkbox changes.
        adapter = AddSecurityAdapter2(
            selection,
            ::onSelectSingleInstrument,
            ::onCheckChanged
        )

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        Log.d("AAA", "here 2")
        viewModel.apply {
            // The observer is bound to the view lifecycle, so list updates stop once the view is
            // destroyed.
            instruments.observe(viewLifecycleOwner, {
                Log.d("AAA", "here 1")
                Log.d("AAA", "size = ${it.size}")
                // getSelected locks the same adapter while it scans the items, so the scan and
                // this update do not overlap.
                synchronized(adapter) {
                    adapter.setSecurities(it)
                }
            })
        }

        // The four filter buttons send indices 1 to 4 to the view model.
        binding.filter1.setOnClickListener {
            viewModel.filterChanged(1)
        }
        binding.filter2.setOnClickListener {
            viewModel.filterChanged(2)
        }
        binding.filter3.setOnClickListener {
            viewModel.filterChanged(3)
        }
        binding.filter4.setOnClickListener {
            viewModel.filterChanged(4)
        }

        binding.sortAsc.setOnClickListener {
            viewModel.filterAsc()
        }
        binding.sortDesc.setOnClickListener {
            viewModel.filterDesc()
        }

        // 10000 is the request code of the sort option picker
        binding.filterSort.setOnClickListener {
            // The picker opens with the current sort option, and its answer comes back to
            // onActivityResult under request code 10000.
            InstrumentSortOptionPicker.withTarget(
                this,
                10000,
                viewModel.sortOption
            ).show(requireActivity().supportFragmentManager, null)
        }

        binding.search.addTextChangedListener(
            object : TextWatcher {
                // The whole current text is sent to the view model after every edit.
                override fun afterTextChanged(s: Editable?) {
                    Log.d("AAA", "search: $s")
                    viewModel.setSearch(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )

        binding.addSecurities.setOnClickListener {
            // Reads the current selection from the view model and stores it back through
            // setSelected, then leaves the screen.
            viewModel.setSelected(viewModel.getSelected())
            activity?.onBackPressed()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the sort picker's request code is handled here, and every other code goes to the
        // base class.
        if (requestCode == 10000) {
            onChangeSort(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun initRecycler() {
    }

    /**
     * Maps the instrument into InstrumentInfo, with key as code and instrument code as secCode and
     * both flags false, then sets RESULT_OK and goes back.
     */
    fun onSelectSingleInstrument(instrument: InstrumentFull) {
        Log.d("AAA", "selected instrument !!!!!")
        val intent = Intent()
        val info = InstrumentInfo()
        info.apply {
            code = instrument.key
            name = instrument.name
            boardCode = instrument.boardCode
            secCode = instrument.code
            coupon = false
            dividend = false
        }
        intent.putExtra("instrumentInfo", info)
        fragmentResultSender.setResult(Activity.RESULT_OK, intent)
        activity?.onBackPressed()
    }

    fun onCheckChanged(instrument: InstrumentFull) {
        val selected = instrument.selected
        // Only a value of 1 counts as checked, and any other value removes the key.
        if (selected == 1) {
            viewModel.addInstrument(instrument.key)
        } else {
            viewModel.removeInstrument(instrument.key)
        }
    }

    private fun onChangeSort(
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            // Expects an InstrumentSortOption under "value", and the plain cast throws if data or
            // that extra is null.
            val sortOption = data?.getSerializableExtra("value") as InstrumentSortOption
            viewModel.setSort(sortOption)
            Log.d("AAA", "sortOption: $sortOption")
        } else {
            Log.d("AAA", "no sortOption")
        }
    }

    /**
     * Returns a new list of the adapter items whose selected value is 1, so items marked 1, 0 and
     * 1 give a list of two.
     */
    fun getSelected(): List<InstrumentFull> {
        val list = mutableListOf<InstrumentFull>()
        synchronized(adapter) {
            for (instrument in adapter.items) {
                if (instrument.selected == 1) {
                    list.add(instrument)
                }
            }
        }

        for (instrument in list) {
            Log.d("AAA", "selected: ${instrument.code}")
        }

        return list
    }


}
