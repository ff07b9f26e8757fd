/*
 * Builds a screen for composing a trade request, optionally prefilled from an instrument, a bid
 * and an existing order that the companion factories pack into the fragment arguments.
 * onActivityCreated reads those three objects back, picks the toolbar title from whether an order
 * is present, and passes them as a Triple to a RequestViewModel made through MainViewModelFactory.
 * After that, each widget forwards user input to the view model, and the binding is pointed at
 * viewModel.request. Picking another instrument opens AddInstrumentFragment2 with this fragment as
 * its target, and the chosen instrument returns through onActivityResult.
 */
package ru.mivorix.ui.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.Transforms
import ru.mivorix.afterTextChanged
import ru.mivorix.alertYesNo
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.core.StopOrderFull
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.base.data.ui.BidInfo
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.databinding.FragmentRequestBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.addinstrument.AddInstrumentFragment2

class RequestFragment : Fragment() {

    /**
     * These three are set only from the arguments in onActivityCreated and stay null when the
     * factory that built the fragment did not supply that object.
     */
    private var instrumentInfo: InstrumentInfo? = null
    private var orderInfo: OrderInfo? = null
    private var bidInfo: BidInfo? = null

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRequestBinding

    /**
     * ViewModelProvider with this fragment as owner returns the stored instance when one exists,
     * so the factory and its Triple are used only when no instance is stored yet.
     */
    lateinit var viewModel: RequestViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRequestBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument gives null through the nullable cast, while a stored value of another
        // type throws ClassCastException.
        instrumentInfo =
            arguments?.getSerializable(keyInfo) as InstrumentInfo?
        bidInfo =
            (arguments?.getSerializable(keyBidInfo)).let {
                // A missing bid stays null, and any stored value is cast to BidInfo.
                if (it != null)
                    it as BidInfo
                else
                    null
            }
        // Besides reading the order, this block sets the toolbar title: an order shows the order
        // title, and no order shows the new-request title. It runs after onCreateView, so binding
        // is already inflated.
        orderInfo =
            (arguments?.getSerializable(keyOrderInfo)).let {
                if (it != null) {
                    Log.d("AAA", "order info: $it")
                    binding.toolbarTitle.text = getString(R.string.title_order)
                    it as OrderInfo
                } else {
                    binding.toolbarTitle.text = getString(R.string.new_request)
                    null
                }
            }

