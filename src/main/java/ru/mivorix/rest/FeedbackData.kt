/*
 * Gson body sending a feedback email, title and text under matching lowercase JSON keys.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class FeedbackData(
    @SerializedName("email") val email: String,
    @SerializedName("title") val title : String,
    @SerializedName("text") val text : String
)
