/*
 * Keeps the app's UI state in a StateFlow, exposes it as LiveData, and forwards states from two
 * headset connection setups into it. setupConnection starts the standard setup from an assets
 * directory and raw resources. processBroadcast starts the Gaia setup when a broadcast reports
 * CONNECTED. Every state from either setup goes through updateHeadsetConnectionState: a Connected
 * state records its headset in Compose state, and an Error state posts a notification. Each update
 * copies the current AppState and changes one field, so the other fields are kept.
 */
package com.britetix.moments.ui.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.model.Headset
import com.britetix.moments.jabralib.model.HeadsetConnectionState
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import com.britetix.moments.jabralib.usecases.SetupGaiaHeadsetConnection
import com.britetix.moments.jabralib.usecases.SetupHeadsetConnection
import com.britetix.moments.util.NotificationCenter
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    connectionRepo: SdkConnectionRepo,
    deviceDefinitionProvider: DeviceDefinitionProvider,
) : ViewModel() {
    private val _state = MutableStateFlow(AppState())
    /**
     * The flow is collected in the viewModelScope context while the LiveData has active observers.
     */
    val state: LiveData<AppState> = _state.asLiveData(viewModelScope.coroutineContext)
    /**
     * This is Compose state, so composables that read connectedHeadset recompose when the headset
     * changes.
     */
    private val connectedHeadsetState = mutableStateOf<Headset?>(null)

    private val setupHeadsetConnection =
        SetupHeadsetConnection(connectionRepo, deviceDefinitionProvider, viewModelScope)

    private val setupGaiaHeadsetConnection =
        SetupGaiaHeadsetConnection(connectionRepo, deviceDefinitionProvider, viewModelScope)

    /**
     * AppState is updated before the side effects. States other than Connected and Error only
     * change headsetConnectionState.
     */
    private fun updateHeadsetConnectionState(state: HeadsetConnectionState) {
        _state.value = _state.value.copy(headsetConnectionState = state)
        if (state is HeadsetConnectionState.Connected) {
            connectedHeadset = state.headset
        } else if (state is HeadsetConnectionState.Error) {
            NotificationCenter.post(NotificationCenter.Type.HEADSET_CONNECTION_ERROR)
        }
    }

    var connectedHeadset: Headset?
        get() = connectedHeadsetState.value
        set(value) {
            connectedHeadsetState.value = value
        }

    fun processBroadcast(state: BroadcastState) {
        // The broadcast state is stored before branching, so DISCONNECTED is also recorded even
        // though it starts nothing.
        _state.value = _state.value.copy(broadcastState = state)
        when (state) {
            BroadcastState.CONNECTED -> {
                viewModelScope.launch {
                    setupGaiaHeadsetConnection()
                        .collect { updateHeadsetConnectionState(it) }
                }
            }

            BroadcastState.DISCONNECTED -> {
                // No-op
            }
        }
    }

    /**
     * Starts the headset connection setup and forwards its connection states.
     */
    fun setupConnection(assetsDir: File?, rawResources: InputStream) {
        viewModelScope.launch {
            // The !! throws NullPointerException inside the coroutine if assetsDir is null.
            setupHeadsetConnection(assetsDir!!, rawResources)
                .collect { updateHeadsetConnectionState(it) }
        }
    }

    fun updateBluetoothState(state: AppState.BtState) {
        _state.value = _state.value.copy(phoneBtState = state)
    }

    fun updateBroadcastState(state: BroadcastState) {
        _state.value = _state.value.copy(broadcastState = state)
    }
}
