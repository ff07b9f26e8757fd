/*
 * Activity that hides its action bar and loads the URL from the WEB_URL extra into an in-app
 * WebView, with JavaScript and DOM storage enabled.
 */
package ru.mivorix.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity

import ru.mivorix.R
import ru.mivorix.databinding.WebViewActivityBinding

class WebViewActivity : AppCompatActivity(R.layout.web_view_activity) {

    companion object {
        /**
         * Intent extra key that callers put the URL under; without it, the WebView loads nothing.
         */
        const val WEB_URL = "webUrl"
    }

    private lateinit var binding: WebViewActivityBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         supportActionBar?.hide()

        // The binding's root replaces the layout given to the constructor, so the view in use is
        // the one from the binding.
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set WebViewClient to avoid opening links externally
        binding.webView.webViewClient = SSLTolerentWebViewClient()

        val webSetting: WebSettings = binding.webView.settings
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true

        binding.toolbarHome.setOnClickListener {
            // Calls the activity's own onBackPressed, so the toolbar button leaves through default
            // back handling rather than stepping back in the WebView's history.
            super.onBackPressed()
        }

        intent.getStringExtra(WEB_URL)?.let {
            binding.webView.loadUrl(it)
        }
    }

}
