/*
 * Handles Firebase Cloud Messaging callbacks. Each data message is stored in the local database
 * with the current date and time, then shown as a notification, and refreshed tokens are saved to
 * the app settings. onCreate registers the channel that showNotification posts to; on API 26 and
 * above, a notification on an unregistered channel is not shown. Before handling a message,
 * onMessageReceived clears OneSignal's notifications.
 */
package ru.mivorix

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OneSignal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.mivorix.base.data.Message
import ru.mivorix.base.data.core.CoreDatabase

class FirebaseService : FirebaseMessagingService() {

    companion object {
        private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "NFK.FirebaseService.PUSH_NOTIFICATION"
        private val TAG = "AAA"
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW channels make no sound, and on API 26 and above the channel's
            // importance overrides the builder's setDefaults.
            val channel = NotificationChannelCompat.Builder(
                DEFAULT_NOTIFICATION_CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW
            )
                .setName("NFK Notification")
                .build()

            // Creating a channel that already exists does not reset its importance, so onCreate
            // can repeat this each time the service starts.
            NotificationManagerCompat.from(this).createNotificationChannel(channel)
        }
    }



    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        OneSignal.clearOneSignalNotifications();
        Log.d(TAG, "From: ${remoteMessage.from}")

        // A message with no data payload is only logged: it is neither stored nor shown.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            // The formatted string is 19 characters: take(10) keeps the dd-MM-yyyy part and
            // takeLast(8) the HH:mm:ss part, dropping the space between them.
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            val currentDateAndTime: String = sdf.format(Date())

            // Missing keys are stored as empty strings, while the notification below shows
            // placeholder texts.
            CoreDatabase.getDatabase(this).appDao()
                .insert(
                    Message(
                        id = 0,
                        date = currentDateAndTime.take(10),
                        time = currentDateAndTime.takeLast(8),
                        text = remoteMessage.data["alert"] ?: "",
                        title = remoteMessage.data["title"] ?: ""
                    )
                )

            showNotification(
                remoteMessage.data["title"] ?: "None Title",
                remoteMessage.data["alert"] ?: "None Text"
            )
        }
    }


    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        (application as App).settings.deviceToken = token
    }


    private fun showNotification(title: String, text: String) {
        val context = this
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("IS_FROM_NOTIFY", true)
        }
        // FLAG_ONE_SHOT lets the intent be used once, and FLAG_IMMUTABLE stops receivers from
        // changing it.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification_default)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setChannelId(DEFAULT_NOTIFICATION_CHANNEL_ID)

        // Long texts get an expandable style
        if (text.length > 35)
            builder.setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))

        with(NotificationManagerCompat.from(context)) {
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notify(0, builder.build())
        }
    }
}
