/*
 * Shows a list of instruments that the user can narrow with four filter buttons, an ascending or
 * descending sort and a search box, then adds the marked ones. onCreateView only inflates the
 * binding, and onActivityCreated wires everything to it. The view model's instruments feed the
 * adapter, while clicks and search edits go back to the view model. The add button reads the
 * selections from the adapter, passes them on and leaves the screen.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivorix.App
import ru.mivorix.adapter.AddSecurityAdapter
import ru.mivorix.databinding.FragmentAddInstrumentBinding
import ru.mivorix.ui.MainViewModelFactory

class AddInstrumentFragment : Fragment() {

    private lateinit var viewModel: AddInstrumentViewModel
    private lateinit var binding: FragmentAddInstrumentBinding
    private lateinit var adapter: AddSecurityAdapter

    companion object {
        fun newInstance() = AddInstrumentFragment()
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddInstrumentBinding.inflate(inflater)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // while it lives.
        viewModel = ViewModelProvider(this,
            MainViewModelFactory(
                activity!!.application as App,
                "")
        ).get(AddInstrumentViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbarHome.setOnClickListener {
            activity?.onBackPressed()
        }

        adapter = AddSecurityAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        Log.d("AAA", "here 2")
        // Tied to the view lifecycle, so updates stop once the view is destroyed; each emission
        // replaces the adapter's whole list.
        viewModel.instruments.observe(viewLifecycleOwner) {
            Log.d("AAA", "here 1")
            Log.d("AAA", "size = ${it.size}")
            adapter.setSecurities(it)
        }

        binding.filter1.setOnClickListener{
            viewModel.filterChanged(1)
        }
        binding.filter2.setOnClickListener{
            viewModel.filterChanged(2)
        }
        binding.filter3.setOnClickListener{
            viewModel.filterChanged(3)
        }
        binding.filter4.setOnClickListener{
            viewModel.filterChanged(4)
        }
        binding.sortAsc.setOnClickListener {
            viewModel.filterAsc()
        }
        binding.sortDesc.setOnClickListener {
            viewModel.filterDesc()
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback acts: the full current text goes to the view model after every
            // edit.
            override fun afterTextChanged(editable: Editable?) {
                Log.d("AAA","search: $editable")
                viewModel.setSearch(editable.toString())
            }

        })
        binding.addSecurities.setOnClickListener{

            // Selections are read before onBackPressed leaves the screen.
            viewModel.addSelected(getSelected())
            activity?.onBackPressed()
        }
    }

    fun initRecycler() {

    }

    /**
     * Keeps adapter items whose selected flag equals 1, in adapter order; for example, flags 1, 0,
     * 1 return the first and third items, and no marked items return an empty list.
     */
    fun getSelected(): List<ru.mivorix.base.data.core.Instrument> {
        var list = mutableListOf<ru.mivorix.base.data.core.Instrument>()
        for(i in adapter.items) {
            if(i.selected==1) list.add(i)
        }
        return list
    }
}
