package ru.mivorix.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.mivorix.App
import ru.mivorix.data.LoginDataSource
import ru.mivorix.data.LoginRepository

/**
 * Creates LoginViewModel over a new LoginRepository and the shared App. Any other class throws
 * IllegalArgumentException.
 */
class LoginViewModelFactory(val application: App) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(LoginRepository(LoginDataSource()), application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
