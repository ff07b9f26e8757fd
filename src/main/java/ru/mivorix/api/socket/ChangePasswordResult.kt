/*
 * Echoes the change request with its boolean outcome and error text.
 */
package ru.mivorix.api.socket

data class ChangePasswordResult(
        val userId: String,
        val oldPassword : String,
        val newPassword : String,
        val result : Boolean,
        val error: String
)
