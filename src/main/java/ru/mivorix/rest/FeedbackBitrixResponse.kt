/*
 * Gson reply model with a numeric result plus an error code and description. The Kotlin defaults
 * are zero and empty strings.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class FeedbackBitrixResponse(
    @SerializedName("result") val result: Int = 0,
    @SerializedName("error") val error: String = "",
    @SerializedName("error_description") val errorDescription: String = ""
)
