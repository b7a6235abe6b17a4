/*
 * Links a debug subscriber to the bound Alexa service and to headset connect and disconnect
 * events, and relays the firmware-update lock state. subscribeToChanges creates the service
 * connection, asks the subscriber to bind it and registers headset listeners.
 * unsubscribeFromChanges undoes all of this and clears the shared fields. alexaService is filled
 * only once the binding completes, so changeLanguage does nothing until then.
 */
package com.britetix.moments.ui.moments.home.debug

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.alexalib.network.util.AlexaLanguage
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.firmwareHandler
import com.britetix.moments.jabralib.headset.settingsHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.log.Logg
import com.britetix.moments.voiceassistant.alexa.AlexaService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebugDataProvider(
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    private var serviceConnection: AlexaDebugServiceConnection? = null
    private var alexaService: AlexaService? = null
    private var subscriber: Subscriber? = null

    fun subscribeToChanges(subscriber: Subscriber) {
        serviceConnection = AlexaDebugServiceConnection()
        this.subscriber = subscriber
        this.subscriber?.bindService(serviceConnection)
        deviceProvider.addHeadsetConnectionListener(::onDeviceConnect, onDeviceDisconnect = ::onDeviceDisconnect)
    }

    fun unsubscribeFromChanges() {
        subscriber?.unbindService(serviceConnection)
        serviceConnection = null
        alexaService = null
        subscriber = null
        deviceProvider.removeHeadsetConnectionListener(::onDeviceConnect, onDeviceDisconnect = ::onDeviceDisconnect)
    }

    fun setFwuEnabled(enabled: Boolean) {
        // With no connected device, nothing is launched.
        deviceProvider.connectedDevice?.let { device ->
            CoroutineScope(dispatcher).launch {
                val result = device.firmwareHandler.setFirmwareLockEnabled(enabled)
                if (result is Result.Success) {
                    return@launch
                }
                // A failed write reports the opposite of the requested value so the subscriber
                // shows the lock as unchanged: a failed enabled=true reports false. A success
                // sends nothing.
                if (result is Result.Error) {
                    subscriber?.fwuLockedChanged(!enabled)
                }
            }
        }
    }

    private fun onDeviceConnect(device: Device) {
        // The toggle is made usable at once, while the current lock state is read asynchronously.
        // If that read fails, successOrNull gives null and no state is reported.
        subscriber?.fwuLockedEnabledChange(true)
        CoroutineScope(dispatcher).launch {
            device.firmwareHandler.isFirmwareLockEnabled().successOrNull()?.let {
                subscriber?.fwuLockedChanged(it)
            }
        }
    }

    private fun onDeviceDisconnect() {
        subscriber?.fwuLockedEnabledChange(false)
    }

    fun changeLanguage(language: AlexaLanguage) {
        // This is a no-op while the service is unbound or has no alexaManager.
        alexaService?.alexaManager?.apply {
            this.changeLanguage(language)
            Logg.d(this@DebugDataProvider, "Language set to ${language.locale}")
        }
    }

    fun logAllSettings() {
        CoroutineScope(Dispatchers.Main).launch {
            // Nothing is logged if no device is connected or it has no settings handler.
            deviceProvider.connectedDevice?.settingsHandler?.logSettings()
        }
    }

    interface Subscriber {
        fun fwuLockedChanged(enabled: Boolean)
        fun bindService(serviceConnection: AlexaDebugServiceConnection?)
        fun unbindService(serviceConnection: AlexaDebugServiceConnection?)
        /**
         * Receives true when a headset connects and false when it disconnects.
         */
        fun fwuLockedEnabledChange(changed: Boolean)
    }

    /**
     * This is an inner class so the callbacks can set the provider's alexaService field.
     */
    inner class AlexaDebugServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The binder is expected to be an AlexaService.ServiceBinder. The service instance is
            // taken from it, then switched into debug mode through connectDebug.
            alexaService = (binder as AlexaService.ServiceBinder).service
            alexaService!!.connectDebug()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            alexaService = null
        }
    }
}
