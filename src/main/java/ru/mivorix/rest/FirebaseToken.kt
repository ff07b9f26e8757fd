/*
 * Gson body wrapping one string, sent under the JSON key ids_chanel.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class FirebaseToken(
    @SerializedName("ids_chanel")
    val idsChanel: String
)
