/*
 * Holds one immutable snapshot of the password form: the three entered values, flags for validity,
 * loading, whether the change has run and whether it succeeded, and an error message that stays
 * empty when there is none.
 */
package ru.mivorix.ui.fragments.settings

data class ChangePasswordState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordAgain: String = "",

    val valid: Boolean = false,
    val loading: Boolean = false,
    val executed: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
) {
    override fun toString(): String {
        return "ChangePasswordState(oldPassword='$oldPassword', newPassword='$newPassword', " +
                "newPasswordAgain='$newPasswordAgain', valid=$valid, loading=$loading, " +
                "executed=$executed, success=$success, error='$error')"
    }
}
