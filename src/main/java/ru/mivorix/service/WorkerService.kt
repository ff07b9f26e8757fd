/*
 * Android service that runs in the foreground behind an ongoing notification and holds a reference
 * to one WorkerThread, which clients reach through LocalBinder. onCreate builds and posts the
 * notification at once. On Android O and later it creates a notification channel first; before O
 * it uses a prebuilt notification. Bound clients call runWorkerThread to start the thread, and
 * with force set any running thread is interrupted and replaced. onDestroy removes the foreground
 * notification and cancels every notification the manager holds.
 */
package ru.mivorix.service

import android.app.Notification
import android.app.Notification.VISIBILITY_PRIVATE
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_NONE
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import ru.mivorix.MainActivity
import ru.mivorix.R
import ru.mivorix.api.WorkerThread
import ru.mivorix.core.SessionStartupInfo

class WorkerService : Service() {
    /**
     * Returned from onBind so a client in the same process gets this service instance directly and
     * can call runWorkerThread or isRunning on it.
     */
    inner class LocalBinder : Binder() {
        val service: WorkerService get() = this@WorkerService
    }
    private var nManager: NotificationManager? = null
    var workerThread: WorkerThread? = null
    val binder = LocalBinder()
    /**
     * Foreground ID passed to startForeground on both API paths.
     */
    private val ID_ONGOING_NOTIFICATION = 100
    private val ID_NOTIFICATION = 2
    /**
     * Empty placeholder until one of the builders replaces it, so startForeground receives the
     * built notification.
     */
    private var fOngoingNotification: Notification = Notification()

    override fun onCreate() {
        super.onCreate()

        nManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android O and later need a channel before a notification can be shown, so that path
        // creates one first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else {
            // Fills fOngoingNotification before startForeground, so the service starts with the
            // built notification instead of the empty placeholder.
            initOngoingNotification("Ожидание обновления...", "Добро пожаловать в Пример-Терминал!")
            startForeground(ID_ONGOING_NOTIFICATION, fOngoingNotification)
        }
    }
    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * True only when a thread exists and has started and not yet ended; a null thread or a
     * finished one gives false.
     */
    fun isRunning() : Boolean {
        return if (!(workerThread != null &&
            workerThread!!.isAlive)
        ) {
            false
        } else {
            true
        }
    }


    /**
     * Without force, this does nothing while a thread is alive, so repeated calls start no
     * duplicates. With force, the old thread is interrupted and dropped first, and then a new one
     * is always started. Interrupt only sets a flag, so the old thread may keep running until it
     * checks that flag.
     */
    fun runWorkerThread(sessionStartupInfo: SessionStartupInfo, context: Context, force: Boolean) {
        if (force) {
            if (workerThread != null) {
                if (workerThread!!.isAlive) {
                    workerThread!!.interrupt()
                }
                workerThread = null
            }
        }

        if (!isRunning()) {
            workerThread = WorkerThread(sessionStartupInfo, context)
            workerThread!!.start()
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {

        // Same channel ID as the pre-O builder uses in initOngoingNotification.
        val NOTIFICATION_CHANNEL_ID = "ru.mivorix.nchannel10"
        val channelName = "My Background Service"
        // IMPORTANCE_NONE makes the channel silent. Calling createNotificationChannel again with
        // an existing ID does not change the importance already set for it.
        val chan = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName, IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        val notifyBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

        notifyBuilder.setSmallIcon(R.drawable.ic_stat_logo_nfk_gray)
        notifyBuilder.setColor(resources.getColor(R.color.white))

        val activityIntent = Intent(this, MainActivity::class.java)
        val bm = BitmapFactory.decodeResource(resources, R.drawable.app_main_icon)
        // A tap reopens MainActivity through an immutable PendingIntent. Request code 0 with the
        // same intent means the same PendingIntent is matched on every build.
        fOngoingNotification = notifyBuilder.setOngoing(true)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setLargeIcon(bm)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    activityIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setContentTitle(getString(R.string.default_notification)).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE).build()
        val notification: Notification = fOngoingNotification
        startForeground(ID_ONGOING_NOTIFICATION, notification)
    }

    /**
     * Only builds the notification below Android O; on O and later it leaves fOngoingNotification
     * as it is. It does not post or update the notification itself.
     */
    fun initOngoingNotification(text: String, ticker: String){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val notifyBuilder = NotificationCompat.Builder(this, "ru.mivorix.nchannel10")
            val bm: Bitmap
            val activityIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP makes a tap bring an existing MainActivity forward and remove any
            // activities above it.
            activityIntent.flags = FLAG_ACTIVITY_CLEAR_TOP

            bm = BitmapFactory.decodeResource(resources, R.drawable.app_main_icon)

            fOngoingNotification = notifyBuilder.setOngoing(true)
                .setChannelId("ru.mivorix.nchannel10")
                .setSmallIcon(R.drawable.ic_stat_logo_nfk_gray)
                .setLargeIcon(bm)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this,
                        0,
                        activityIntent,
                        0
                    )
                )
                .setContentTitle(getString(R.string.default_notification))
                .setCategory(Notification.CATEGORY_SERVICE).build()
        }
    }

    /**
     * stopForeground(true) removes the ongoing notification, then cancelAll clears any other
     * notifications this app has posted.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        nManager?.cancelAll()
    }

    fun showNotification() {

    }
}
