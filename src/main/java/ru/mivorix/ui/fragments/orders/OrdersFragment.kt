/*
 * Shows the user's orders as a searchable list and starts the order actions from it. In
 * onActivityCreated the view model, adapter and search box are wired up: the view model's
 * allOrders feeds the adapter, and each edit of the search text goes back to the view model as a
 * new query. A tap opens the order view. A long press keeps the order in lastSelectedOrder and
 * shows OrderActionPicker. The picker's result then arrives through onChooseAction, so CHANGE and
 * WITHDRAW act only on an order stored by an earlier long press.
 */
package ru.mivorix.ui.fragments.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.adapter.OrderAdapter
import ru.mivorix.alert
import ru.mivorix.alertYesNo
import ru.mivorix.base.OrderStatus
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.ui.enums.OrderOption
import ru.mivorix.base.getForbidText
import ru.mivorix.base.parseOrderStatus
import ru.mivorix.databinding.FragmentOrdersBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.RequestFragment
import ru.mivorix.ui.pickers.OrderActionPicker

class OrdersFragment: Fragment(), OrderAdapter.ClickOrder {

    companion object {
        fun newInstance() = OrdersFragment()
        const val TAG = "OrdersFragment"
    }

    private lateinit var binding: FragmentOrdersBinding
    private lateinit var viewModel: OrdersViewModel
    private lateinit var adapter: OrderAdapter

    /**
     * Set by onOrderLongClick and read later by onChooseAction, including inside the withdraw
     * confirmation callback.
     */
    private var lastSelectedOrder: OrderFull3? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrdersBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model instance and its running query last as
        // long as the fragment does.
        viewModel = ViewModelProvider(this, MainViewModelFactory(
            activity!!.application as App, Any()
        )).get(OrdersViewModel::class.java)
        binding.viewModel = viewModel

        adapter = OrderAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Bound to the view lifecycle, so the observer stops when the view is destroyed even if
        // the fragment stays.
        viewModel.allOrders.observe(viewLifecycleOwner) { orders ->
            // The first item is the member id shown as a header above the orders
            val items = ArrayList<Any>()

            // The header is added only for a non-empty list. For example, 3 orders give the
            // adapter 4 items, and 0 orders give it none.
            if (orders.isNotEmpty()) {
                items.add(orders[0].order!!.memberId)
            }
            items.addAll(orders)
            adapter.setOrders(items)

            // An empty result swaps the list for the empty-state layout; any other size shows the
            // list.
            when(orders.size) {
                0 -> {
                    binding.emptyLay.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                else -> {
                    binding.emptyLay.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Sends the full current text on every change, and the view model restarts its
                // database query for each value.
                viewModel.setSearch(p0.toString())
            }
        })
    }

    override fun onOrderClick(orderFull: OrderFull3) {
        openOrder(orderFull)
    }

    private fun openOrder(orderFull: OrderFull3) {
        // Uses replace plus addToBackStack, so Back pops the order view and returns to this list.
        activity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContent, OrderViewFragment.newInstance(orderFull), "OrderViewFragment")
            .addToBackStack("OrderViewFragment")
            .commit()
    }

    private fun editOrder(orderFull: OrderFull3) {
        val status  = (parseOrderStatus(orderFull.order!!.status))

        // The statuses listed here block editing and show a status-specific warning instead. Any
        // other status opens RequestFragment filled from this order.
        when (status) {
            OrderStatus.W, OrderStatus.F, OrderStatus.R, OrderStatus.C, OrderStatus.D -> {
                requireContext().alert(
                    requireContext().getString(R.string.alert_title_attention),
                    status.getForbidText(requireContext())) {}
            }
            else -> {
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContent, RequestFragment.newInstance(orderFull), "RequestFragment")
                    .addToBackStack("RequestFragment")
                    .commit()
            }
        }
    }

    override fun onOrderLongClick(orderFull: OrderFull3): Boolean {
        // The order is stored and the picker shown only when a parent fragment exists. The true
        // return marks the long click as handled either way.
        parentFragment?.let {
            lastSelectedOrder = orderFull
            // The picker reports its result to the parent fragment with this request code
            OrderActionPicker.withTarget(it, 10006).show(
                requireActivity().supportFragmentManager, null)
        }
        return true
    }

    fun onChooseAction(resultCode: Int, data: Intent?) {
        // Only an OK result is handled, and the chosen OrderOption is read from the "value" extra.
        if (resultCode == Activity.RESULT_OK) {
            val action = data?.getSerializableExtra("value") as OrderOption
            when (action) {
                OrderOption.NEW -> {
                    // Opens an empty RequestFragment, so this option does not depend on any
                    // selected order.
                    activity!!.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentContent, RequestFragment.newInstance(), "RequestFragment")
                        .addToBackStack("RequestFragment")
                        .commit()
                }
                OrderOption.CHANGE -> {
                    lastSelectedOrder?.also { editOrder(it) }
                }
                OrderOption.WITHDRAW -> {
                    lastSelectedOrder?.also { order ->
                        val status  = (parseOrderStatus(order.order!!.status))

                        // Uses the same blocked status set as editOrder; for other statuses the
                        // user must confirm before anything is sent.
                        when (status) {
                            OrderStatus.W, OrderStatus.F, OrderStatus.R, OrderStatus.C, OrderStatus.D -> {
                                requireContext().alert(
                                    requireContext().getString(R.string.alert_title_attention),
                                    status.getForbidText(requireContext())) {}
                            }
                            else -> {
                                requireContext().alertYesNo(
                                    R.string.alert_title_attention,
                                    R.string.alert_text_withdraw, {
                                        // Reads lastSelectedOrder again when the user confirms,
                                        // converts it to OrderInfo for the network request, then
                                        // shows a toast.
                                        lastSelectedOrder?.also {
                                            viewModel.withdrawOrder(Transforms.orderFullToOrderInfo(it))
                                            Toast.makeText(context, getString(R.string.alert_text_withdraw_sent), Toast.LENGTH_SHORT).show()
                                        }
                                    }, {}, {}
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
