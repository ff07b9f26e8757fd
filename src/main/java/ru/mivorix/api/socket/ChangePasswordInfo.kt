/*
 * Carries a user id with the old and new password for a password change.
 */
package ru.mivorix.api.socket

data class ChangePasswordInfo(
        val userId: String,
        val oldPassword : String,
        val newPassword : String
)
