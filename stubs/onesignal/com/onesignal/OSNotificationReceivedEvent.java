// Stand-in for a OneSignal "notification received" event, which no registry here serves. The
// handler completes it with the notification to show, or with null to show none; the event keeps
// that choice and shows nothing itself.
package com.onesignal;

public class OSNotificationReceivedEvent {

    private final OSNotification notification;
    private boolean completed;
    private OSNotification notificationToShow;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification toShow) {
        completed = true;
        notificationToShow = toShow;
    }

    public boolean isCompleted() {
        return completed;
    }

    public OSNotification getNotificationToShow() {
        return notificationToShow;
    }
}
