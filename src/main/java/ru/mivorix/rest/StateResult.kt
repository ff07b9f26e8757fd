/*
 * Gson-mapped holder of a mutable Boolean bound to the JSON key "state".
 */
package ru.mivorix.rest

import com.google.gson.annotations.SerializedName

class StateResult(@SerializedName("state") var state: Boolean) {
}
