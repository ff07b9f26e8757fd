package ru.mivorix

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Every OneSignal notification is dropped regardless of its content, and context is unused.
     */
    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {


        notificationReceivedEvent.complete(null)
        // Here the notification gets suppressed, it no longer displays in the notification center

    }
}
