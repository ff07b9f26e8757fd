/*
 * Shows the app's info screen. Once the activity exists, it wires the toolbar back button and four
 * link buttons, then fills in the version label. The view binding is created in onCreateView and
 * must exist before onActivityCreated attaches listeners and calls getVersion. The rate button
 * first tries the store app's market: URI for this package, and falls back to the web store page
 * when no app can handle it. The other buttons open fixed web pages with ACTION_VIEW.
 */
package ru.mivorix.ui.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.databinding.FragmentSettingsInfoBinding

class InfoFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsInfoBinding

    companion object {
        fun newInstance() = InfoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbarHome.setOnClickListener {
            // Hands the tap to the host activity's back handling rather than popping a fragment
            // directly.
            requireActivity().onBackPressed()
        }

        getVersion()

        binding.btRateApp.setOnClickListener {
            val uri: Uri = Uri.parse(
                "market://details?id="
                + requireContext().applicationContext.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the launched activity out of the history stack, while NEW_DOCUMENT
            // together with MULTIPLE_TASK opens it in a separate task.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // ActivityNotFoundException means no installed app handles the market: scheme, so the
            // same package id is retried as an http store page.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id="
                            + requireContext().applicationContext.packageName
                        )
                    )
                )
            }
        }

        binding.btwebTv.setOnClickListener {
            val uri: Uri = Uri.parse("https://ru.tradingview.com/")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://ru.tradingview.com/"
                        )
                    )
                )
            }
        }

        binding.btPolicy.setOnClickListener {
            val uri = Uri.parse("https://company.example/userfiles/mobile_app/agreement_for_mob-app.html")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 123)
        }
        binding.btUserAgreement.setOnClickListener {
            val uri = Uri.parse("https://company.example/userfiles/mobile_app/user_agreement_for_mob-app.html")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 123)
        }
    }

    /**
     * Reads versionName and versionCode of this app's own package and formats them through
     * R.string.code_version. If the package lookup throws NameNotFoundException, the label keeps
     * its previous text and only a debug log line is written.
     */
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

}
