/*
 * Acts as the settings hub: each row replaces the fragmentContent container with a sub-screen and
 * pushes that transaction on the back stack, so Back returns here. The feedback row shows a picker
 * that reports back through onActivityResult under request code 10004, where onFeedbackOption
 * opens the feedback form or the dialer. The toolbar title tracks the first portfolio from
 * MainSettingsViewModel, and the exit button asks for confirmation before ending the process. The
 * binding is set in onCreateView and used from onActivityCreated onward.
 */
package ru.mivorix.ui.fragments.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.system.exitProcess
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.ui.enums.FeedbackOption
import ru.mivorix.databinding.FragmentMainSettingsBinding
import ru.mivorix.exitApplication
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.fragments.orders.DebugFragment
import ru.mivorix.ui.pickers.FeedbackOptionPicker

class MainSettingsFragment : Fragment() {

    private lateinit var binding: FragmentMainSettingsBinding

    private lateinit var viewModel: MainSettingsViewModel

    companion object {
        fun newInstance() = MainSettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is detached, and the cast requires the application
        // class to be App.
        val app = activity!!.application as App
        val factory = MainViewModelFactory(app, "")
        // Scoped to this fragment, so the same ViewModel instance comes back after a configuration
        // change.
        viewModel = ViewModelProvider(this, factory)[MainSettingsViewModel::class.java]

        binding.mainSettings.setOnClickListener {
            // addToBackStack(null) makes Back undo the replace and show this screen again; the
            // other navigation rows follow the same pattern.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, SettingsFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }

        binding.notifications.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, NotificationFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }

        binding.auth.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, AuthFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }

        binding.feedback.setOnClickListener {
            // The target fragment and 10004 route the picker's result to onActivityResult below,
            // so this code must match the branch there.
            FeedbackOptionPicker
                .withTarget(this, 10004)
                .show(requireActivity().supportFragmentManager, "FeedbackOptionPicker")
        }

        binding.info.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, InfoFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }

        binding.debug.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, DebugFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }

        // Observed with the view lifecycle, so updates stop when the view is destroyed; an empty
        // list leaves the current title unchanged.
        viewModel.portfolio.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                binding.toolbarTitle.text = it[0].memberName
            }
        }

        binding.toolbarExit.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setMessage("Вы действительно хотите завершить сессию?")
                .setCancelable(false)
                .setPositiveButton("Да") { _, _ ->
                    requireContext().exitApplication()
                    // Runs after exitApplication returns and terminates the process.
                    restartWithLogin()
                }
                .setNegativeButton("Нет") { dialog, _ ->
                    dialog.cancel()
                }
            builder.create().show()
        }
        getVersion()
    }

    fun getVersion() {
        try {
            val pInfo = (requireActivity().application as App)
                .packageManager
                .getPackageInfo(requireActivity().packageName, 0)
            val version = pInfo.versionName
            val code = pInfo.versionCode
            binding.versionView.text = getString(R.string.code_version, version, code)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("AAA", "Error: " + e.message)
        }
    }

    /**
     * Ends the process with status 0 through exitProcess; no code after this call runs.
     */
    fun restartWithLogin() {
        exitProcess(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Other request codes skip this branch and only reach the superclass call.
            10004 -> onFeedbackOption(resultCode, data)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onFeedbackOption(resultCode: Int, data: Intent?) {
        // A cancelled pick does nothing. On RESULT_OK the intent must carry a FeedbackOption under
        // "value", and a null intent makes data!! throw.
        if (resultCode != Activity.RESULT_OK) return
        val value = data!!.getSerializableExtra("value") as FeedbackOption
        // Any option other than the form and the call is ignored.
        when (value) {
            FeedbackOption.FEEDBACK_FORM -> {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContent, FeedbackFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }

            FeedbackOption.CALL -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to start the call.
                val intentCall = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:88000000000")
                )
                startActivity(intentCall)
            }

            else -> {
            }
        }
    }

    /**
     * Runs the notifications row's click listener, so it works only after onActivityCreated has
     * attached that listener while a view exists.
     */
    fun openNotifications() {
        binding.notifications.performClick()
    }

}
