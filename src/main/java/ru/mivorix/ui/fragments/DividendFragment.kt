/*
 * Hosts a dividend screen for one instrument. newInstance stores an InstrumentInfo in the
 * arguments bundle. onActivityCreated reads it back and passes its code as the data to
 * MainViewModelFactory to obtain a BidsViewModel. The layout is inflated directly from its
 * resource, without a binding class.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.ui.MainViewModelFactory

class DividendFragment : Fragment() {

    private lateinit var viewModel: BidsViewModel
    private lateinit var instrumentInfo: InstrumentInfo

    companion object {
        fun newInstance(instrumentInfo: InstrumentInfo): DividendFragment {
            return DividendFragment().apply {
                // The value is read back with getSerializable under the same keyInfo key, so the
                // fragment must be created through newInstance for the arguments to be present
                // when onActivityCreated runs.
                arguments = bundleOf(Pair(keyInfo, instrumentInfo))
            }
        }
        const val TAG = "DividendFragment"
        const val keyInfo = "instrumentInfo"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dividend, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo

        val app = activity!!.application as App
        val data = instrumentInfo.code
        val factory: ViewModelProvider.Factory = MainViewModelFactory(app, data)
        viewModel = ViewModelProvider(this, factory).get(BidsViewModel::class.java)
    }
}
