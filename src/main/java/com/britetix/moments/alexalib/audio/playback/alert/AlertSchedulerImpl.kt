/*
 * Turns set and delete alert directives into exact wake-up alarms and keeps the AlertStore in
 * step. Both methods build the same broadcast intent, the ALEXA_ALERT action plus a URI carrying
 * the token, so the PendingIntent built for cancelling matches the scheduled one. Scheduling
 * registers the alarm and then persists the directive. Cancelling removes the alarm and then
 * deletes the directive from the store.
 */
package com.britetix.moments.alexalib.audio.playback.alert

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective

class AlertSchedulerImpl(
    private val alertStore: AlertStore,
    private val appContext: Context
) : AlertScheduler {

    override fun scheduleAlert(setAlertDirective: SetAlertDirective): Boolean {
        val alarmManager =
            appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent()
        intent.action =
            ALEXA_ALERT
        val data =
            Uri.Builder()
        data.scheme(ALEXA_ALERT_SCHEME).appendQueryParameter(
            ALEXA_ALERT_TOKEN_PARAM,
            setAlertDirective.token
        )
        // Android matches PendingIntents on action and data, not extras, so the token in the URI
        // gives each alert its own PendingIntent even though all of them use request code 0.
        intent.data = data.build()
        // A directive whose scheduled time yields no value above zero is neither scheduled nor
        // stored, and the method returns false.
        if (AlertUtils.getTimeMillisFromDateString(setAlertDirective.scheduledTime) > 0) {
            // From Android 12 a PendingIntent must declare its mutability, which FLAG_IMMUTABLE
            // does; older versions use FLAG_UPDATE_CURRENT.
            val pendingIntent: PendingIntent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent =
                    PendingIntent.getBroadcast(
                        appContext,
                        ALEXA_ALERT_REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
            } else {
                pendingIntent =
                    PendingIntent.getBroadcast(
                        appContext,
                        ALEXA_ALERT_REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device when it fires.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                AlertUtils.getTimeMillisFromDateString(setAlertDirective.scheduledTime),
                pendingIntent
            )
            // The result reflects the store write, not the alarm registration.
            return alertStore.storeAlert(setAlertDirective)
        }
        return false
    }

    override fun cancelScheduledAlert(deleteAlertDirective: DeleteAlertDirective): Boolean {
        val alarmManager =
            appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent()
        intent.action = ALEXA_ALERT
        val data =
            Uri.Builder()
        data.scheme(ALEXA_ALERT_SCHEME).appendQueryParameter(
            ALEXA_ALERT_TOKEN_PARAM,
            deleteAlertDirective.token
        )
        intent.data = data.build()

        val pendingIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                appContext, ALEXA_ALERT_REQUEST_CODE,
                intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                appContext, ALEXA_ALERT_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // This only cancels an alarm if the intent and flags match the scheduled one. The store
        // entry is deleted whether or not an alarm was pending.
        alarmManager.cancel(pendingIntent)

        return alertStore.deleteAlert(deleteAlertDirective)
    }

    companion object {

        const val ALEXA_ALERT_SCHEME = "alerts"

        const val ALEXA_ALERT_TOKEN_PARAM = "token"

        const val ALEXA_ALERT = "com.britetix.moments.alexalib.audio.playback.alert.ALEXA_ALERT"

        private const val ALEXA_ALERT_REQUEST_CODE = 0
    }
}
