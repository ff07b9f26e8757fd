/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose calls return RxJava streams:
 * instrument lists and descriptions, logo images and their archive, login and password recovery,
 * push token registration and feedback. RestFactory supplies the implementation, base URL, JSON
 * converter and interceptors. Relative paths resolve against that base URL. The
 * default-instruments path starts with a slash, so it resolves from the host root, ignoring any
 * path segment in the base URL.
 */
package ru.mivorix.api.rest

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.mivorix.rest.FeedbackBitrixData
import ru.mivorix.rest.FeedbackBitrixResponse
import ru.mivorix.rest.FeedbackData
import ru.mivorix.rest.FirebaseToken
import ru.mivorix.rest.InstrumentDescription
import ru.mivorix.rest.InstrumentGroup
import ru.mivorix.rest.LoginInputData
import ru.mivorix.rest.LoginResult
import ru.mivorix.rest.RecoveryFull
import ru.mivorix.rest.RecoveryPhone
import ru.mivorix.rest.StateResult

interface RestApi {

    @GET("/api/financialinstruments/default")
    fun getDefaultInstruments() : Flowable<List<String>>

    /**
     * With encoded = true the code is inserted as given, not URL-encoded, so callers must pass an
     * already encoded value.
     */
    @GET("api/financialinstruments/{code}")
    fun getInstrumentInfo(@Path("code", encoded = true) code: String): Single<InstrumentDescription?>

    @GET("api/financialinstruments")
    fun getInstrumentsGroups(): Flowable<List<InstrumentGroup>>

    @GET("images/{name}")
    fun getLogo(@Path("name", encoded = true) name: String): Single<ResponseBody?>

    @GET("images/version")
    fun getLogosVersion(): Flowable<ResponseBody?>

    /**
     * Streaming leaves the zip body unbuffered, so the subscriber must read and close it.
     */
    @Streaming
    @GET("images/all.zip")
    fun getLogos(): Flowable<ResponseBody?>

    @POST("auth/login")
    fun login(@Body loginPostData: LoginInputData): Flowable<LoginResult?>

    @POST("auth/v2/recover")
    fun authRecover(@Body recoveryPhone: RecoveryPhone): Single<StateResult?>

    @POST("auth/recoverform")
    fun authRecoveryFull(@Body recoveryForm: RecoveryFull): Single<StateResult?>

    /**
     * The Completable only signals success or error, so any response body is ignored.
     */
    @POST("api/androidChanels")
    fun sendFirebaseToken(@Body firebaseToken: FirebaseToken): Completable?

    @POST("api/feedback")
    fun feedback(@Body feedbackData: FeedbackData): Single<FeedbackData?>

    /**
     * The Url parameter replaces the base URL for this call, so the caller passes the full
     * address.
     */
    @POST
    fun feedbackBitrix(@Url url: String, @Body feedbackData: FeedbackBitrixData): Single<FeedbackBitrixResponse?>

}
