/*
 * Gson-mapped payload holding one phone number under the JSON key "phone".
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class RecoveryPhone (
    @SerializedName("phone") val phone: String
)
