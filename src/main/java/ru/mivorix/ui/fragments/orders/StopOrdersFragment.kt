/*
 * Shows the user's stop orders in a searchable list and routes taps and long presses to viewing,
 * editing, creating or withdrawing an order. Each change to the search text goes to
 * StopOrdersViewModel, whose list LiveData refills the adapter and switches between the list and
 * the empty layout. A long press stores the pressed order in lastSelectedStopOrder and opens
 * OrderActionPicker aimed at the parent fragment. onChooseAction takes the picker's result code
 * and intent and acts on that stored order, so CHANGE and WITHDRAW do something only after a long
 * press. Editing and withdrawing are refused with an alert for statuses W, F, R, C and D.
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
import ru.mivorix.adapter.StopOrderAdapter
import ru.mivorix.alert
import ru.mivorix.alertYesNo
import ru.mivorix.base.OrderStatus
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.base.data.ui.enums.OrderOption
import ru.mivorix.base.getForbidText
import ru.mivorix.base.parseOrderStatus
import ru.mivorix.databinding.FragmentStopOrdersBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.RequestFragment
import ru.mivorix.ui.pickers.OrderActionPicker

class StopOrdersFragment : Fragment(), StopOrderAdapter.ClickStopOrder {



    private lateinit var binding: FragmentStopOrdersBinding
    private lateinit var viewModel: StopOrdersViewModel
    private lateinit var adapter: StopOrderAdapter

    /**
     * Set by onOrderLongClick and read by onChooseAction. It stays null until the first long
     * press, and until then CHANGE and WITHDRAW do nothing.
     */
    private var lastSelectedStopOrder: StopOrderFull3? = null


    companion object {
        const val TAG = "StopOrdersFragment"
        fun newInstance(): StopOrdersFragment = StopOrdersFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStopOrdersBinding.inflate(inflater)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives configuration changes. The
        // factory is given the App and a bare Any() as data.
        viewModel = ViewModelProvider(
                this,
                MainViewModelFactory(activity!!.application as App, Any())
        ).get(StopOrdersViewModel::class.java)

        binding.viewModel = viewModel

        adapter = StopOrderAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        viewModel.allStopOrders.observe(viewLifecycleOwner) { stopOrders ->
            // The member id of the first order goes first, followed by the orders
            val items: MutableList<Any> = mutableListOf<Any>()
            if(stopOrders.isNotEmpty()){
                // Only the first order's memberId is used. For example, two orders become
                // [memberId, order1, order2]. The !! throws if that first item's stopOrder is
                // null.
                val memberId = stopOrders[0].stopOrder!!.memberId
                items.add(memberId)
            }
            items.addAll(stopOrders)

            adapter.setStopOrders(items)

            // An empty result also leaves the adapter with an empty list, so emptyLay is shown in
            // place of the list.
            if(stopOrders.size != 0) {
                binding.emptyLay.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.emptyLay.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }

        // Every edit sends the whole text to setSearch with no delay, so each keystroke starts a
        // new database query.
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setSearch(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Replaces fragmentContent with StopOrderViewFragment for this order and adds it to the back
     * stack, so Back returns to this list.
     */
    override fun onOrderClick(stopOrderFull: StopOrderFull3) {
        activity!!
                .supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContent, StopOrderViewFragment.newInstance(stopOrderFull), "StopOrderViewFragment")
                .addToBackStack("OrderViewFragment")
                .commit()
    }

    private fun openStopOrder(stopOrderFull: StopOrderFull3) {
        activity!!
                .supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContent, StopOrderViewFragment.newInstance(stopOrderFull), "StopOrderViewFragment")
                .addToBackStack("OrderViewFragment")
                .commit()
    }

    /**
     * Statuses W, F, R, C and D block editing, and the alert shows that status's forbid text. Any
     * other status opens RequestFragment filled with this order, on the back stack.
     */
    private fun editStopOrder(stopOrderFull: StopOrderFull3) {
        val status = parseOrderStatus(stopOrderFull.stopOrder!!.status)
        when (status) {
            OrderStatus.W, OrderStatus.F, OrderStatus.R, OrderStatus.C, OrderStatus.D -> {
                requireContext().alert(requireContext().getString(R.string.alert_title_attention), status.getForbidText(requireContext())) {}
            }
            else -> {
                activity!!
                        .supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentContent, RequestFragment.newInstance(stopOrderFull), "RequestFragment")
                        .addToBackStack("RequestFragment")
                        .commit()
            }
        }
    }

    /**
     * The picker is shown only when this fragment has a parent fragment, and its result is tagged
     * with request code 10007. Returning true consumes the long click even when no picker is
     * shown.
     */
    override fun onOrderLongClick(stopOrderFull: StopOrderFull3): Boolean {
        if (parentFragment != null) {
            lastSelectedStopOrder = stopOrderFull
            OrderActionPicker.withTarget(parentFragment!!, 10007).show(requireActivity().supportFragmentManager, null)
        }
        return true
    }



    /**
     * Only RESULT_OK is handled, and the chosen OrderOption is read from the "value" extra. NEW
     * opens an empty RequestFragment whatever order was selected, and options without a branch are
     * ignored.
     */
    fun onChooseAction(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (data?.getSerializableExtra("value") as OrderOption) {
                OrderOption.NEW -> {
                    activity!!
                            .supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.fragmentContent, RequestFragment.newInstance(), "RequestFragment")
                            .addToBackStack("RequestFragment")
                            .commit()
                }
                OrderOption.CHANGE -> {
                    if (lastSelectedStopOrder != null) {
                        editStopOrder(lastSelectedStopOrder!!)
                    }
                }
                OrderOption.WITHDRAW -> {
                    if (lastSelectedStopOrder != null) {
                        // Withdrawal uses the same status check as editStopOrder, and any other
                        // status asks the user to confirm first.
                        val status = parseOrderStatus(lastSelectedStopOrder!!.stopOrder!!.status)
                        when (status) {
                            OrderStatus.W, OrderStatus.F, OrderStatus.R, OrderStatus.C, OrderStatus.D -> {
                                requireContext().alert(requireContext().getString(R.string.alert_title_attention), status.getForbidText(requireContext())) {}
                            }
                            else -> {
                                requireContext().alertYesNo(R.string.alert_title_attention, R.string.alert_text_withdraw, {
                                    // On confirmation the stored order is converted to OrderInfo
                                    // and passed to the view model. The toast says only that the
                                    // request was sent, not that it succeeded. The two trailing
                                    // callbacks do nothing.
                                    if (lastSelectedStopOrder != null) {
                                        viewModel.withdrawStopOrder(Transforms.stopOrderFullToOrderInfo(lastSelectedStopOrder!!))
                                        Toast.makeText(context, getString(R.string.alert_text_withdraw_sent), Toast.LENGTH_SHORT).show()
                                    }
                                }, {
                                }, {
                                })
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
