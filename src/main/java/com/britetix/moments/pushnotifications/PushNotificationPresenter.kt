/*
 * Contract for showing a push notification in background or foreground.
 */
package com.britetix.moments.pushnotifications

interface PushNotificationPresenter {
    fun showBackgroundNotification()

    fun showForegroundNotification()
}
