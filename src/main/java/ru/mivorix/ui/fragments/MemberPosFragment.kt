/*
 * Shows member positions as a list split into sections. It observes MemberPosViewModel's pair of
 * positions and instruments. Positions with no matching instrument become money rows, and
 * positions that match an instrument with a nonzero amount become security rows. The adapter
 * receives one flat List<Any> in which string headers precede their rows. Clicking a security
 * swaps the content container to FullInstrumentFragment and keeps this list on the back stack.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.adapter.MemberPosAdapter
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.databinding.FragmentMemberPosBinding
import ru.mivorix.ui.MainViewModelFactory

class MemberPosFragment : Fragment(), MemberPosAdapter.ClickSecurity {

    companion object {
        const val TAG = "MemberPosFragment"
        fun newInstance() = MemberPosFragment()
    }

    private lateinit var binding: FragmentMemberPosBinding
    private lateinit var viewModel: MemberPosViewModel
    private lateinit var adapter: MemberPosAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberPosBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The view model is built here because the factory needs the activity's application, which
     * must exist by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(activity!!.application as App, Any())
        ).get(MemberPosViewModel::class.java)
        // Assigning the view model lets the layout's binding expressions read it.
        binding.viewModel = viewModel

        adapter = MemberPosAdapter(this, requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // разгиб данных для адаптера
        // в одно место и прикорм
        viewModel.values.observe(viewLifecycleOwner) {
            // Fresh lists are built on every emission, so each update fully replaces the adapter's
            // contents.
            val adapterList = ArrayList<Any>()
            val moneyPos = ArrayList<MembersPositions>()
            val securities = ArrayList<InstrumentFull2>()
            val instruments = it.second
            it.first.forEach { mp ->
                val instrument2 = getInstrumentByCode(mp.secCode, instruments)

                // Unmatched positions always go to money, whatever their amount. Matched ones are
                // listed only when the absolute value of currentPos exceeds 0.000001: for example,
                // 0.0000005 is hidden while 0.00001 is shown.
                if (instrument2 == null) {
                    moneyPos.add(mp)
                } else if ((mp.currentPos > 0.000001) || (mp.currentPos < -0.000001)) {
                    securities.add(instrument2)
                }

            }

            // A header is added only when its section has rows. For example, two money positions
            // and one security give five items: the money header, two positions, the instruments
            // header and one instrument.
            if (moneyPos.isNotEmpty()) {
                adapterList.add(getString(R.string.portfolio_header_money))
                moneyPos.forEach { adapterList.add(it) }
            }
            if (securities.isNotEmpty()) {
                adapterList.add(getString(R.string.portfolio_header_instruments))
                securities.forEach { adapterList.add(it) }
            }
            adapter.setData(adapterList)
        }

    }

    /**
     * A linear scan that returns the first instrument whose trimmedCode equals code exactly, or
     * null if none does. The !! requires every element to carry a non-null instrument.
     */
    fun getInstrumentByCode( code: String, list: List<InstrumentFull2> ): InstrumentFull2? {
        list.forEach {
            if (code == it.instrument!!.trimmedCode) {
                return it
            }
        }
        return null
    }

    /**
     * Replaces the content container and pushes the transaction under the same tag, so Back
     * returns to this list.
     */
    override fun onSecurityClick(instrumentFull: InstrumentFull2) {
        activity!!
            .supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContent,
                FullInstrumentFragment.newInstance(instrumentFull),
                "InstrumentFragment"
            )
            .addToBackStack("InstrumentFragment")
            .commit()
    }
}
