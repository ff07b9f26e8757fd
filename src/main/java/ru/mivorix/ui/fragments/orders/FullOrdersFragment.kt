/*
 * Hosts a three-page pager of orders, stop orders and deals with matching tabs. It mirrors the
 * current page into the view model's tab field for data binding, and the add button opens the
 * request screen. The pager adapter records the orders and stop-orders pages it creates, so
 * onActivityResult can forward results for codes 10006 and 10007 to them. The view model is
 * obtained in onActivityCreated before the page callback is registered, because that callback
 * writes to it.
 */
package ru.mivorix.ui.fragments.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.databinding.FragmentFullOrdersBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.DealsFragment
import ru.mivorix.ui.fragments.RequestFragment

class FullOrdersFragment : Fragment() {

    companion object {
        const val TAG = "FullRequestsFragment"

        fun newInstance() = FullOrdersFragment()
    }

    private lateinit var viewModel: FullOrdersViewModel

    private lateinit var binding: FragmentFullOrdersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullOrdersBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Set only by createFragment for position 0, and null until that page is built.
     */
    private var orderFragment: OrdersFragment? = null

    private var stopOrderFragment: StopOrdersFragment? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                requireActivity().application as App,
                Any()
            )
        ).get(FullOrdersViewModel::class.java)

        // Hands the view model to the layout's binding variable.
        binding.viewModel = viewModel

        with(binding){
            viewPager.offscreenPageLimit = 3 // Три фрагмента, держим в живых
            // The count 3 must match createFragment and the tab titles; any position above 1 falls
            // through to deals.
            viewPager.adapter = FullRequestsPagerAdapter(this@FullOrdersFragment, 3)
            // Positions 0 and 1 get fixed titles, and every other position, here 2, gets the deals
            // title.
            val tabConf = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when(position){
                    0 -> getString(R.string.tab_orders)
                    1 -> getString(R.string.tab_stop_orders)
                    else -> getString(R.string.tab_deals)
                }
            }
            // attach links tab clicks and pager swipes in both directions, and it requires the
            // pager adapter to be set first.
            TabLayoutMediator(binding.tabLay, binding.viewPager, tabConf).attach()
        }

        // Each page change writes its index into tab, so swiping to deals sets it to 2.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.tab.set(position)
            }
        })
        // Seeds tab from the current item, so it is right before any page change is reported.
        viewModel.tab.set(binding.viewPager.currentItem)
        // This replaces the activity's content container rather than this fragment's area. A back
        // stack entry tagged RequestFragment makes Back return here.
        binding.addRequest.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContent,
                    RequestFragment.newInstance(),
                    "RequestFragment"
                )
                .addToBackStack("RequestFragment")
                .commit()
        }
    }

    /**
     * Results for these request codes go to the matching child page. A page restored with the
     * screen, which createFragment did not make, is found among the child fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // The stored page is tried first, then the first matching child fragment. If neither
            // exists, the safe call drops the result; the same holds for 10007.
            10006 -> (orderFragment ?: childFragmentManager.fragments
                .filterIsInstance<OrdersFragment>().firstOrNull())?.onChooseAction(resultCode, data)
            10007 -> (stopOrderFragment ?: childFragmentManager.fragments
                .filterIsInstance<StopOrdersFragment>().firstOrNull())?.onChooseAction(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inner so createFragment can write the outer fields. Built on the outer fragment, so its
     * pages live in childFragmentManager.
     */
    private inner class FullRequestsPagerAdapter(
        fa: Fragment,
        val cnt: Int
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = cnt

        /**
         * Only the first two pages are recorded; deals pages are not tracked because no result
         * code targets them.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> OrdersFragment.newInstance().also { orderFragment = it }
            1 -> StopOrdersFragment.newInstance().also { stopOrderFragment = it }
            else -> DealsFragment.newInstance()
        }

    }

}
