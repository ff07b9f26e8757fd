/*
 * Mirrors the touch ID and auto-login settings into observable booleans for data binding. Each
 * change method updates both the observable and the stored setting.
 */
package ru.mivorix.ui.fragments.settings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import ru.mivorix.App

class AuthViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private val settings = app.settings

    val useTouchId = ObservableBoolean(settings.useTouchId)
    val autoLogin = ObservableBoolean(settings.autoLogin)

    fun changeUseTouchId(value: Boolean) {
        // If the value already matches, nothing is written.
        if (value != useTouchId.get()) {
            useTouchId.set(value)
            settings.useTouchId = value
        }
    }

    fun changeAutoLogin(value: Boolean) {
        if (value != autoLogin.get()) {
            autoLogin.set(value)
            settings.autoLogin = value
        }
    }

    private fun finit() {}

}
