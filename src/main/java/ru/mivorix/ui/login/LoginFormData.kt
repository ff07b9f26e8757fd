/*
 * Mutable holder of the login form's credentials, profile index and flags.
 */
package ru.mivorix.ui.login

data class LoginFormData (
    var login: String = "",
    var password: String = "",
    var index: Int = 0,
    var remember: Boolean = false,
    var autoLogin: Boolean = false,
)
