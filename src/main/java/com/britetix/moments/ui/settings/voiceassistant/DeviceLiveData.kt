/*
 * Publishes the connected headset's voice assistant details, or a disconnect marker, while
 * observed. Going active either posts Disconnect when no device was ever connected, or loads data
 * and listens for connection changes until inactive. After that, only a disconnect event changes
 * the value.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.settings.voiceassistant.model.DeviceState
import com.britetix.moments.voiceassistant.alexa.DefaultAlexaProductIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DeviceLiveData(
    private val deviceProvider: DeviceProvider,
    internal val dataProvider: VoiceAssistantSelectionDataProvider,
    private val coroutineContext: CoroutineContext = Dispatchers.Main
) : MutableLiveData<DeviceState>() {

    override fun onActive() {
        super.onActive()
        // Checks lastConnectedDevice, but getDeviceData reads connectedDevice, so a known but
        // currently absent headset posts nothing here.
        if (deviceProvider.lastConnectedDevice == null) {
            onDisconnect()
        } else {
            getDeviceData()
            deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        }
    }

    override fun onInactive() {
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Other connection states are ignored, so a reconnect does not reload device data here.
        when (deviceConnectionState) {
            is DeviceConnectionState.Disconnected -> {
                onDisconnect()
            }
            else -> {}
        }
    }

    fun getDeviceData() {
        val headset = deviceProvider.connectedDevice

        if (headset != null) {
            // Runs on the given context, main by default, so assigning value inside is a setValue
            // on that thread.
            CoroutineScope(coroutineContext).launch {
                val esnResult = headset.infoHandler.getEsn()
                // A failed ESN read ends the coroutine without posting, leaving the previous
                // value.
                val esn = esnResult.successOrNull() ?: return@launch
                val productId =
                    DefaultAlexaProductIdProvider().getConnectedHeadsetAlexaProductId(headset)
                val gestureDescription = dataProvider.getGestureDescription(headset)
                value = DeviceState.DeviceUpdate(
                    productId,
                    esn,
                    gestureDescription
                )
            }
        }
    }

    fun onDisconnect() {
        value = DeviceState.Disconnect
    }
}
