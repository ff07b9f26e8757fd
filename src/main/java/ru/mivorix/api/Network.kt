/*
 * Implements login by passing the session startup info to the app's startThread.
 */
package ru.mivorix.api

import ru.mivorix.App
import ru.mivorix.core.SessionStartupInfo

class Network(val app: App): NetworkApi() {

    override fun login(sessionStartupInfo: SessionStartupInfo) {
        app.startThread(sessionStartupInfo)
    }

}
