/*
 * Shows a web page in a WebView. newInstance stores the URL in the arguments bundle.
 * onActivityCreated enables DOM storage, JavaScript and zoom, and wires the toolbar to back
 * navigation. It then installs a client that sends links on one fixed host to an outside app, and
 * finally loads the stored URL.
 */
package ru.mivorix.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.mivorix.databinding.FragmentWebviewBinding

class WebViewFragment : Fragment(){

    companion object{
        const val TAG = "WebViewFragment"
        const val urlKey = "web_view_url"

        /**
         * The URL travels in the arguments bundle so the system can recreate the fragment with it;
         * when the argument is absent, nothing is loaded.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            this.arguments = bundleOf(
                urlKey to url
            )
        }

    }

    private lateinit var binding: FragmentWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with (binding.webView.settings){
            domStorageEnabled = true
            javaScriptEnabled = true
            setSupportZoom(true)
        }
        binding.toolbarHome.setOnClickListener {
            // The toolbar button goes through the activity's back handling instead of removing the
            // fragment directly.
            activity?.onBackPressed()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // The match ignores case. A matching URL is opened with ACTION_VIEW by whatever
                // app handles it, and returning true stops the WebView from loading it. Any other
                // URL returns false, so the WebView loads it itself.
                if (url.contains("qr.nspk.ru", ignoreCase = true)){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                else{
                    return false
                }
                return true
            }
        }
        val url = arguments?.getString(urlKey)

        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }


    private class SSLTolerentWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A missing request, or a URL without a scheme, falls back to the default
            // WebViewClient handling.
            if (request == null || request.url.scheme == null) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Matching URLs return true, so the WebView does not load them.
            if (request.url.toString().contains("qr.nspk.ru", ignoreCase = true)){
                Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                return true
            }
            // Links with the "intent" scheme are swallowed
            return if (request.url.scheme == "intent") {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }


}
