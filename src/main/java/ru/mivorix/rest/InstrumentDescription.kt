/*
 * Gson model pairing a numeric id with an instrument code and its description text.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class InstrumentDescription(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String
)
