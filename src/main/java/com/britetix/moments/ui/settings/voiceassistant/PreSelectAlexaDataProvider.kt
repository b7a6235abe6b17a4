/*
 * Switches the connected headset to Alexa as its default voice assistant and reports the outcome
 * to observers. selectAlexa launches a coroutine that asks the device to make the change. On
 * success it reads the Alexa product id and ESN, passes them to Alexa.deviceConnected and marks
 * selectionLiveData as Selected. DeviceDisconnectLiveEvent separately forwards device disconnects,
 * listening only while it has active observers.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.LiveEvent
import com.britetix.moments.voiceassistant.alexa.DefaultAlexaProductIdProvider
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PreSelectAlexaDataProvider(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val headsetRepo: HeadsetRepo,
    private val coroutineContext: CoroutineContext = Dispatchers.Main,
) {
    /**
     * Starts as NotSelected, so an observer's first delivery is the not-yet-chosen state.
     */
    private val selectionLiveData = MutableLiveData<SelectionState>().apply { value = SelectionState.NotSelected }
    /**
     * Created once per provider, so every caller of getDeviceDisconnectLiveEvent shares this one
     * instance and its listener registration.
     */
    private val deviceDisconnectLiveEvent = DeviceDisconnectLiveEvent(deviceProvider)

    sealed class SelectionState {
        object NotSelected : SelectionState()
        object Selected : SelectionState()
    }

    sealed class ConnectionState {
        object Disconnected : ConnectionState()
    }

    class DeviceDisconnectLiveEvent(
        private val deviceProvider: DeviceProvider,
    ) : LiveEvent<ConnectionState>() {
        /**
         * Registers only once an observer becomes active, and onInactive unregisters, so
         * connection callbacks stop while nobody is watching.
         */
        override fun onActive() {
            super.onActive()
            deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChange)
        }

        override fun onInactive() {
            super.onInactive()
            deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChange)
        }

        /**
         * Only Disconnected is forwarded and other states are dropped; postValue lets the callback
         * arrive on any thread.
         */
        private fun onDeviceConnectionStateChange(newState: DeviceConnectionState) {
            if (newState is DeviceConnectionState.Disconnected) {
                postValue(ConnectionState.Disconnected)
            }
        }
    }

    fun getDeviceDisconnectLiveEvent(): DeviceDisconnectLiveEvent {
        return deviceDisconnectLiveEvent
    }

    fun getSelectionLiveData(): MutableLiveData<SelectionState> {
        return selectionLiveData
    }

    fun selectAlexa() {
        // The value writes below use setValue, which must run on the main thread, so the injected
        // context must dispatch there; Main is the default.
        CoroutineScope(coroutineContext).launch {
            val device = deviceProvider.connectedDevice
            // With no connected device nothing is attempted and the selection state stays as it
            // was.
            if (device == null) {
                return@launch
            }
            val setAssistantResponse =
                device.voiceAssistantHandler.setDefaultVoiceAssistantApplication(VoiceAssistantApplication.ALEXA)
            when (setAssistantResponse) {
                is Result.Success -> {
                    val response = getIdAndEsn()
                    // If the product id or ESN can't be read, the device has already switched
                    // assistant but no state change is emitted.
                    if (response != null) {
                        Alexa.deviceConnected(response.first, response.second)
                        selectionLiveData.value = SelectionState.Selected
                    }
                }
                else -> {
                    selectionLiveData.value = SelectionState.NotSelected
                }
            }
        }
    }

    fun setVoiceAssistantSetUpSkipped() {
        // Does nothing without a connected device; otherwise the flag is stored against the last
        // connected headset id.
        if (deviceProvider.connectedDevice != null) {
            voiceAssistantRepository.setVoiceAssistanceSetupSkipped(
                headsetRepo.lastConnectedHeadsetId,
                true,
            )
        }
    }

    /**
     * Returns the product id first and the ESN second, or null when no device is connected, no
     * product id is found, or the ESN read fails.
     */
    private suspend fun getIdAndEsn(): Pair<String, String>? {
        val headset = deviceProvider.connectedDevice ?: return null
        val productId = DefaultAlexaProductIdProvider().getConnectedHeadsetAlexaProductId(headset) ?: return null
        val esnResponse = headset.infoHandler.getEsn()
        return when (esnResponse) {
            is Result.Success ->
                Pair(productId, esnResponse.value)
            is Result.Error -> null
        }
    }
}
