/*
 * Shows one stored order, loaded from the database as live data, and lets the user open its
 * instrument, edit the order or withdraw it. newInstance converts an OrderFull or OrderFull3 to an
 * OrderInfo and stores it in the arguments; onActivityCreated reads it back and passes it to the
 * view model, whose order list fills the binding. The instrument click and both menu actions read
 * the bound order, so they do nothing until the first non-empty result has arrived.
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
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.databinding.FragmentOrderViewBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.FullInstrumentFragment
import ru.mivorix.ui.fragments.RequestFragment

class OrderViewFragment : Fragment() {

    companion object {
        const val TAG = "OrderViewFragment"

        /**
         * Bundle key for the OrderInfo; onActivityCreated reads the value back under the same key.
         */
        const val orderKey = "orderKey"

        /**
         * Converts the order to OrderInfo first, because the arguments hold only that serializable
         * form.
         */
        fun newInstance(orderFull: OrderFull): OrderViewFragment {
            val orderViewFragment = OrderViewFragment()
            val args = bundleOf(orderKey to Transforms.orderFullToOrderInfo(orderFull))
            orderViewFragment.arguments = args
            return orderViewFragment
        }

        fun newInstance(orderFull: OrderFull3): OrderViewFragment {
            val orderViewFragment = OrderViewFragment()
            val args = bundleOf(orderKey to Transforms.orderFullToOrderInfo(orderFull))
            orderViewFragment.arguments = args
            return orderViewFragment
        }
    }

    private lateinit var binding: FragmentOrderViewBinding

    private lateinit var viewModel: OrderViewViewModel

    /**
     * Set once in onActivityCreated from the arguments and passed to the view model factory.
     */
    private lateinit var orderInfo: OrderInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderViewBinding.inflate(inflater)

        // Меню приложения. Программно дополняем
        binding.toolbar.inflateMenu(R.menu.view_order)
        // Every menu click goes to onMenuItemSelected.
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(requireContext().applicationContext, R.drawable.ic_menu)

        // Throws if the arguments or the orderKey entry are missing, so the fragment must be
        // created through newInstance.
        orderInfo = arguments!!.getSerializable(orderKey)!! as OrderInfo

        val app = activity!!.application as App
        val vmFactory = MainViewModelFactory(app, orderInfo)
        // ViewModelProvider ties the model to this fragment, so the same instance is returned
        // after a configuration change.
        viewModel = ViewModelProvider(this, vmFactory).get(OrderViewViewModel::class.java)

        binding.toolbarHome.setOnClickListener {
            activity?.onBackPressed()
        }

        // The query returns a list; only its first element is bound, and an empty list leaves the
        // previous binding in place.
        viewModel.order.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) binding.orderFull = it.get(0)
        }

        binding.instrument.setOnClickListener {
            // Stays null until an order is bound, so earlier clicks do nothing; only the first
            // instrument is opened.
            val instrument = binding.orderFull?.instrument?.get(0)
            if (instrument != null) {
                // Replaces the content container and adds the transaction to the back stack, so
                // Back returns to this order.
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContent, FullInstrumentFragment.newInstance(instrument), "InstrumentFragment")
                    .addToBackStack("InstrumentFragment")
                    .commit()
            }
        }

    }

    /**
     * Returns true for every item, whether or not it matched a case.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                binding.orderFull?.let {
                    val orderStatus = parseOrderStatus(it.order!!.status)
                    when (orderStatus) {
                        // Orders in these five statuses can't be edited; the alert text comes from
                        // the status via getForbidText.
                        OrderStatus.W,
                        OrderStatus.F,
                        OrderStatus.R,
                        OrderStatus.C,
                        OrderStatus.D -> requireContext().alert(requireContext().getString(R.string.alert_title_attention),
                                            orderStatus.getForbidText(requireContext())
                        ) {}
                        else -> {
                            activity!!.supportFragmentManager
                                .beginTransaction()
                                .replace( R.id.fragmentContent, RequestFragment.newInstance(binding.orderFull!!), "RequestFragment")
                                .addToBackStack("RequestFragment")
                                .commit()
                        }
                    }

                }
            }
            // Uses the same status check as edit; for any other status the user confirms first,
            // then the view model sends the withdrawal and a toast reports it as sent.
            R.id.withdraw -> {
                binding.orderFull?.let {
                    val orderStatus = parseOrderStatus(it.order!!.status)
                    when (orderStatus) {
                        OrderStatus.W,
                        OrderStatus.F,
                        OrderStatus.R,
                        OrderStatus.C,
                        OrderStatus.D -> requireContext().alert(requireContext().getString(R.string.alert_title_attention),
                            orderStatus.getForbidText(requireContext())
                        ) {}
                        else -> {
                            // Отмена заявки
                            requireContext().alertYesNo(R.string.alert_title_attention,
                                R.string.alert_text_withdraw,
                                callbackYes = {
                                    viewModel.withdrawOrder()
                                    Toast.makeText(context,
                                        getString(R.string.alert_text_withdraw_sent),
                                        Toast.LENGTH_SHORT)
                                        .show()
                                }, { }) { }

                        }
                    }
                }

            }
        }
        return true
    }
}
