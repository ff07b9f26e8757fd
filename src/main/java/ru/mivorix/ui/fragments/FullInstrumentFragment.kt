/*
 * Shows the detail screen for one instrument. The fragment reads a serialized InstrumentInfo from
 * its arguments, builds a view model keyed by the instrument code, and has that view model send
 * bid and chart requests. A ViewPager2 of empty placeholder pages drives a TabLayout. Each page
 * selection records the tab in the view model and swaps the matching real fragment into a separate
 * container through the child fragment manager. onActivityCreated needs the InstrumentInfo under
 * instrumentKey, so instances should come from the companion newInstance overloads.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.ViewModelProvider
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.databinding.FragmentFullInstrumentBinding
import ru.mivorix.ui.MainViewModelFactory

class FullInstrumentFragment : Fragment() {

    private lateinit var instrumentInfo: InstrumentInfo
    private lateinit var viewModel: FullInstrumentViewModel
    private lateinit var binding: FragmentFullInstrumentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFullInstrumentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was created without arguments or without an InstrumentInfo under
        // instrumentKey.
        instrumentInfo = arguments!!.getSerializable(instrumentKey) as InstrumentInfo
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the requests below reuse its state.
        viewModel = ViewModelProvider(this, MainViewModelFactory((activity!!.application) as App, instrumentInfo.code)).get(FullInstrumentViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbarHome.setOnClickListener {
            activity?.onBackPressed()
        }

        // Bids are requested at once, while the view model delays the chart request by three
        // seconds.
        viewModel.getBidsForInstrument()
        viewModel.getChartForInstrument()

        binding.toolbarTitle.text = instrumentInfo.name
        val isCoupon = instrumentInfo.coupon

        // With three pages and a limit of three, every placeholder page stays alive once created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = InstrumentPagerAdapter(this, 3, isCoupon, instrumentInfo)

        // Titles depend only on position, and with three pages the coupon or dividend branch is
        // never reached.
        TabLayoutMediator(binding.tabLay, binding.viewPager) { tab, position ->
            tab.text =  when(position) {
                0 -> getString(R.string.tab_chart)
                1 -> getString(R.string.tab_bids)
                2 -> getString(R.string.tab_info)
                else -> if (instrumentInfo.coupon) getString(R.string.tab_coupon) else getString(R.string.tab_dividend)
            }
        }.attach()
        // Each selection updates the shared tab index and replaces the content fragment, so the
        // pager alone decides what subFragmentContainer shows.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.tab.set(position)
                Log.d("AAA", "changed position: $position")
                onChangePos(position)
            }
        })
        // Seeds the tab index from the pager's current item, so the view model matches the pager
        // before any selection is reported.
        viewModel.tab.set(binding.viewPager.currentItem)
    }

    private fun onChangePos(position: Int) {
        // FragmentStateAdapter built from this fragment adds its pages to this same child manager,
        // so the list also holds the placeholder pages.
        if (childFragmentManager.fragments.isNotEmpty() && childFragmentManager.fragments[0] != null) {
            childFragmentManager.popBackStackImmediate()
        }
        val selectedFragment: Fragment
        // Position 2 and any higher position both map to InstrumentInfoFragment.
        when(position) {
            0 -> {
                selectedFragment = ChartFragment3.newInstance(instrumentInfo)
            }
            1 -> {
                selectedFragment = BidsFragment.newInstance(instrumentInfo)
            }
            else -> {
                selectedFragment = InstrumentInfoFragment.newInstance(instrumentInfo)
            }
        }
        // replace removes the fragment currently in subFragmentContainer, so only one content
        // fragment is shown at a time; commit applies the change asynchronously.
        childFragmentManager
            .beginTransaction()
            .replace(binding.subFragmentContainer.id, selectedFragment)
            .commit()
    }

    /**
     * cnt sets the page count, and every position yields an EmptyFragment.
     */
    private class InstrumentPagerAdapter(fragment: Fragment, val cnt: Int, val isCoupon: Boolean, val info: InstrumentInfo): FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = cnt

        // Pages are placeholders; the actual content is shown in subFragmentContainer
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> {
                    return EmptyFragment.newInstance()
                }
                1 -> {
                    return EmptyFragment.newInstance()
                }
                2 -> {
                    return EmptyFragment.newInstance()
                }
                else -> {
                    EmptyFragment.newInstance()
                }
            }
        }

    }

    companion object {
        const val TAG = "InstrumentFragment"
        const val instrumentKey = "instrumentKey"
        /**
         * Copies key, name, boardCode and code into InstrumentInfo with coupon and dividend false,
         * and throws if instrumentFull is null.
         */
        fun newInstance(instrument: InstrumentFull3): FullInstrumentFragment {
            val fragment = FullInstrumentFragment()
            val info = InstrumentInfo()
            info.code       = instrument.instrumentFull!!.key
            info.name       = instrument.instrumentFull!!.name
            info.boardCode  = instrument.instrumentFull!!.boardCode
            info.secCode    = instrument.instrumentFull!!.code
            info.coupon     = false
            info.dividend   = false
            fragment.arguments = bundleOf(instrumentKey to info)
            return fragment
        }

        /**
         * Same mapping, taken directly from the Instrument fields.
         */
        fun newInstance(instrument: Instrument): FullInstrumentFragment {
            val fragment = FullInstrumentFragment()
            val info = InstrumentInfo()
            info.code       = instrument.key
            info.name       = instrument.name
            info.boardCode  = instrument.boardCode
            info.secCode    = instrument.code
            info.coupon     = false
            info.dividend   = false
            fragment.arguments = bundleOf(instrumentKey to info)
            return fragment
        }

        /**
         * Same mapping from the nested instrument, and throws if that field is null.
         */
        fun newInstance(instrumentFull: InstrumentFull2): FullInstrumentFragment {
            val fragment = FullInstrumentFragment()
            val info = InstrumentInfo()
            info.code       = instrumentFull.instrument!!.key
            info.name       = instrumentFull.instrument!!.name
            info.boardCode  = instrumentFull.instrument!!.boardCode
            info.secCode    = instrumentFull.instrument!!.code
            info.coupon     = false
            info.dividend   = false
            fragment.arguments = bundleOf(instrumentKey to info)
            return fragment
        }

        /**
         * Only code is set, so the toolbar title shows InstrumentInfo's default name.
         */
        fun newInstance(key: String): FullInstrumentFragment {
            val fragment = FullInstrumentFragment()
            fragment.arguments = bundleOf(instrumentKey to InstrumentInfo().apply { code = key })
            return fragment
        }
    }
}
