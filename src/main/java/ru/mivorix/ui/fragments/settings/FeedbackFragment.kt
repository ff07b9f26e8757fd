/*
 * Shows the feedback form and forwards its input and its send action to FeedbackViewModel. The
 * view is inflated in onCreateView and wired in onActivityCreated, which relies on the binding
 * already being set. Each text edit passes all three current field values to dataChanged. The
 * observer binds every new formState and shows a success or error alert once a send has executed.
 */
package ru.mivorix.ui.fragments.settings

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
import ru.mivorix.databinding.FragmentSettingsFeedbackBinding
import ru.mivorix.ui.MainViewModelFactory

class FeedbackFragment : Fragment() {

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    private lateinit var binding: FragmentSettingsFeedbackBinding
    private lateinit var viewModel: FeedbackViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbarHome.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // activity!! throws if the fragment is not attached to an activity at this point.
        viewModel = ViewModelProvider(this, MainViewModelFactory(activity!!.application as App, ""))
            .get(FeedbackViewModel::class.java)

        binding.feedbackEmail.afterTextChanged {
            viewModel.dataChanged(it, binding.feedbackTheme.text.toString(), binding.feedbackText.text.toString())
        }
        binding.feedbackTheme.afterTextChanged {
            viewModel.dataChanged(binding.feedbackEmail.text.toString(), it, binding.feedbackText.text.toString())
        }
        binding.feedbackText.afterTextChanged {
            viewModel.dataChanged(binding.feedbackEmail.text.toString(), binding.feedbackTheme.text.toString(), it)
        }

        binding.send.setOnClickListener {
            viewModel.send()
        }

        // Fills the email field from the view model's current state; the !! requires formState to
        // already hold a value.
        binding.feedbackEmail.setText(viewModel.formState.value!!.email)

        viewModel.formState.observe(viewLifecycleOwner) {
            binding.formState = it

            // Success is checked first; a state that executed without success and with an empty
            // error shows no alert.
            when {
                it.executed && it.success -> {
                    context?.let {
                        it.alert(
                            R.string.alert_title_success,
                            R.string.alert_text_feedback_ok
                        ) {
                            // Goes back once the alert's callback runs.
                            activity?.onBackPressed()
                        }
                    }
                }
                it.executed && it.error.isNotEmpty() -> {
                    context?.let {
                        // Passes an empty callback, so nothing follows the error alert itself.
                        it.alert(R.string.alert_title_error, R.string.alert_text_feedback_fail) {}
                    }
                }
            }
        }

    }
}
