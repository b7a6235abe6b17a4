/*
 * Runs an Alexa voice session for whichever headset HeadsetManager reports as connected, and stops
 * itself when there is none. A start command leads to checkForConnectedDevice, then to
 * onConnectedToDevice, which checks support, the preference, authorization and the cached headset
 * identity before startAlexa wires the audio and Alexa managers and the receivers.
 * listenForAlexaInitiation then routes headset presses to onInteractionStarted, either through a
 * voice-assistant session or through a button listener. Connection events reach the service only
 * after its binding to AppService is up, and a disconnect tears everything down and stops the
 * service. connectionState is read and written from both the main thread and Default-dispatcher
 * coroutines, and its checks keep setup from starting twice.
 */
package com.britetix.moments.voiceassistant.alexa

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.AlexaManager
import com.britetix.moments.alexalib.audio.SoundPoolManager
import com.britetix.moments.alexalib.audio.playback.alert.AlertReceiver
import com.britetix.moments.alexalib.audio.recording.AlexaScoConnectionManager
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.alexalib.audio.recording.AudioRecordManager
import com.britetix.moments.alexalib.authorization.AlexaDeviceCache
import com.britetix.moments.alexalib.network.downchannel.ConnectionChangeReceiver
import com.britetix.moments.alexalib.network.downchannel.NetworkStatusListener
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.appservice.AppService
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.button.HeadsetButton
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.logi
import com.britetix.moments.util.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.core.content.ContextCompat

/**
 * Acts at once as the Android service, the network-status listener, the SCO connection provider
 * passed to AlexaScoConnectionManager, and the VoiceAssistant callback target handed to the
 * headset's voice-assistant session.
 */
