/*
 * Builds a RestApi implementation from a Gson converter, an OkHttp client and a Retrofit instance.
 * Every call creates all three afresh and overwrites the stored Retrofit field.
 */
package ru.mivorix.api.rest

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mivorix.AppSettings
import ru.norrelin.impl.content.external.InterceptorsFactory

object RestFactory {

    private lateinit var retrofit: Retrofit

    fun getRestApi(appSettings: AppSettings) : RestApi {

        // Lenient Gson accepts slightly malformed JSON and reads dates like
        // 2020-01-31T10:00:00+0300.
        val gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()

        // Interceptors run in the order added, so the logger sees requests after the auth-header
        // interceptor has handled them.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(InterceptorsFactory.authHeader(appSettings))
            .addInterceptor(InterceptorsFactory.logger())
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("mivorix.rest.url", "https://api.broker.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

        return retrofit.create(RestApi::class.java)
    }
}
