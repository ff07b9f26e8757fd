/*
 * Shows a list of deals from DealsViewModel in a RecyclerView. The view is inflated in
 * onCreateView, and the view model, data binding and adapter are wired up later, in
 * onActivityCreated, so the binding must already exist by then. Each emission of the view model's
 * deals becomes an adapter list and switches the screen between the list and an empty layout.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivorix.App
import ru.mivorix.adapter.DealsAdapter
import ru.mivorix.base.data.core.DealsFull
import ru.mivorix.databinding.FragmentDealsBinding
import ru.mivorix.ui.MainViewModelFactory

class DealsFragment : Fragment(), DealsAdapter.ClickDeals {

    private lateinit var binding: FragmentDealsBinding
    private lateinit var adapter: DealsAdapter
    private lateinit var viewModel: DealsViewModel

    companion object {
        fun newInstance(): DealsFragment {
            return DealsFragment()
        }
        const val TAG = "DealsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDealsBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val app = activity!!.application as App
        val data = Any()
        val factory: ViewModelProvider.Factory = MainViewModelFactory(app, data)
        // The provider is scoped to this fragment, so the same DealsViewModel instance is returned
        // across configuration changes. The factory supplies app plus a plain Any as data.
        viewModel = ViewModelProvider(this, factory).get(DealsViewModel::class.java)

        binding.viewModel = viewModel

        adapter = DealsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        Log.d("AAA", "here in DealsFragment .. ")

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        // Example: three deals give a four-item list, the first deal's memberId followed by the
        // three deals. An empty list gives an empty adapter list and shows emptyLay instead of the
        // RecyclerView.
        viewModel.deals.observe(viewLifecycleOwner) {
            Log.d("AAA", "Dials list cnt: ${it.size}")
            Log.d("AAA", "Dials 0: ${it.firstOrNull()}")
            val list = arrayListOf<Any>()
            if (it.isNotEmpty()) {
                list.add(it[0].memberId)
            }
            list.addAll(it)
            adapter.setDeals(list)
            if (it.size == 0) {
                binding.emptyLay.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyLay.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDealsClick(dealsFull: DealsFull) {

    }

    override fun onDealsLongClick(dealsFull: DealsFull): Boolean {
        return true
    }

}
