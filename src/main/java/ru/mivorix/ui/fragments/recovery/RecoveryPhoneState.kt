/*
 * Immutable snapshot of the phone recovery form, defaulting to an untouched form.
 */
package ru.mivorix.ui.fragments.recovery

data class RecoveryPhoneState(
    val phone: String = "",
    val valid: Boolean = false,
    val loading: Boolean = false,
    val executed: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
