/*
 * Supplies device and Alexa state to the debug settings screen. subscribeToChanges stores the
 * subscriber, asks it to bind the Alexa service and listens for device connection changes, and
 * unsubscribeFromChanges undoes all three. Connection events turn the firmware-update lock control
 * on or off and push the lock's current value. changeLanguage and setFwuEnabled act only while a
 * bound service or a connected device exists.
 */
package com.britetix.moments.ui.debug.debugsettings

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.britetix.moments.alexalib.network.util.AlexaLanguage
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.emulator.EmulatorManager
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.voiceassistant.alexa.AlexaService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DebugDataProvider(
    private val deviceProvider: DeviceProvider,
    val emulatorManager: EmulatorManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * Null before subscribing and after unsubscribing, so any callback landing then is dropped.
     */
    private var subscriber: Subscriber? = null

    private var serviceConnection: AlexaDebugServiceConnection? = null
    /**
     * Set only by the connection callback once binding completes, so changeLanguage silently does
     * nothing before that.
     */
    private var alexaService: AlexaService? = null

    fun changeLanguage(language: AlexaLanguage) {
        alexaService?.alexaManager?.let { alexaManager ->
            alexaManager.changeLanguage(language)
            log("Language set to ${language.locale}")
        }
    }

    fun logAllSettings() {
        // Always runs on Main, ignoring the injected dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            deviceProvider.connectedDevice?.settingsHandler?.logSettings()
        }
    }

    fun setFwuEnabled(enabled: Boolean) {
        deviceProvider.connectedDevice?.let { device ->
            CoroutineScope(dispatcher).launch {
                // On failure the subscriber receives !enabled, so a request for true is reported
                // back as false; success sends no callback.
                when (device.firmwareInfoHandler.setFirmwareLockEnabled(enabled)) {
                    is Result.Success -> {}
                    // Report the previous state back when the lock could not be changed
                    is Result.Error -> subscriber?.fwuLockedChanged(!enabled)
                }
            }
        }
    }

    fun subscribeToChanges(subscriber: Subscriber) {
        serviceConnection = AlexaDebugServiceConnection()
        this.subscriber = subscriber
        // Binding completes asynchronously, and alexaService is filled in later by
        // onServiceConnected.
        subscriber.bindService(serviceConnection!!)
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        // Passes the connection before clearing it, because the fields below are nulled right
        // after.
        subscriber?.unbindService(serviceConnection)

        serviceConnection = null
        alexaService = null
        subscriber = null

        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    inner class AlexaDebugServiceConnection : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as AlexaService.ServiceBinder
            alexaService = binder.service
            // connectDebug runs on every connection, including reconnects after
            // onServiceDisconnected.
            alexaService!!.connectDebug()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            alexaService = null
        }
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            // The control is enabled at once, but a lock value is sent only if the query succeeds.
            subscriber?.fwuLockedEnabledChange(true)

            CoroutineScope(dispatcher).launch {
                deviceConnectionState.device.firmwareInfoHandler.isFirmwareLockEnabled()
                    .successOrNull()?.let {
                        subscriber?.fwuLockedChanged(it)
                    }
            }
        } else if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            // States other than Connected and Disconnected leave the control unchanged.
            subscriber?.fwuLockedEnabledChange(false)
        }
    }

    interface Subscriber {
        fun fwuLockedChanged(value: Boolean)
        fun fwuLockedEnabledChange(value: Boolean)
        fun bindService(serviceConnection: AlexaDebugServiceConnection)
        fun unbindService(serviceConnection: AlexaDebugServiceConnection?)
    }
}
