/*
 * Gson login request body sending login and key strings under same-named JSON keys.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class LoginInputData(
    @SerializedName("login")
    val login: String,
    @SerializedName("key")
    val key: String
)
