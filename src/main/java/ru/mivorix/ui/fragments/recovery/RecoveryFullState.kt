/*
 * Immutable snapshot of the recovery form: three field texts plus validity, loading and outcome
 * flags.
 */
package ru.mivorix.ui.fragments.recovery

data class RecoveryFullState(
    val inits: String = "",
    val number: String = "",
    val email: String = "",
    val valid: Boolean = false,
    val loading: Boolean = false,
    val executed: Boolean = false,
    val success: Boolean = false,
    val error: String = "",
)
