/*
 * Shows one stop order from the local database and lets the user edit it, withdraw it or open its
 * instrument. Each newInstance overload turns its input into an OrderInfo and stores it in the
 * arguments. In onActivityCreated that OrderInfo is read back and handed to the view model
 * factory. The view model's LiveData then fills the binding's stopOrderFull. The toolbar menu and
 * the instrument click read that binding value, so they act only once a row has arrived.
 */
package ru.mivorix.ui.fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.alert
import ru.mivorix.alertYesNo
import ru.mivorix.base.OrderStatus
import ru.mivorix.base.getForbidText
import ru.mivorix.base.parseOrderStatus
import ru.mivorix.base.data.core.StopOrderFull
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.databinding.FragmentStopOrderViewBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.FullInstrumentFragment
import ru.mivorix.ui.fragments.RequestFragment

class StopOrderViewFragment : Fragment() {


    companion object {
        /**
         * Bundle key under which newInstance stores the OrderInfo and onActivityCreated reads it
         * back.
         */
        const val orderKey = "orderKey"

        const val TAG = "StopOrderViewFragment"


        /**
         * Both overloads convert their input to OrderInfo, so the fragment gets one argument type
         * whichever class it was built from. That value must be Serializable, because it is read
         * back with getSerializable.
         */
        fun newInstance(stopOrderFull: StopOrderFull): StopOrderViewFragment {
            val fragment = StopOrderViewFragment()
            val bundle = bundleOf(
                orderKey to Transforms.stopOrderFullToOrderInfo(stopOrderFull)
            )
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(stopOrderFull: StopOrderFull3): StopOrderViewFragment {
            val fragment = StopOrderViewFragment()
            val bundle = bundleOf(
                orderKey to Transforms.stopOrderFullToOrderInfo(stopOrderFull)
            )
            fragment.arguments = bundle
            return fragment
        }

    }

    private lateinit var binding: FragmentStopOrderViewBinding
    private lateinit var orderInfo: OrderInfo
    private lateinit var viewModel: StopOrderViewViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a lateinit field. onActivityCreated and onMenuItemSelected rely on this
        // method having run first, or they throw.
        binding = FragmentStopOrderViewBinding.inflate(inflater)

        binding.toolbar.inflateMenu(R.menu.view_order)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.overflowIcon = ContextCompat.getDrawable(
            requireContext().applicationContext,
            R.drawable.ic_menu
        )

        // Needs arguments set by newInstance. A fragment created without them fails here on the
        // double-bang.
        orderInfo = arguments!!.getSerializable(orderKey)!! as OrderInfo

        // The view model is scoped to this fragment, and the factory receives the OrderInfo read
        // just above.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(activity!!.application as App, orderInfo)
        ).get(StopOrderViewViewModel::class.java)

        binding.toolbarHome.setOnClickListener {
            activity?.onBackPressed()
        }

        // An empty list leaves stopOrderFull as it was, which is null at first. Until a row loads,
        // both menu actions and the instrument click do nothing.
        viewModel.stopOrder.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                binding.stopOrderFull = it[0]
            }
        })

        binding.instrument.setOnClickListener {
            // Only the first entry of the instrument list is used. If the list is empty or null,
            // the click does nothing.
            val instrument = binding.stopOrderFull?.instrument?.firstOrNull()
            if (instrument != null) {
                activity!!.supportFragmentManager.beginTransaction().replace(
                    R.id.fragmentContent,
                    FullInstrumentFragment.newInstance(instrument),
                    "InstrumentFragment"
                ).addToBackStack("InstrumentFragment").commit()
            }
        }
    }


    /**
     * Edit and withdraw apply the same status check before doing anything. The stopOrder!! assumes
     * that a loaded record always carries its stopOrder part.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                if (binding.stopOrderFull != null) {
                    val status = parseOrderStatus(binding.stopOrderFull!!.stopOrder!!.status)
                    when (status) {
                        // Statuses C, R, D, F and W block the action. The alert shows text chosen
                        // by the status, and its empty lambda does nothing on dismissal.
                        OrderStatus.C,
                        OrderStatus.R,
                        OrderStatus.D,
                        OrderStatus.F,
                        OrderStatus.W -> {
                            requireContext().alert(
                                title = requireContext().getString(
                                    R.string.alert_title_attention
                                ),
                                message = status.getForbidText(requireContext())

                            ) {}
                        }
                        else -> {
                            activity!!.supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContent,
                                RequestFragment.newInstance(binding.stopOrderFull!!),
                                "RequestFragment"
                            ).addToBackStack("RequestFragment").commit()
                        }
                    }
                }
            }
            R.id.withdraw -> {
                if (binding.stopOrderFull != null) {
                    val status = parseOrderStatus(binding.stopOrderFull!!.stopOrder!!.status)
                    when (status) {
                        OrderStatus.C,
                        OrderStatus.R,
                        OrderStatus.D,
                        OrderStatus.F,
                        OrderStatus.W -> {
                            requireContext().alert(
                                title = requireContext().getString(
                                    R.string.alert_title_attention
                                ),
                                message = status.getForbidText(requireContext())

                            ) {}
                        }
                        else -> {
                            // Only the first callback acts, when the user confirms. The other two
                            // callbacks are empty.
                            requireContext().alertYesNo(
                                R.string.alert_title_attention,
                                R.string.alert_text_withdraw,
                                {
                                    viewModel.withdrawStopOrder()
                                    // The toast appears right after the request is queued, not
                                    // after any response to it.
                                    Toast.makeText(
                                        context,
                                        getString(R.string.alert_text_withdraw_sent),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                {},
                                {}
                            )
                        }
                    }
                }
            }
        }
        // Returns true for any item, so every tap counts as handled, even for ids not matched
        // above.
        return true
    }
}
