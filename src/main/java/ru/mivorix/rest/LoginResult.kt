/*
 * Mutable Gson login reply with a state flag and text. As a plain class, it has a hand-written
 * toString and identity-based equality.
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

class LoginResult(
    @SerializedName("state")
    var state: Boolean,
    @SerializedName("text")
    var text: String
) {
    override fun toString(): String {
        return "LoginResult(state=$state, text='$text')"
    }
}
