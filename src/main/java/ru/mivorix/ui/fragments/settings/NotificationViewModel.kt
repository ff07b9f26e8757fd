/*
 * Holds the notification screen's state: a notifications flag copied from app settings into an
 * ObservableBoolean for data binding, and a LiveData of every message in the core database.
 */
package ru.mivorix.ui.fragments.settings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ru.mivorix.App
import ru.mivorix.base.data.Message
import ru.mivorix.base.data.core.CoreDatabase

class NotificationViewModel(val app: App, val data: Any) :
    AndroidViewModel(app) {
    private val settings = app.settings
    val notifications: ObservableBoolean = ObservableBoolean(settings.notifications)
    var allMessages: LiveData<List<Message>> =
        CoreDatabase.getDatabase(app).appDao().getAllMessages2()

    fun changeNotification(value: Boolean) {
        // An unchanged value returns early, so settings are written only on a real change.
        if (value != notifications.get()) {
            notifications.set(value)
            settings.notifications = value
        }
    }

}
