/*
 * WebViewClient with no overrides, so every callback keeps its default behavior.
 */
package ru.mivorix.ui

import android.webkit.WebViewClient

internal class SSLTolerentWebViewClient : WebViewClient()
