package ru.mivorix.ui.login

import ru.mivorix.api.SessionInfo

/**
 * Authentication result : success (user details) or error message.
 */
data class LoginResult(
    val success: SessionInfo? = null,
    val error: Int? = null
)
