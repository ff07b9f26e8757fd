/*
 * Builds an OkHttp interceptor that stamps each request with a User-Agent describing the app and
 * device and an Accept header asking for JSON. Package details are looked up once when create
 * runs, so the header text stays fixed for the interceptor's lifetime.
 */
package ru.norrelin.impl.content.external

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import okhttp3.Interceptor

object UserAgentInterceptorFactory {

    private const val HeaderUserAgent = "User-Agent"
    private const val HeaderAccept = "Accept"

    @Throws(PackageManager.NameNotFoundException::class)
    fun create(context: Context) = context.packageManager.let {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val applicationName = packageInfo.applicationInfo!!.loadLabel(it)
        val applicationVersion = packageInfo.versionName
        val applicationPackage = context.packageName
        val build = packageInfo.versionCode
        val android = Build.VERSION.RELEASE + " " + Build.MODEL

        // addHeader appends, so a request that already has these headers keeps its own values as
        // well; the agent reads like Name/1.2 (pkg; build: 5; Android 14 Model).
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader(
                        HeaderUserAgent,
                        "$applicationName/$applicationVersion ($applicationPackage; build: $build; Android $android)"
                    )
                    .addHeader(HeaderAccept, "application/json")
                    .build()
            )
        }
    }

}
