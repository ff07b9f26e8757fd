/*
 * Drives a password-recovery form: each edit of the inits, number or email field passes all three
 * current texts to the view model's dataChanged, the send button calls send, and every emitted
 * form state is bound to the layout. When a state is marked executed, success shows an alert whose
 * dismissal goes back, while a non-empty error shows a failure alert.
 */
package ru.mivorix.ui.fragments.recovery

import android.content.Context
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
import ru.mivorix.databinding.FragmentRecoveryFullBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.login.LoginActivity

class RecoveryFullFragment : Fragment() {

    private lateinit var binding: FragmentRecoveryFullBinding
    private lateinit var viewModel: RecoveryFullViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecoveryFullBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().apply {

            // The fragment, not the activity, is the store owner, so the view model lives only as
            // long as this fragment.
            viewModel = ViewModelProvider(
                this@RecoveryFullFragment,
                MainViewModelFactory(application as App, "")
            ).get(RecoveryFullViewModel::class.java)

            // The cast requires a LoginActivity host; any other activity throws ClassCastException
            // on tap.
            binding.toolbarHome.setOnClickListener { (this as LoginActivity).clearStack() }

            // Each watcher sends its edited value plus the other two fields read fresh from their
            // views, so dataChanged gets the whole form.
            binding.inits.afterTextChanged {
                viewModel.dataChanged(
                    it,
                    binding.number.text.toString(),
                    binding.email.text.toString()
                )
            }
            binding.number.afterTextChanged {
                viewModel.dataChanged(
                    binding.inits.text.toString(),
                    it,
                    binding.email.text.toString()
                )
            }
            binding.email.afterTextChanged {
                viewModel.dataChanged(
                    binding.inits.text.toString(),
                    binding.number.text.toString(),
                    it
                )
            }

            binding.send.setOnClickListener { viewModel.send() }
            // Prefills email from the current state; the !! requires formState to already hold a
            // value here.
            binding.email.setText(viewModel.formState.value!!.email)

            viewModel.formState.observe(viewLifecycleOwner) {
                binding.formState = it

                // Success and error are checked separately, so a state with both set shows both
                // alerts.
                if (it.executed && it.success) {
                    context?.alert(
                        R.string.alert_title_done,
                        R.string.alert_text_recovery_form_ok,
                        { activity?.onBackPressed() }
                    )
                }
                if (it.executed && it.error.isNotEmpty()) {
                    context?.alert(
                        R.string.alert_title_error,
                        R.string.alert_text_recovery_form_fail,
                        {  }
                    )
                }
            }

        }

    }

    companion object {
        fun newInstance(): RecoveryFullFragment = RecoveryFullFragment()
    }

}
