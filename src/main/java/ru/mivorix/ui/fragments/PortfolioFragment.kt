/*
 * Shows the app's accounts in a vertical list. onCreateView inflates the binding.
 * onActivityCreated then gets PortfolioViewModel through MainViewModelFactory, attaches an
 * AccountAdapter to the RecyclerView and observes the view model's account LiveData, passing each
 * emitted list to the adapter. The fragment also acts as the adapter's click listener.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.mivorix.App
import ru.mivorix.adapter.AccountAdapter
import ru.mivorix.base.data.core.Account
import ru.mivorix.databinding.FragmentPortfolioBinding
import ru.mivorix.ui.MainViewModelFactory

class PortfolioFragment: Fragment(), AccountAdapter.ClickAccount{

    companion object{
        fun newInstance() = PortfolioFragment()
        const val TAG = "PortfolioFragment"
    }

    private lateinit var viewModel: PortfolioViewModel

    private lateinit var binding: FragmentPortfolioBinding

    private lateinit var adapter: AccountAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding goes into a lateinit field, which onActivityCreated reads later; the
        // fragment lifecycle calls onCreateView first.
        binding = FragmentPortfolioBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The provider is scoped to this fragment, so the same view model, and its LiveData,
        // outlives configuration changes.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                activity!!.application as App,
                Any()
            )
        ).get(
            PortfolioViewModel::class.java
        )

        adapter = AccountAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // adapter is never fed after the binding is gone.
        viewModel.allAccounts.observe(viewLifecycleOwner){
            adapter.setAccounts(it)
        }
    }

    override fun onAccountClick(account: Account) {

    }
}
