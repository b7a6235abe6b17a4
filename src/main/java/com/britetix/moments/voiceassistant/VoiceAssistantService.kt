/*
 * Waits for a headset, applies the stored wake word and voice assistant choice to it, then stops
 * itself. onStartCommand shows an ongoing progress notification and calls checkForConnectedDevice,
 * which uses connectionState so the lookup runs once per instance. A device that is already
 * connected is configured at once. Otherwise a connection listener is registered and a delayed
 * check is scheduled: a connection triggers configuration, while a disconnection or no device
 * after the delay stops the service. Configuration runs in a background coroutine, and its
 * selection callback stops the service, first starting AlexaService when Alexa was the effective
 * choice.
 */
package com.britetix.moments.voiceassistant

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.services.ensureNotificationChannel
import com.britetix.moments.services.startForegroundForConnectedDevices
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager
import com.britetix.moments.ui.splash.SplashActivity
import com.britetix.moments.util.RunLaterThingy
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceAssistantService : Service() {

    companion object {
        private const val SERVICE_STARTED_FROM =
            "com.britetix.moments.voiceassistant.VoiceAssistantService.SERVICE_STARTED_FROM"
        /**
         * The 15000 ms (15 s) delay given to deviceCheckerHandler, which is how long
         * deviceCheckerTask waits for a connection.
         */
        private const val DELAY_CONNECTION_MILLIS = 15000L
    }

    private val deviceCheckerHandler = RunLaterThingy(DELAY_CONNECTION_MILLIS)

    // Stops the service if no device has connected once the delay has passed.
    private val deviceCheckerTask: () -> Unit = {
        if (HeadsetManager.connectedDevice == null) {
            // The listener is removed before stopping, so a later connection event does not
            // configure a device for a service that is ending.
            HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)

            stopSelf()
        }
    }

    private enum class ConnectionState { CONNECTED, DISCONNECTED, CONNECTING }

    /**
     * Starts as DISCONNECTED. Only checkForConnectedDevice and onDeviceConnected change it, and
     * nothing here sets it back, so later start commands to the same instance skip the device
     * check.
     */
    private var connectionState = ConnectionState.DISCONNECTED

    override fun onBind(intent: Intent?): IBinder? {
        // This is a started-only service, so returning null means no client can bind to it.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val channelName = getString(R.string.notification_channel_name)
        val descriptionText = getString(R.string.notification_channel_description)
        // The channel id "Default Channel" must match the id used by the builder in
        // createNotification, or the notification has no channel to post to.
        ensureNotificationChannel(
            "Default Channel",
            channelName,
            descriptionText,
            NotificationManager.IMPORTANCE_LOW,
        )
    }

    override fun onDestroy() {
        HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The foreground notification is posted before any device work, so the configuring
        // progress shows while the lookup and selection run.
        startForegroundForConnectedDevices(NotificationValues.VOICE_ASSISTANT_ID, createNotification())
        checkForConnectedDevice()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun checkForConnectedDevice() {
        // The guard lets only a first DISCONNECTED call proceed. Repeated start commands therefore
        // do not add duplicate listeners or delayed checks.
        if (connectionState != ConnectionState.DISCONNECTED) return
        connectionState = ConnectionState.CONNECTING

        val connectedDevice = HeadsetManager.connectedDevice
        if (connectedDevice != null) {
            onDeviceConnected(connectedDevice)
        } else {
            // The listener is registered before the timeout is scheduled, so a connection that
            // arrives during the wait is still handled.
            HeadsetManager.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)

            deviceCheckerHandler.runLater(deviceCheckerTask)
        }
    }

    private fun configureVoiceAssistant(device: Device) {
        val repository = PreferencesVoiceAssistantRepository()
        val wakewordEnabled = repository.getWakewordEnabled()
        // If no voice assistant preference has been stored, the choice falls back to
        // SYSTEM_DEFAULT.
        val preferredApplication = repository.getPreferredVoiceAssistant()
            ?: VoiceAssistantApplication.SYSTEM_DEFAULT

        if (preferredApplication == VoiceAssistantApplication.ALEXA) {
            Alexa.init(MomentsApp.context)
        }

        val voiceAssistantSelectionManager = VoiceAssistantSelectionManager(
            HeadsetManager,
            Alexa.avsAuthorizationManager,
            AlexaAMAApkChecker(),
            PreferencesVoiceAssistantRepository(),
            MomentsApp.context,
        )

        // Example: if ALEXA is preferred but the device's Alexa mode is anything other than
        // SUPPORTED, SYSTEM_DEFAULT is used instead. Any other preference passes through
        // unchanged.
        val application = if (
            preferredApplication == VoiceAssistantApplication.ALEXA &&
            repository.getAlexaSupportForDevice(device) != DeviceAlexaMode.SUPPORTED
        ) VoiceAssistantApplication.SYSTEM_DEFAULT else preferredApplication

        CoroutineScope(Dispatchers.Default).launch {
            // The wake word setting is applied before the assistant is selected, and both steps
            // run off the main thread.
            device.wakewordHandler.setWakewordEnabled(wakewordEnabled)
            voiceAssistantSelectionManager.selectVoiceAssistant(
                device = device,
                voiceAssistant = application,
                callback = {
                    if (application == VoiceAssistantApplication.ALEXA) AlexaService.start()
                    stopSelf()
                },
            )
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createNotification(): Notification {
        Intent(this, SplashActivity::class.java).run {
            // From Android 12 (S) on, a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is used there. Older versions get FLAG_UPDATE_CURRENT. Both use
            // request code 0.
            val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this@VoiceAssistantService, 0, this, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this@VoiceAssistantService, 0, this, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            return NotificationCompat.Builder(this@VoiceAssistantService, "Default Channel")
                .setChannelId("Default Channel")
                .setContentTitle(this@VoiceAssistantService.getString(R.string.va_notification_configuring_title))
                .setSmallIcon(R.drawable.android_app_notification_fw)
                .setContentIntent(pendingIntent)
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build()
        }
    }

    private fun onDeviceConnected(device: Device) {
        // The state is set to CONNECTED before configuring, so any later call to
        // checkForConnectedDevice returns early.
        connectionState = ConnectionState.CONNECTED
        configureVoiceAssistant(device)
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Connected states start configuration and Disconnected states stop the service. Any other
        // state is ignored, and the delayed check stays pending.
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            onDeviceConnected(deviceConnectionState.device)
        } else if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
            stopSelf()
        }
    }
}
