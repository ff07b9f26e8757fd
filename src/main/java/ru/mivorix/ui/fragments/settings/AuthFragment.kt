/*
 * Shows the authentication settings screen, backed by an AuthViewModel that is shared through data
 * binding. onCreateView inflates the binding. onActivityCreated then gets the view model, hides
 * the fingerprint option when biometrics cannot be used, and forwards switch changes to the view
 * model. It also wires navigation to the password change screen and a confirmation dialog that
 * ends the session by terminating the process.
 */
package ru.mivorix.ui.fragments.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.system.exitProcess
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.databinding.FragmentSettingsAuthBinding
import ru.mivorix.exitApplication
import ru.mivorix.ui.MainViewModelFactory

class AuthFragment : Fragment() {
    companion object {
        fun newInstance() = AuthFragment()
    }

    private lateinit var viewModel: AuthViewModel
    private lateinit var binding: FragmentSettingsAuthBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is lateinit and is read in onActivityCreated, so it must be set here first.
        binding = FragmentSettingsAuthBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbarHome.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The factory gets the App and an empty string as its data argument. The view model is
        // scoped to this fragment.
        val factory = MainViewModelFactory(activity!!.application as App, "")
        viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)

        binding.viewModel = viewModel

        binding.apply {
            // The card shows only when checkBiometric returns true.
            fingerPrintCV.visibility = if (checkBiometric()) View.VISIBLE else View.GONE

            stFingerPrint.setOnCheckedChangeListener { _, isChecked ->
                this@AuthFragment.viewModel.changeUseTouchId(isChecked)
            }

            stLogging.setOnCheckedChangeListener { _, isChecked ->
                this@AuthFragment.viewModel.changeAutoLogin(isChecked)
            }

            changePassword.setOnClickListener {
                // The password screen replaces the content container. Adding the transaction to
                // the back stack lets back navigation return here.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContent, ChangePasswordFragment.newInstance(0))
                    .addToBackStack(null)
                    .commit()
            }

            exitSession.setOnClickListener {
                val builder = AlertDialog.Builder(requireContext())
                // The dialog is not cancelable, so it closes only through its two buttons.
                builder.setMessage("Вы действительно хотите завершить сессию?")
                    .setCancelable(false)
                    .setPositiveButton("Да") { dialog, id ->
                        requireContext().exitApplication()
                        // This runs after exitApplication and ends the process with status 0, so
                        // nothing after it executes.
                        restartWithLogin()
                    }
                    .setNegativeButton("Нет") { dialog, id ->
                        dialog.cancel()
                    }
                val alert = builder.create()
                alert.show()

            }
        }
    }

    fun checkBiometric(): Boolean {
        val biometricManager = BiometricManager.from(requireActivity())
        // Any status other than BIOMETRIC_SUCCESS counts as unavailable, for example missing
        // hardware or no enrolled biometrics.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                true
            else -> {
                false
            }
        }
    }

    fun restartWithLogin() {
        exitProcess(0)
    }

}
