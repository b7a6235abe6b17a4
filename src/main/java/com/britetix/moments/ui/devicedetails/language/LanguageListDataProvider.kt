/*
 * Loads the connected headset's voice-guidance languages and marks the one stored for the last
 * connected headset as selected. Results and disconnects are reported through callbacks.
 * subscribeToChanges stores these callbacks, watches the device state machine and starts the
 * fetch. unsubscribeFromChanges only swaps the callbacks for no-ops, so a fetch that finishes
 * later, or a disconnect seen later, reaches nothing.
 */
package com.britetix.moments.ui.devicedetails.language

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.languageHandler
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.jabralib.util.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageListDataProvider constructor(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    data class Language(
        val code: Int,
        val displayName: String,
        val selected: Boolean,
    )

    private var onDeviceDisconnected: () -> Unit = {}
    private var onLanguagesReady: (languages: List<Language>) -> Unit = { _ -> }
    private var onLanguageFetchError: (message: String) -> Unit = { _ -> }
    /**
     * Calls the current onDeviceDisconnected whenever a new state compares as DISCONNECTED;
     * unsubscribing does not remove it from the state machine.
     */
    private val stateObserver: StateObserver<Device.State, Device.Event> = object :
        StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(
            oldState: FullState<Device.State>,
            newState: FullState<Device.State>,
            event: Device.Event,
        ) {
            if (newState.compareTo(Device.State.DISCONNECTED)) onDeviceDisconnected()
        }
    }

    fun subscribeToChanges(
        onDeviceDisconnected: () -> Unit,
        onLanguagesReady: (languages: List<Language>) -> Unit,
        onLanguageFetchError: (message: String) -> Unit,
    ) {
        this.onDeviceDisconnected = onDeviceDisconnected
        this.onLanguagesReady = onLanguagesReady
        this.onLanguageFetchError = onLanguageFetchError

        // If there is no connected device, or it is already DISCONNECTED, the disconnect callback
        // runs at once and no fetch starts.
        deviceProvider.connectedDevice?.let { device ->
            if (device.stateMachine?.state != Device.State.DISCONNECTED) {
                // The observer is added before the fetch, so a disconnect during the fetch is
                // still reported.
                device.stateMachine?.addObserver(stateObserver, true)
                // Each call creates a new scope that nothing cancels; with the default Main
                // dispatcher, the callbacks run on the main thread.
                CoroutineScope(dispatcher).launch {
                    when (val languages = device.languageHandler.getLanguagesForVoiceGuidance()) {
                        is Result.Success -> {
                            val serialNumber = headsetRepo.lastConnectedHeadsetId
                            // The stored code is a string. For example, "3" selects the entry with
                            // key 3, while a value that is not numeric becomes 0.
                            val language =
                                headsetRepo.getLanguageCodeById(serialNumber).toIntOrNull() ?: 0

                            // Each map key becomes the code and each value the display name, in
                            // the map's iteration order.
                            val languageList = languages.value.map {
                                Language(
                                    code = it.key,
                                    displayName = it.value,
                                    selected = it.key == language,
                                )
                            }
                            onLanguagesReady(languageList)
                        }
                        is Result.Error -> {
                            // An exception with no message is reported as "Unknown Error".
                            onLanguageFetchError(languages.exception.message ?: "Unknown Error")
                        }
                    }
                }
            } else {
                onDeviceDisconnected()
            }
        } ?: onDeviceDisconnected()
    }

    fun unsubscribeFromChanges() {
        onDeviceDisconnected = {}
        onLanguagesReady = { _ -> }
        onLanguageFetchError = { _ -> }
    }
}
