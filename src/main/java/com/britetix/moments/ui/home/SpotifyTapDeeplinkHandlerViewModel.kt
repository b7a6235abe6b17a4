/*
 * Tracks whether a Spotify Tap deeplink arrived and whether a connected device supports it,
 * publishing everything through one StateFlow. Connection changes from the LiveData, collected
 * from init, refresh the connected and supported flags. handleDeeplink marks the deeplink handled
 * and sets timeoutReached if no device is connected once the wait ends. cleanDeeplink clears both
 * deeplink flags after the UI has acted.
 */
package com.britetix.moments.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SpotifyTapDeeplinkHandlerViewModel(
    private val deviceProvider: DeviceProvider,
    private val deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SpotifyTapDeeplinkHandlerUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Emits on every state change, not only when this flag changes, because map does not drop
     * repeated values.
     */
    val showNoDeviceDialog = uiState.map { it.showNoDeviceConnected }

    init {
        viewModelScope.launch {
            deviceConnectionStateLiveData.asFlow().collect {
                setIsDeviceConnected(it is DeviceConnectionState.Connected)
            }
        }
    }

    fun cleanDeeplink() {
        _uiState.update {
            it.copy(
                spotifyDeeplinkHandled = false,
                timeoutReached = false,
            )
        }
    }

    fun handleDeeplink(schema: String?, host: String?) {
        if (schema == DEEPLINK_SCHEME_KEY && host == DEEPLINK_SPOTIFY_TAP_HOST_KEY) {
            viewModelScope.launch {
                _uiState.update { it.copy(spotifyDeeplinkHandled = true, timeoutReached = false) }
                // Give the device time to connect before reporting that none is connected
                delay(CONNECTION_TIMEOUT)
                // Reads the latest state after the wait, so a device that connected during the 20
                // seconds suppresses the timeout flag.
                if (!uiState.value.isDeviceConnected) {
                    _uiState.update { it.copy(timeoutReached = true) }
                }
            }
        }
    }

    fun setIsDeviceConnected(connected: Boolean) {
        // Support is read from the provider's current device on each update, so it is refreshed
        // together with the connection flag.
        _uiState.update {
            it.copy(
                isDeviceSupportingSpotifyTap =
                    deviceProvider.connectedDevice?.definition.isSpotifyTapSupported(),
                isDeviceConnected = connected,
            )
        }
    }

    companion object {
        const val DEEPLINK_SCHEME_KEY = "jabradevices"
        const val DEEPLINK_SPOTIFY_TAP_HOST_KEY = "spotify-tap"
        /**
         * Milliseconds passed to delay, so 20 seconds.
         */
        const val CONNECTION_TIMEOUT = 20_000L
    }
}
