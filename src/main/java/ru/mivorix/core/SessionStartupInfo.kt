/*
 * Holds mutable session settings as plain Java fields through @JvmField. Credentials and host
 * start null; port, connectTimeout and index start at zero; remember starts true and sleepTimeout
 * starts at 1000.
 */
package ru.mivorix.core

class SessionStartupInfo {
    @JvmField
    var userName: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var remember: Boolean = true
    @JvmField
    var appID: String? = null
    @JvmField
    var host: String? = null
    @JvmField
    var port = 0
    @JvmField
    var connectTimeout = 0
    @JvmField
    var index = 0
    @JvmField
    var version = "0.0.0.0"
    @JvmField
    var sleepTimeout = 1000
}
