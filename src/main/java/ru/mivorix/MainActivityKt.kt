/*
 * Holds a file-private copy of the push notification channel identifier.
 */
package ru.mivorix

private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "NFK.FirebaseService.PUSH_NOTIFICATION"