class AlexaService :
    Service(),
    NetworkStatusListener,
    AlexaScoConnectionManager.ConnectionProvider,
    VoiceAssistant {

    /**
     * Hands bound clients the service instance itself, so in-process callers can reach members
     * such as connectDebug and alexaManager directly; onBind returns it only while Alexa is
     * enabled.
     */
    inner class ServiceBinder : Binder() {
        val service: AlexaService
            get() = this@AlexaService
    }

    /**
     * Moves from DISCONNECTED to CONNECTING in checkForConnectedDevice or on a Connected event,
     * and becomes CONNECTED only at the end of startAlexa. It goes back to DISCONNECTED when
     * authorization is needed, the headset has changed, no device is found, or the teardown
     * coroutine finishes.
     */
    var connectionState = ConnectionState.DISCONNECTED
    var alexaManager: AlexaManager? = null
        private set
    private var alertReceiver: AlertReceiver? = null
    private var connectionChangeReceiver: ConnectionChangeReceiver? = null
    private var alexaScoConnectionManager: AlexaScoConnectionManager? = null

    private var audioRecordManager: AudioRecordManager? = null
    /**
     * Set only by startAlexa; teardown uses it to end the session or clear the button listener,
     * and connectDebug reuses it.
     */
    private var device: Device? = null
    /**
     * Lets onDestroy call unbindService only when a binding actually exists.
     */
    private var serviceConnected = false
    /**
     * Kept so onDestroy can cancel a setup coroutine that is still running.
     */
    private var connectJob: Job? = null

    private val deviceCheckerHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 7000 ms after a lookup finds no device; it stops the service if there is still none.
     * If a device appears in the meantime, it does not start setup itself; the Connected listener
     * does.
     */
    private val deviceCheckerTask = Runnable {
        stopIfNoConnectedDevice(this)
    }

    /**
     * Registration for headset connection events is deferred until the AppService binding is
     * established, and losing that binding is handled exactly like a headset disconnect.
     */
    private val serviceConn = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            serviceConnected = true
            HeadsetManager.addDeviceConnectionStateChangeListener(this@AlexaService::onDeviceConnectionStateChanged)
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            serviceConnected = false
            disconnected()
        }
    }

    val alexaDeviceCache: AlexaDeviceCache = AlexaDeviceCache()
    private val recordingManager: RecordingManager = RecordingManager()
    private val dispatcher = Dispatchers.Default
    private val audioProfileChangeManager = AudioProfileChangeManager()

    enum class ConnectionState { CONNECTED, DISCONNECTED, CONNECTING }

    companion object {

        private const val LOG_CONNECTION_EVENTS = true
        private const val EXTRA_BIND_DEBUG = "EXTRA_BIND_DEBUG"
        private const val DELAY_CONNECTION_MILLIS: Long = 7000L

        /**
         * Takes the service as a parameter because the companion has no instance. It removes the
         * connection listener before calling stopSelf, so no late Connected event restarts setup
         * on a stopping service.
         */
        private fun stopIfNoConnectedDevice(alexaService: AlexaService) {
            if (HeadsetManager.connectedDevice == null) {
                HeadsetManager.removeDeviceConnectionStateChangeListener(alexaService::onDeviceConnectionStateChanged)
                alexaService.log("No connected device after ${DELAY_CONNECTION_MILLIS}ms, killing service")
                alexaService.stopSelf()
            }
        }

        fun getBindDebugIntent(context: Context) = Intent(context, AlexaService::class.java).apply {
            putExtra(EXTRA_BIND_DEBUG, true)
        }

        /**
         * Uses the application context; every call delivers a new onStartCommand, which re-runs
         * the device check.
         */
        fun start() {
            MomentsApp.context.startService(
                Intent(
                    MomentsApp.context,
                    AlexaService::class.java
                )
            )
        }

        fun stop() {
            MomentsApp.context.stopService(
                Intent(
                    MomentsApp.context,
                    AlexaService::class.java
                )
            )
        }
    }

    private fun checkForConnectedDevice() {
        if (connectionState != ConnectionState.DISCONNECTED) {
            return
        }

        log("Checking for connected device")
        // CONNECTING is set before the lookup. If no device is found the state returns to
        // DISCONNECTED, so a Connected event during the wait can start the setup.
        connectionState = ConnectionState.CONNECTING
        val connectedDevice = HeadsetManager.connectedDevice
        if (connectedDevice != null) {
            log("BluetoothConnected to: ${connectedDevice.infoHandler.productName}")
            onConnectedToDevice(connectedDevice)
        } else {
            log("No connected device, waiting $DELAY_CONNECTION_MILLIS before trying again")
            connectionState = ConnectionState.DISCONNECTED
            deviceCheckerHandler.postDelayed(deviceCheckerTask, DELAY_CONNECTION_MILLIS)
        }
    }

    private fun isAlexaEnabled(): Boolean {
        return Preferences.getBoolean(R.string.alexa_enabled_preferences_key, false)
    }

    /**
     * Asks the headset whether it supports the voice-assistant feature and, if so, starts an ALEXA
     * session with this service as the callback. If the feature is absent, the query fails, or the
     * session cannot start, it falls back to a listener on the preferred button. Either path ends
     * at onInteractionStarted. The coroutine runs in a fresh scope that connectJob does not track,
     * so cancelling connectJob does not stop it.
     */
    internal fun listenForAlexaInitiation(connectedDevice: Device) {
        log("Setting up voiceAssistantController or button events ")
        CoroutineScope(dispatcher).launch {
            when (val vaSupportResult = connectedDevice.featureSupportHandler.isVoiceAssistantFeatureSupported()) {
                is Result.Success -> {
                    if (vaSupportResult.value) {
                        val voiceAssistantResult = connectedDevice.voiceAssistantHandler.startSession(
                            VoiceAssistantApplication.ALEXA,
                            this@AlexaService
                        )

                        when (voiceAssistantResult) {
                            is Result.Success -> {
                                log("voiceAssistantController added for Alexa")
                            }
                            is Result.Error -> {
                                log("Failed to set Alexa as voice assistant")
                                addButtonEventListener(connectedDevice)
                            }
                        }
                    } else {
                        log("VA features not available")
                        addButtonEventListener(connectedDevice)
                    }
                }
                is Result.Error -> {
                    log("VA features not available")
                    addButtonEventListener(connectedDevice)
                }
            }
        }
    }

    /**
     * Only the headset's preferred voice-assistant button gets a listener; every branch forwards
     * to onInteractionStarted.
     */
    internal fun addButtonEventListener(connectedDevice: Device) {
        val preferredAssistantButton = connectedDevice.infoHandler.headsetData.preferredVoiceAssistantButton
        when (preferredAssistantButton) {
            HeadsetButton.AncButton -> connectedDevice.buttonHandler.setAncButtonPressListener { onInteractionStarted() }
            HeadsetButton.VoiceControlButton -> connectedDevice.buttonHandler.setVoiceControlButtonTapListener { onInteractionStarted() }
            HeadsetButton.MuteButton -> connectedDevice.buttonHandler.setMuteButtonTapListener { onInteractionStarted() }
            HeadsetButton.MultiFunctionButton -> connectedDevice.buttonHandler.setMultiFunctionButtonPressListener { onInteractionStarted() }
        }
    }

    /**
     * The device must be marked SUPPORTED in the repository and Alexa must be enabled in
     * preferences, otherwise the service stops. Inside the coroutine, when authorization is still
     * needed, the state drops to DISCONNECTED but button or session listening is still set up. A
     * press then plays the connection error sound instead of starting Alexa.
     */
    private fun onConnectedToDevice(connectedDevice: Device) {
        if (PreferencesVoiceAssistantRepository().getAlexaSupportForDevice(connectedDevice) == DeviceAlexaMode.SUPPORTED &&
            isAlexaEnabled()
        ) {
            connectJob = CoroutineScope(Dispatchers.Default).launch {
                if (Alexa.avsAuthorizationManager.getAuthenticationNeeded()) {
                    connectionState = ConnectionState.DISCONNECTED
                    listenForAlexaInitiation(connectedDevice)
                    return@launch
                }
                // Setup needs both the ESN and an Alexa product id; if either is missing, the
                // coroutine ends without starting Alexa.
                val esn = connectedDevice.infoHandler.getEsn().successOrNull() ?: return@launch
                val productId = DefaultAlexaProductIdProvider().getConnectedHeadsetAlexaProductId(connectedDevice) ?: return@launch

                // The same headset as the cached one means the existing authorization can be
                // reused, so the cache is refreshed and Alexa starts. The isActive check means a
                // cancel from onDestroy during the lookups prevents startAlexa from running on a
                // destroyed service.
                if (!alexaDeviceCache.hasConnectedHeadsetChanged(productId, esn)) {
                    alexaDeviceCache.saveAlexaDevice(productId, esn)
                    if (!isActive) return@launch
                    startAlexa(connectedDevice)
                    listenForAlexaInitiation(connectedDevice)
                } else {
                    // A different headset causes a sign-out. The cache is updated to the new
                    // headset only if the sign-out succeeded, so after a failed sign-out the next
                    // connect of this headset again sees a change and tries again.
                    val authenticationRemoved = Alexa.avsAuthorizationManager.signOut()
                    if (authenticationRemoved) {
                        alexaDeviceCache.saveAlexaDevice(productId, esn)
                    }
                    connectionState = ConnectionState.DISCONNECTED
                    listenForAlexaInitiation(connectedDevice)
                }
            }
        } else {
            stopSelf()
        }
    }

    /**
     * A Connected event acts only from DISCONNECTED and marks CONNECTING before setup, so repeated
     * Connected events do not launch a second setup. A Disconnected event tears down and stops the
     * service; all other states are ignored.
     */
    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        when (deviceConnectionState) {
            is DeviceConnectionState.Connected -> {
                if (connectionState == ConnectionState.DISCONNECTED) {
                    connectionState = ConnectionState.CONNECTING
                    onConnectedToDevice(deviceConnectionState.device)
                }
            }
            is DeviceConnectionState.Disconnected -> {
                disconnected()
            }
            else -> Unit
        }
    }

    /**
     * Teardown runs only after a successful startAlexa, meaning a device is set and the state is
     * CONNECTED. Receivers are unregistered and the managers destroyed synchronously, while the
     * headset-side cleanup and the state reset happen later in a coroutine.
     */
    private fun onDisconnectedFromDevice() {
        if (device != null && connectionState == ConnectionState.CONNECTED) {
            val connectionChangeReceiver = connectionChangeReceiver
            if (connectionChangeReceiver != null) {
                unregisterReceiver(connectionChangeReceiver)
                this.connectionChangeReceiver = null
            }
            val alertReceiver = alertReceiver
            if (alertReceiver != null) {
                unregisterReceiver(alertReceiver)
                this.alertReceiver = null
            }
            alexaScoConnectionManager?.onDestroy()
            alexaManager?.onDestroy()

            CoroutineScope(Dispatchers.Default).launch {
                // The device is read again inside the coroutine; if it has been cleared in the
                // meantime, only the fields are reset.
                val device = this@AlexaService.device

                if (device == null) {
                    this@AlexaService.device = null
                    connectionState = ConnectionState.DISCONNECTED
                    return@launch
                }

                // Feature support is queried on HeadsetManager's current device rather than the
                // saved one. When that is null, neither the session end nor the listener removal
                // runs, but the state is still reset.
                when (val vaSupportResult = HeadsetManager.connectedDevice?.featureSupportHandler?.isVoiceAssistantFeatureSupported()) {
                    is Result.Success -> {
                        if (vaSupportResult.value) {
                            device.voiceAssistantHandler.endSession(this@AlexaService)
                        } else {
                            removeButtonEventListener(device)
                        }
                    }
                    is Result.Error -> removeButtonEventListener(device)
                    null -> Unit
                }

                this@AlexaService.device = null
                connectionState = ConnectionState.DISCONNECTED
            }
        }
    }

    private fun removeButtonEventListener(connectedDevice: Device) {
        val preferredAssistantButton = connectedDevice.infoHandler.headsetData.preferredVoiceAssistantButton
        when (preferredAssistantButton) {
            HeadsetButton.AncButton -> connectedDevice.buttonHandler.clearAncButtonPressListener()
            HeadsetButton.VoiceControlButton -> connectedDevice.buttonHandler.clearVoiceControlButtonTapListener()
            HeadsetButton.MuteButton -> connectedDevice.buttonHandler.clearMuteButtonTapListener()
            HeadsetButton.MultiFunctionButton -> connectedDevice.buttonHandler.clearMultiFunctionButtonPressListener()
        }
    }

    /**
     * Builds the audio chain in dependency order: the SCO manager feeds AudioRecordManager, which
     * feeds AlexaManager. Each receiver is registered only if none is held. The alert filter
     * matches only intents that carry both the action and the "alerts" data scheme, and
     * RECEIVER_NOT_EXPORTED limits that receiver to the app. CONNECTED is set last, after
     * alexaManager is assigned, which onInteractionCanceled relies on for its non-null assertion.
     */
    internal fun startAlexa(connectedDevice: Device) {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val alexaScoConnectionManager = AlexaScoConnectionManager(audioManager, this, audioProfileChangeManager)
        this.alexaScoConnectionManager = alexaScoConnectionManager
        val audioRecordManager = AudioRecordManager(alexaScoConnectionManager, MomentsApp.context, recordingManager)
        this.audioRecordManager = audioRecordManager
        val alexaManager = AlexaManager(audioRecordManager, AudioFocusManagerImpl(audioManager), MomentsApp.context)
        this.alexaManager = alexaManager
        alexaManager.onConnectedToDevice()
        if (connectionChangeReceiver == null) {
            val connectionChangeReceiver = ConnectionChangeReceiver(alexaManager)
            this.connectionChangeReceiver = connectionChangeReceiver
            registerReceiver(
                connectionChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        if (alertReceiver == null) {
            val alertReceiver = AlertReceiver(alexaManager)
            this.alertReceiver = alertReceiver
            val alertFilter = IntentFilter(
                "com.britetix.moments.alexalib.audio.playback.alert.ALEXA_ALERT"
            )
            alertFilter.addDataScheme("alerts")
            ContextCompat.registerReceiver(
                this,
                alertReceiver,
                alertFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
        this.device = connectedDevice
        connectionState = ConnectionState.CONNECTED
        log("Alexa started...")
    }

    /**
     * Does nothing unless the state is DISCONNECTED and a device is still remembered.
     */
    fun connectDebug() {
        if (connectionState == ConnectionState.DISCONNECTED) {
            val connectedDevice = device
            if (connectedDevice != null) {
                startAlexa(connectedDevice)
            }
        }
    }

    /**
     * The listener is removed first, so a Connected event arriving during teardown cannot start a
     * new setup before stopSelf.
     */
    fun disconnected() {
        HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        onDisconnectedFromDevice()
        stopSelf()
    }

    /**
     * When Alexa is disabled, the user sees a toast, the service stops, and binding yields no
     * binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return if (isAlexaEnabled()) {
            ServiceBinder()
        } else {
            val message = getString(R.string.debug_enable_alexa_settings)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            stopSelf()
            null
        }
    }

    /**
     * BIND_AUTO_CREATE creates AppService if needed; connection events start flowing only from
     * onServiceConnected.
     */
    override fun onCreate() {
        super.onCreate()
        if (!isAlexaEnabled()) {
            logi("Alexa disabled, killing service")
            stopSelf()
            return
        }
        bindService(AppService.getIntent(this), serviceConn, BIND_AUTO_CREATE)
    }

    /**
     * The pending device check and the setup job are cancelled so neither acts on a destroyed
     * service, and then the usual teardown runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (serviceConnected) {
            unbindService(serviceConn)
            serviceConnected = false
        }
        deviceCheckerHandler.removeCallbacks(deviceCheckerTask)
        connectJob?.cancel()
        HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        onDisconnectedFromDevice()
    }

    override fun onNetworkUnavailable() {
        alexaManager?.onNetworkUnavailable()
    }

    override fun onNetworkAvailable() {
        alexaManager?.onNetworkAvailable()
    }

    /**
     * Called when the headset releases the voice-assistant session; the service stops only if
     * Alexa was running.
     */
    override fun onSessionReleased() {
        if (connectionState == ConnectionState.CONNECTED) {
            stopSelf()
        }
    }

    /**
     * For example, with authorization still needed the state is DISCONNECTED, so a button press
     * only plays the connection error sound.
     */
    override fun onInteractionStarted() {
        if (connectionState == ConnectionState.CONNECTED) {
            log("Device connected starting alexa manager")
            alexaManager?.onStart()
        } else {
            log("Device not connected - playing connection error sound")
            SoundPoolManager.playConnectionErrorSound()
        }
    }

    override fun onInteractionCanceled() {
        if (connectionState == ConnectionState.CONNECTED) {
            alexaManager!!.onCancel()
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. Each start re-runs
     * the check, which returns at once unless the state is DISCONNECTED.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        checkForConnectedDevice()
        return START_STICKY
    }
}
