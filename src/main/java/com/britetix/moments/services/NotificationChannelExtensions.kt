/*
 * Creates a silent channel, with lights and vibration off, on Android O and later; older versions
 * have no channels, so the call does nothing there.
 */
package com.britetix.moments.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

fun Context.ensureNotificationChannel(
    channelId: String,
    channelName: String,
    channelDescription: String,
    importance: Int
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(channelId)
        // An existing channel is left untouched, so repeated calls keep its first name,
        // description and importance.
        if (channel == null) {
            val ch = NotificationChannel(channelId, channelName, importance)
            ch.description = channelDescription
            ch.enableLights(false)
            ch.enableVibration(false)
            manager.createNotificationChannel(ch)
        }
    }
}
