/*
 * Publishes the connected headset's state for voice assistant settings. That state is either a
 * device update carrying the Alexa product id, ESN, button image and dongle flag, or a disconnect.
 * On becoming active, it reports a disconnect at once if there was no last device. Otherwise it
 * requests the data and posts a disconnect on each settled connection event. The listener is
 * removed when the LiveData becomes inactive.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepository
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DeviceState
import com.britetix.moments.voiceassistant.DefaultAlexaProductIdProvider

class DeviceLiveData(
    private val deviceProvider: DeviceProvider,
    val offlineAssetsRepository: OfflineAssetsRepository,
) : MutableLiveData<DeviceState>() {
    override fun onActive() {
        super.onActive()
        // lastConnectedDevice is checked here, but getDeviceData uses connectedDevice. With a
        // previous device but none connected now, nothing is posted until the listener fires.
        if (deviceProvider.lastConnectedDevice == null) {
            onDisconnect()
            return
        }
        getDeviceData()
        deviceProvider.addHeadsetConnectionListener(
            settled = ::onDisconnect,
        )
    }

    override fun onInactive() {
        deviceProvider.removeHeadsetConnectionListener(
            settled = ::onDisconnect,
        )
    }

    fun getDeviceData() {
        deviceProvider.connectedDevice?.let { device ->
            device.getEsn(object : Callback<String> {
                // All other fields are read only after the ESN arrives, so the four values are
                // posted together in one update.
                override fun onProvided(esn: String) {
                    val connectedProductId = DefaultAlexaProductIdProvider().getConnectedHeadsetAlexaProductId(device)
                    val isDongle = device.headsetData().isDongleDevice
                    val voiceAssistantButtonImage =
                        offlineAssetsRepository
                            .getOfflineAssetsForDevice(device.productId)
                            .voiceAssistantButtonImage()
                    value = DeviceState.DeviceUpdate(connectedProductId, esn, voiceAssistantButtonImage, isDongle)
                }

                // Errors are ignored, and the value keeps its previous state.
                override fun onError(error: String) {
                }
            })
        }
    }

    /**
     * This is also the settled callback, so every settled event posts Disconnect.
     */
    fun onDisconnect() {
        value = DeviceState.Disconnect
    }
}
