/*
 * Gson body for a chat message; dialogId has a fixed default, and message must be supplied.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class FeedbackBitrixData(
    @SerializedName("DIALOG_ID") val dialogId: String = "chat13521",
    @SerializedName("MESSAGE") val message: String
)