        // activity!! throws if the fragment is not attached, and the application must be an App.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                activity!!.application as App,
                data = Triple(instrumentInfo, bidInfo, orderInfo)
            )
        )
            .get(RequestViewModel::class.java)

        binding.toolbarHome.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.buyBtn.setOnClickListener {
            viewModel.clickBuy()
        }
        binding.sellBtn.setOnClickListener {
            viewModel.clickSell()
        }

        // Only edits made while the field has focus reach changeCount, so text that changes while
        // the field is unfocused is not passed back.
        binding.countEdit.afterTextChanged {
            if (binding.countEdit.hasFocus())
                viewModel.changeCount(it)
        }

        binding.priceDemand.setOnClickListener {
            viewModel.setDemandPrice()
        }
        binding.priceOffer.setOnClickListener {
            viewModel.setOfferPrice()
        }
        binding.priceEdit.afterTextChanged {
            if (binding.priceEdit.hasFocus())
                viewModel.setEditPrice(it)
        }
        binding.marketCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeMarketPrice(isChecked)
        }
        binding.summEdit.afterTextChanged {
        }
        // Unlike the count and price fields, every change here is forwarded, whether or not the
        // field has focus.
        binding.stopSummEdit.afterTextChanged {
            viewModel.changeStopPrice(it)
        }
        // The sum is passed as the raw text of the field, with no parsing here.
        binding.toLots.setOnClickListener {
            viewModel.toLots(binding.summEdit.text.toString())
        }
        // Only the first callback acts. It sends the request, shows a toast and goes back. The
        // other two callbacks do nothing.
        binding.addRequest.setOnClickListener {
            requireContext().alertYesNo(
                R.string.alert_title_attention,
                R.string.alert_text_send_request,
                {
                    viewModel.sendRequest()
                    Toast.makeText(
                        context, getString(R.string.request_sent), Toast.LENGTH_SHORT
                    )
                        .show()
                    // The screen is left right after sendRequest returns.
                    activity?.onBackPressed()
                },
                {},
                {}
            )
        }

        binding.stopDate.setOnClickListener {
            // The starting date comes from stopDateAsDate when it is set. Otherwise an empty
            // stopDate gives today, and a non-empty one is parsed by stopDateToCalendar, with
            // today used if that gives null. Example: stopDateAsDate null and stopDate "" give the
            // current date.
            val calendar =
                (if (viewModel.request.stopDateAsDate == null)
                    if (viewModel.request.stopDate.isEmpty())
                        Calendar.getInstance()
                    else
                        viewModel.request.stopDateToCalendar()
                else
                    viewModel.request.stopDateAsDate!!)
                    ?: Calendar.getInstance()


            // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes and also
            // hands back to setDate.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Создаем новый диалог для ввода даты
            DatePickerDialog(
                activity!!,
                { view, year, month, day ->
                    viewModel.setDate(
                        year,
                        month,
                        day
                    )
                },
                year,
                month,
                day
            ).show()
        }

        // The back-stack entry lets Back return to this screen, and the target with code 10005
        // lets onActivityResult pick out the reply.
        binding.chooseInstrument.setOnClickListener {
            activity!!
                .supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContent,
                    AddInstrumentFragment2.withTarget(
                        this,
                        10005
                    )
                )
                .addToBackStack(null)
                .commit()
        }
        // When focus leaves either the price field or the sum field, the sum is recalculated.
        binding.priceEdit.setOnFocusChangeListener { view, hasFocus, ->
            if (!hasFocus)
                viewModel.calculateSumm()
        }
        binding.summEdit.setOnFocusChangeListener { view, hasFocus, ->
            if (!hasFocus)
                viewModel.calculateSumm()
        }

        // On every change of the count LiveData the sum is recalculated, except while the sum
        // field has focus.
        viewModel.count.observe(viewLifecycleOwner) {
            if (!binding.summEdit.hasFocus())
                viewModel.calculateSumm()
        }

        // The request object is bound once, after the view model and all listeners exist, and the
        // layout's expressions read from it.
        binding.request = viewModel.request
    }

    fun setValues(count: Int, price: Double, summ: Double) {
    }

    /**
     * The reply is handled only when the code, RESULT_OK, non-null data and the instrument extra
     * all match; every result still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10005 is the request code passed to AddInstrumentFragment2.withTarget
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("instrumentInfo")) {
                // keyInfo is the same string that hasExtra checks just above, and the non-null
                // cast throws if the extra has another type.
                val newInfo = data
                    .getSerializableExtra(keyInfo)
                        as InstrumentInfo
                viewModel.setInstrumentInfo(newInfo)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val TAG = "RequestFragment"
        /**
         * These keys are shared between the factories and onActivityCreated, and onActivityResult
         * also reads keyInfo.
         */
        const val keyInfo = "instrumentInfo"
        const val keyBidInfo = "bidInfo"
        const val keyOrderInfo = "orderInfo"

        /**
         * Without arguments all three fields stay null, and the toolbar shows the new-request
         * title.
         */
        fun newInstance(): RequestFragment {
            return RequestFragment()
        }

        fun newInstance(instrumentInfo: InstrumentInfo): RequestFragment {
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                )
            }
        }

        /**
         * A bid without an order still opens with the new-request title.
         */
        fun newInstance(instrumentInfo: InstrumentInfo, bidInfo: BidInfo): RequestFragment {
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                    keyBidInfo to bidInfo
                )
            }
        }

        // Создание заявки обычного приказа
        fun newInstance(orderFull: OrderFull): RequestFragment {
            // Each order factory turns the order into both an instrument and an order record
            // through Transforms, so the screen opens with the order title.
            val instrumentInfo = Transforms.orderFullToInstrumentInfo(orderFull)
            val orderInfo = Transforms.orderFullToOrderInfo(orderFull)
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                    keyOrderInfo to orderInfo
                )
            }
        }

        fun newInstance(orderFull: OrderFull3): RequestFragment {
            val instrumentInfo = Transforms.orderFullToInstrumentInfo(orderFull)
            val orderInfo = Transforms.orderFullToOrderInfo(orderFull)
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                    keyOrderInfo to orderInfo
                )
            }
        }

        // Создание заявки стоп приказа
        fun newInstance(stopOrderFull: StopOrderFull): RequestFragment {
            // The stop-order factories use the stop-order converters in Transforms but fill the
            // same two keys as the plain order factories.
            val instrumentInfo = Transforms.stopOrderFullToInstrumentInfo(stopOrderFull)
            val orderInfo = Transforms.stopOrderFullToOrderInfo(stopOrderFull)
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                    keyOrderInfo to orderInfo
                )
            }
        }

        // Создание заявки стоп приказа
        fun newInstance(stopOrderFull: StopOrderFull3): RequestFragment {
            val instrumentInfo = Transforms.stopOrderFullToInstrumentInfo(stopOrderFull)
            val orderInfo = Transforms.stopOrderFullToOrderInfo(stopOrderFull)
            return RequestFragment().apply {
                arguments = bundleOf(
                    keyInfo to instrumentInfo,
                    keyOrderInfo to orderInfo
                )
            }
        }
    }
}
