/*
 * Shows the debug list. The view is inflated first, and once the activity exists the view model,
 * adapter and recycler are wired together. Every list the view model publishes is then handed to
 * the adapter.
 */
package ru.mivorix.ui.fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivorix.App
import ru.mivorix.adapter.DebugAdapter
import ru.mivorix.databinding.FragmentDebugBinding
import ru.mivorix.ui.MainViewModelFactory

class DebugFragment : Fragment() {


    private lateinit var viewModel: DebugViewModel

    private lateinit var binding: FragmentDebugBinding

    private lateinit var adapter: DebugAdapter

    companion object {
        const val TAG = "DebugFragment"

        fun newInstance() = DebugFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept in a field because onActivityCreated reads it later, so it must be
        // set before that callback runs.
        binding = FragmentDebugBinding.inflate(inflater)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory gets the App and an empty Any() as its data argument. The provider scopes
        // the view model to this fragment, so it outlives configuration changes.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                requireActivity().application as App,
                Any()
            )
        ).get(DebugViewModel::class.java)

        adapter = DebugAdapter()


        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@DebugFragment.context)
            recyclerView.adapter = this@DebugFragment.adapter
        }

        // The adapter must exist before observing, since LiveData delivers a value it already
        // holds at once. Using viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.list.observe(viewLifecycleOwner) {
            adapter.setOrders(it)
        }
    }


}
