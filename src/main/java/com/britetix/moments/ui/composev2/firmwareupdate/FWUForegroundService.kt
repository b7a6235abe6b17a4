/*
 * Keeps a progress notification on screen while a firmware update runs. onCreate sets up the
 * channel and a shared builder, then puts the service in the foreground with a 0% notification. It
 * then collects the coordinator's uiState on the injected dispatcher. A state with device data at
 * a progress step replaces that notification with the new percentage and device name. Any state
 * that isn't processing an update removes the notification and stops the service.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service.START_NOT_STICKY
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.britetix.moments.R
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.di.AppModule
import com.britetix.moments.services.ensureNotificationChannel
import com.britetix.moments.services.startForegroundForConnectedDevices
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.PercentValue
import com.britetix.moments.ui.composev2.firmwareupdate.state.isProcessingFwuUpdate
import com.britetix.moments.ui.util.log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FWUForegroundService : Hilt_FWUForegroundService() {

    @AppModule.IoDispatcher
    @Inject
    lateinit var dispatcher: CoroutineDispatcher
    private var notificationManager: NotificationManager? = null
    /**
     * Every buildNotification call reuses this one builder, so each build overwrites the fields
     * set by the previous one; it is assigned in onCreate before the first build.
     */
    private lateinit var mBuilder: NotificationCompat.Builder
    private lateinit var coroutineJob: Job

    @Inject
    lateinit var coordinator: FWUCoordinator

    private fun buildNotification(
        progress: PercentValue,
        deviceName: String,
    ): Notification {
        // The notification's tap action opens FWUActivity through an immutable intent with request
        // code 0.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                FWUActivity.getIntent(this),
                PendingIntent.FLAG_IMMUTABLE,
            )
        // The bar is determinate with a maximum of 100, so a PercentValue of 42 fills 42 percent;
        // the device name is formatted into the title and is empty for the initial notification.
        return mBuilder
            .setContentTitle(
                resources.getString(
                    R.string.device_update_notification_title,
                    deviceName,
                ),
            )
            .setContentText(resources.getString(R.string.device_update_notification_content))
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(resources.getString(R.string.device_update_notification_content)),
            )
            .setContentIntent(pendingIntent)
            .setProgress(100, progress.percentValue, false)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        log("FWU FWUForegroundService onCreate")
        coroutineJob = SupervisorJob()
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val name = getString(R.string.notification_channel_name)
        val description = getString(R.string.notification_channel_description)
        ensureNotificationChannel(
            channelId = "Default Channel",
            channelName = name,
            channelDescription = description,
            importance = NotificationManager.IMPORTANCE_LOW,
        )

        // This must come before the next call, because buildNotification reads mBuilder; it uses
        // the channel id ensured just above.
        mBuilder = NotificationCompat.Builder(this, "Default Channel")
        startForegroundForConnectedDevices(
            notificationId = NotificationValues.FWU_PROGRESS_ID,
            notification = buildNotification(PercentValue(0), ""),
        )
        // The scope runs under coroutineJob, so cancelling that job in onDestroy ends this
        // collection.
        CoroutineScope(dispatcher + coroutineJob).launch {
            coordinator.uiState.collect { newState ->
                if (newState is FWUState.FWUStateWithDeviceData) {
                    if (newState.currentStep is FWUCurrentStepState.ProgressStep) {
                        // Reuses the same id, so the foreground notification is replaced rather than a
                        // second one being added.
                        notificationManager?.notify(
                            NotificationValues.FWU_PROGRESS_ID,
                            buildNotification(
                                newState.currentStep.progress,
                                newState.deviceName,
                            ),
                        )
                    }
                }
                // This is checked for every state, including the first one collected, so the
                // service stops at once if no update is processing when it starts.
                if (!newState.isProcessingFwuUpdate()) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }
    }

    override fun onDestroy() {
        log("FWU FWUForegroundService onDestroy")
        coroutineJob.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Each start request posts the 0% notification again under the same id, so the bar reads 0
        // until the next progress state arrives.
        startForegroundForConnectedDevices(
            notificationId = NotificationValues.FWU_PROGRESS_ID,
            notification = buildNotification(PercentValue(0), ""),
        )
        // If the system kills the process after this start, it won't recreate the service by
        // itself.
        return START_NOT_STICKY
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, FWUForegroundService::class.java)
        }
    }
}
