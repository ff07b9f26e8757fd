/*
 * Shows a password-change form whose three fields each send the uppercased text of all three
 * fields to the view model on every edit, while the change button asks the view model to run the
 * change. The view model's form state is bound to the layout, and once it reports executed it
 * raises a success alert that navigates back or an error alert. The binding from onCreateView must
 * exist before onActivityCreated attaches listeners to it.
 */
package ru.mivorix.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.afterTextChanged
import ru.mivorix.alert
import ru.mivorix.databinding.ChangePasswordFragmentBinding
import ru.mivorix.ui.MainViewModelFactory

class ChangePasswordFragment: Fragment() {

    private lateinit var binding: ChangePasswordFragmentBinding
    private lateinit var viewModel: ChangePasswordViewModel


    companion object {

        const val TAG = "ChangePasswordFragment"
        const val keyOpenType = "openType"

        /**
         * The open type goes into the fragment arguments under keyOpenType, which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(openType: Int): ChangePasswordFragment {
            return ChangePasswordFragment().apply {
                arguments = bundleOf(
                    keyOpenType to openType
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.getInt(keyOpenType)

        binding.toolbarHome.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Scoped to this fragment, so the same view model outlives configuration changes but is
        // not shared with other fragments.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(activity!!.application as App, "")
        ).get(ChangePasswordViewModel::class.java)



        // Each listener sends its own new text plus the current text of the other two fields, so
        // the view model always gets all three uppercased; typing "ab" here sends "AB".
        binding.oldPassword.afterTextChanged {
            viewModel.dataChanged(
                it.uppercase(),
                binding.newPassword.text.toString().uppercase(),
                binding.reNewPassword.text.toString().uppercase()
            )
        }

        binding.newPassword.afterTextChanged {
            viewModel.dataChanged(
                binding.oldPassword.text.toString().uppercase(),
                it.uppercase(),
                binding.reNewPassword.text.toString().uppercase()
            )
        }

        binding.reNewPassword.afterTextChanged {
            viewModel.dataChanged(
                binding.oldPassword.text.toString().uppercase(),
                binding.newPassword.text.toString().uppercase(),
                it.uppercase()
            )
        }

        binding.change.setOnClickListener {
            viewModel.change()
        }

        viewModel.formState.observe(viewLifecycleOwner) { state ->
            binding.formState = state

            // Nothing is shown until executed is true, and success wins over a non-empty error; a
            // null context means the fragment is detached, so the alert is skipped.
            if (state.executed && state.success) {
                (context ?: return@observe).alert(
                    R.string.alert_title_success,
                    R.string.alert_text_change_password_ok,
                    {
                        // The activity may be gone by the time the alert's action runs.
                        activity?.onBackPressed()
                    }
                )
            } else if (state.executed && state.error.isNotEmpty()) {
                (context ?: return@observe).alert(
                    R.string.alert_title_error,
                    R.string.alert_text_change_password_fail,
                    {
                    }
                )
            }

        }


    }


}
