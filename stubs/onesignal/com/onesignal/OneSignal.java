// Stand-in for the OneSignal push SDK, which no registry here serves. It connects to nothing and
// shows no notification: it only keeps the settings and handlers it is given, so they can be
// read back.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
        visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    /** This stand-in never shows a notification, so there is none of its own to clear. */
    public static void clearOneSignalNotifications() {
    }

    public static LOG_LEVEL getLogLevel() {
        return logLevel;
    }

    public static LOG_LEVEL getVisualLogLevel() {
        return visualLogLevel;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static OSNotificationWillShowInForegroundHandler getNotificationWillShowInForegroundHandler() {
        return foregroundHandler;
    }
}
