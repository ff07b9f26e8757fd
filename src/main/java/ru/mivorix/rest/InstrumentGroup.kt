/*
 * Gson model for a titled list of strings. Its toString differs from the data class default only
 * by quoting title.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

data class InstrumentGroup(
    @SerializedName("title")
    val title: String,
    @SerializedName("list")
    val list: List<String>
) {
    override fun toString(): String {
        return "InstrumentGroup(title='$title', list=$list)"
    }
}
