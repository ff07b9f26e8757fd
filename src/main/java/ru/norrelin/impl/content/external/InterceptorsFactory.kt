/*
 * Supplies OkHttp interceptors that attach the token from AppSettings to requests, either as a
 * Bearer Authorization header or as query parameters, plus a logger. The token is read inside the
 * interceptor on every request, so a changed token applies to the next call, and an empty token
 * sends the request unchanged.
 */
package ru.norrelin.impl.content.external

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import ru.mivorix.AppSettings

object InterceptorsFactory {

    private const val QueryApiToken = "api_token"
    private const val HeaderAuthorization = "Authorization"

    fun authHeader(appSettings: AppSettings) = Interceptor { chain ->
        val token = appSettings.token
        chain.proceed(
            if (token.isNotEmpty()) {
                chain.request().newBuilder()
                    .addHeader(HeaderAuthorization, "Bearer $token")
                    .build()
            } else chain.request()
        )
    }

    fun authQuery(appSettings: AppSettings) = Interceptor { chain ->
        val token = appSettings.token
        chain.proceed(
            if (token.isEmpty()) chain.request()
            else chain.request().run {
                // Adds b64=1 next to api_token; addQueryParameter appends, so a URL that already
                // has these parameters ends up with duplicates.
                val url = url.newBuilder()
                    .addQueryParameter("b64", "1")
                    .addQueryParameter(QueryApiToken, token)
                    .build()

                newBuilder().url(url).build()
            }
        )
    }

    // Logging is switched off: messages are discarded and the level is NONE.
    fun logger(): Interceptor = HttpLoggingInterceptor { }.apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
}
