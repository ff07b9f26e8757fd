/*
 * Immutable snapshot of the feedback form: entered fields, validation result and send progress.
 */
package ru.mivorix.ui.fragments.settings

data class FeedbackState(
    val email: String = "",
    val theme: String = "",
    val text: String = "",
    val valid: Boolean = false,
    val loading: Boolean = false,
    val executed: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
