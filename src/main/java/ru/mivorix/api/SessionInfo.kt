/*
 * Holds mutable per-session user data and converts user types between server codes and display
 * labels. The userType field and both companion functions use
 * ru.mivorix.core.SessionInfo.UserType.
 */
package ru.mivorix.api

import java.util.Date

class SessionInfo {
    var login: String? = null
    var password: String? = null
    var lastMessageDate: Date? = null
    var tradeOpenTime: Date? = null
    var lastMessageTime: Date? = null
    var userType: ru.mivorix.core.SessionInfo.UserType = ru.mivorix.core.SessionInfo.UserType.UNKNOWN
    var userName: String? = null

    enum class UserType {
        UNKNOWN,
        ADMIN,
        SUPER,
        CLIENT,
        FIRMA,
        BROKER,
        GUEST
    }

    companion object {

        /**
         * Matches exact, case-sensitive five-letter codes, so "CLIEN" yields CLIENT. No code maps
         * to BROKER, and any string that does not match, such as "ADMIN " with a trailing space,
         * gives UNKNOWN.
         */
        fun parseUserType(userType: String): ru.mivorix.core.SessionInfo.UserType {
            return when(userType) {

                "ADMIN" -> ru.mivorix.core.SessionInfo.UserType.ADMIN
                "SUPER" -> ru.mivorix.core.SessionInfo.UserType.SUPER
                "CLIEN" -> ru.mivorix.core.SessionInfo.UserType.CLIENT
                "FIRMA" -> ru.mivorix.core.SessionInfo.UserType.FIRMA
                "GUEST" -> ru.mivorix.core.SessionInfo.UserType.GUEST
                else -> ru.mivorix.core.SessionInfo.UserType.UNKNOWN
            }
        }

        /**
         * ADMIN and SUPER share one label. Null, and any value without its own case such as
         * UNKNOWN, gives an empty string.
         */
        fun format(ut: ru.mivorix.core.SessionInfo.UserType?): String {
            return when(ut) {
                ru.mivorix.core.SessionInfo.UserType.ADMIN -> "Администратор"
                ru.mivorix.core.SessionInfo.UserType.SUPER -> "Администратор"
                ru.mivorix.core.SessionInfo.UserType.CLIENT -> "Клиент"
                ru.mivorix.core.SessionInfo.UserType.FIRMA -> "Фирма"
                ru.mivorix.core.SessionInfo.UserType.BROKER -> "Брокер"
                ru.mivorix.core.SessionInfo.UserType.GUEST -> "Гость"
                else -> ""
            }
        }
    }

}
