/*
 * Gson-mapped payload with one Boolean under the JSON key "state".
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class State (
    @SerializedName("state") val state: Boolean
)
