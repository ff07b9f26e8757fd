/*
 * Gson model holding inits, nummer and email strings, each under its same-named JSON key.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class RecoveryFull(
    @SerializedName("inits")
    val inits: String,
    @SerializedName("nummer")
    val nummer: String,
    @SerializedName("email")
    val email: String
)
