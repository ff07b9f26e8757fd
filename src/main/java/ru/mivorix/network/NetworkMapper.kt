/*
 * Builds a ChangePasswordInfo from a ChangePasswordState, passing the user id first, then the old
 * and new passwords.
 */
package ru.mivorix.network

import ru.mivorix.api.socket.ChangePasswordInfo
import ru.mivorix.ui.fragments.settings.ChangePasswordState

object NetworkMapper {

    fun toChangePasswordInfo(changePasswordState: ChangePasswordState, userId: String): ChangePasswordInfo {
        return ChangePasswordInfo(userId, changePasswordState.oldPassword, changePasswordState.newPassword)
    }

}
