/*
 * Shows the coupon screen for one instrument. newInstance stores the InstrumentInfo in the
 * arguments, and onActivityCreated reads it back. It then obtains a BidsViewModel through
 * MainViewModelFactory, keyed by the instrument code. Arguments and activity are force-unwrapped,
 * so the fragment must come from newInstance and be attached.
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

class CouponFragment : Fragment() {

    companion object {
        fun newInstance(instrumentInfo: InstrumentInfo) : CouponFragment{
            return CouponFragment()
                .apply {
                    // It is read back with getSerializable, so InstrumentInfo has to be
                    // Serializable.
                    arguments = bundleOf(
                        keyInfo to instrumentInfo
                    )
                }
        }

        const val keyInfo = "instrumentInfo"
        const val TAG = "CouponFragment"
    }

    private var viewModel: BidsViewModel? = null
    private lateinit var instrumentInfo: InstrumentInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupon, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo

        val factory = MainViewModelFactory(
            activity!!.application as App,
            instrumentInfo.code
        )
        // Scoped to this fragment, so the same BidsViewModel survives configuration changes.
        viewModel = ViewModelProvider(this, factory)
            .get(BidsViewModel::class.java)


    }
}
