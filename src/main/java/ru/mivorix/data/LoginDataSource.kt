/*
 * login ignores both arguments and returns Success with a user that has a random UUID id and a
 * fixed display name. Any throw becomes an Error wrapping an IOException, and logout does nothing.
 */
package ru.mivorix.data

import java.io.IOException
import java.util.UUID

import ru.mivorix.data.model.LoggedInUser

class LoginDataSource {

    fun login(username: String, password: String): Result<LoggedInUser> {
        try {
            // Returns a placeholder user with a random id
            val fakeUser = LoggedInUser(UUID.randomUUID().toString(), "Jane Doe")
            return Result.Success(fakeUser)
        } catch (e: Throwable) {
            return Result.Error(IOException("Error logging in", e))
        }
    }

    fun logout() {
    }
}
