/*
 * Runs the portfolio screen. It inflates a binding, gets a FullPortfolioViewModel through
 * MainViewModelFactory and sets up a one-page ViewPager2 whose page is a MemberPosFragment. The
 * selected page is copied into the view model's tab field so that bound views can react to it. Two
 * LiveData observers move the first Portfolio row into portfolioUI and pass the first non-empty
 * list of instrument keys to selectFromPortfolio. All of this setup reads binding, so it must run
 * after onCreateView has assigned it.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.databinding.FragmentFullPortfolioBinding
import ru.mivorix.ui.MainViewModelFactory

class FullPortfolioFragment : Fragment() {

    private lateinit var binding: FragmentFullPortfolioBinding
    private lateinit var viewModel: FullPortfolioViewModel
    // Ensures the portfolio codes are forwarded to the network layer only once
    private var sended = false;

    companion object {
        const val TAG = "FullPortfolioFragment"

        fun newInstance() = FullPortfolioFragment().apply {

        }
    }

    /**
     * Inflates without a parent, so the root view is returned unattached and the fragment manager
     * adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFullPortfolioBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The provider is keyed to this fragment, so a recreated view gets back the same view
        // model while the fragment is still retained.
        viewModel =
                ViewModelProvider(
                    this,
                    MainViewModelFactory(activity!!.application as App, Any())
                )
                    .get(FullPortfolioViewModel::class.java)

        binding.toolbarTitle.text = getString(R.string.title_portfolio)
        binding.viewModel = viewModel

        // With only one page, this limit has no neighbouring page to keep alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = FullPortfolioPagerAdapter(this, 1)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.tab.set(position)
            }
        })
        // Sets tab from the pager's current item straight away, so it is correct before any
        // page-change event arrives.
        viewModel.tab.set(binding.viewPager.currentItem)


        // An empty list leaves the previous portfolio in portfolioUI unchanged.
        viewModel.portfolio.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) viewModel.portfolioUI.portfolio = it[0]
        })

        // The flag is an instance field, so a new fragment instance starts at false and sends
        // again on its first non-empty list.
        viewModel.portfolioCodes.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty() && !sended){
                sended = true
                viewModel.selectFromPortfolio(it)
            }
        })
    }

    /**
     * Every position gets a new MemberPosFragment, and cnt sets how many pages exist.
     */
    private class FullPortfolioPagerAdapter(fragment: Fragment, val cnt: Int) : FragmentStateAdapter(fragment){
        override fun getItemCount(): Int = cnt
        override fun createFragment(position: Int): Fragment = MemberPosFragment.newInstance()
    }
}
