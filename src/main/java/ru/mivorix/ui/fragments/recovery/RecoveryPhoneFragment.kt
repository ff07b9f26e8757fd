/*
 * Hosts the phone recovery screen: phone edits and the send button go to RecoveryPhoneViewModel,
 * and each RecoveryPhoneState it emits is bound to the layout and may raise a success or error
 * alert. It also opens the full recovery form in LoginActivity and the phone dialer.
 */
package ru.mivorix.ui.fragments.recovery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.afterTextChanged
import ru.mivorix.alert
import ru.mivorix.databinding.FragmentRecoveryPhoneBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.login.LoginActivity

class RecoveryPhoneFragment : Fragment() {

    companion object {
        fun newInstance(): RecoveryPhoneFragment{
            return RecoveryPhoneFragment()
        }
    }

    private lateinit var viewModel: RecoveryPhoneViewModel
    private lateinit var binding: FragmentRecoveryPhoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoveryPhoneBinding.inflate(inflater)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mainViewModelFactory = MainViewModelFactory(requireActivity().application as App, "")

        // Scoped to this fragment, so the ViewModel and its state survive configuration changes;
        // the factory gets the App and an empty string.
        viewModel = ViewModelProvider(this, mainViewModelFactory).get(RecoveryPhoneViewModel::class.java)

        binding.phoneNumber.afterTextChanged {
            viewModel.phoneChanged(it)
        }

        binding.send.setOnClickListener {
            viewModel.send()
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.formState.observe(viewLifecycleOwner) {
            binding.formState = it

            // Confirming the success alert leaves the screen through the back action; the error
            // alert below only closes.
            if (it.executed && it.success) {
                this.context?.let { it1 ->
                    it1.alert(R.string.alert_title_success, R.string.alert_text_recovery_phone_ok) {
                        activity?.onBackPressed()
                    }
                }
            }
            if (it.executed && it.error.isNotEmpty()) {
                this.context?.let { it1 ->
                    it1.alert(R.string.alert_title_error, R.string.alert_text_recovery_phone_fail) {
                    }
                }
            }
        }

        // The host activity must be LoginActivity, or this cast throws on click.
        binding.recoveryFull.setOnClickListener {
            (activity as LoginActivity).showRecoveryFullFragment()
        }

        // Opens the dialer with the number filled in; the user still places the call.
        binding.callLay.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:88005550100"))
            activity?.startActivity(intent)
        }
    }


}
