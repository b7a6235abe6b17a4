/*
 * Turns device connection events into a UI state flow for a firmware version picker that starts as
 * Loading. A listener registered at construction and removed in onCleared receives each connection
 * state: Disconnected and Error map straight to states, Configuring is ignored, and Connected
 * launches a coroutine on the injected dispatcher that branches on device type. Gaia devices
 * report both the current version and the available list through their firmware info handler.
 * Britetix devices report the current version, while the list is fetched over HTTP from a path
 * built from the product id. Each branch ends by writing Success or Error.
 */
package com.britetix.moments.ui.debug.firmware

import com.britetix.stubs.server.LocalServers
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Debug screen model: lists firmware versions for the connected device, from the device itself
 * (Gaia) or from an HTTP version list (Britetix).
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class FWUChangeVersionScreenViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    @AppModule.IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    /**
     * Stays Loading until a connection event arrives; every later write replaces the whole state.
     */
    private val _uiState = MutableStateFlow<FWUChangeVersionUiState>(FWUChangeVersionUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Base for the version list URL; updateDataForBritetixDevice appends the formatted product id
     * and the file name.
     */
    private val sBaseUrl: String = LocalServers.redirect("https://fw-qa.example/intfw/")

    init {
        deviceProvider.addDeviceConnectionStateChangeListener(::handleConnectionState)
    }

    override fun onCleared() {
        // Removes the function reference registered in init, so connection events stop reaching
        // this model once it is cleared.
        deviceProvider.removeDeviceConnectionStateChangeListener(::handleConnectionState)
        super.onCleared()
    }

    private fun handleConnectionState(state: DeviceConnectionState) {
        // Configuring leaves the state untouched, so the screen keeps what it last showed until
        // another state arrives.
        when (state) {
            is DeviceConnectionState.Disconnected ->
                _uiState.update { FWUChangeVersionUiState.Disconnected }
            is DeviceConnectionState.Connected -> updateUiState(state.device)
            is DeviceConnectionState.Configuring -> return
            is DeviceConnectionState.Error ->
                _uiState.update { FWUChangeVersionUiState.Error(state.error.toString()) }
        }
    }

    // Reads the version list up to the first empty line; returns an empty list on I/O failure.
    private fun loadList(url: String?): List<String> {
        // Stays empty unless reading succeeds, so both catch blocks fall through to returning an
        // empty list.
        var result: List<String> = emptyList()
        // Declared outside the inner try so that the finally block can disconnect it.
        val httpConnection: HttpURLConnection
        try {
            val mURL = URL(url)
            httpConnection = mURL.openConnection() as HttpURLConnection
            httpConnection.connect()
            try {
                val reader: BufferedReader =
                    BufferedReader(InputStreamReader(httpConnection.inputStream))
                // Lines after the first empty line are dropped, the order is reversed and only the
                // first occurrence of each line is kept; for example "1.0","1.1","1.1","","2.0"
                // becomes ["1.1","1.0"].
                result = reader.useLines { lines ->
                    lines
                        .takeWhile { it.isNotEmpty() }
                        .toList()
                        .reversed()
                        .distinct()
                        .toList()
                }
            } catch (Ex: IOException) {
                Ex.printStackTrace()
            } finally {
                // Runs whether the read succeeded or threw.
                httpConnection.disconnect()
            }
        } catch (Ex: IOException) {
            // Catches I/O failures from building the URL, opening it or connecting.
            Ex.printStackTrace()
        }
        return result
    }

    private suspend fun updateDataForGaiaDevice(connectedDevice: GaiaAbstractDevice) {
        val handler = connectedDevice.firmwareInfoHandler
        val availableFwVersionsResponse = handler.getAvailableFirmwareInfo()
        // Null when the handler call failed; otherwise each firmware entry is reduced to its
        // version string.
        val availableFirmWare = availableFwVersionsResponse.successOrNull()?.map {
            it.version
        }?.toMutableList()
        // Unlike the Britetix path, a missing list is reported as an error here.
        if (availableFirmWare == null) {
            _uiState.update { FWUChangeVersionUiState.Error("Cannot receive firmwares lists") }
            return
        }
        // Requested only after the list succeeded, so a failed list skips this call.
        val currentFwVersion =
            connectedDevice.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull()

        if (currentFwVersion == null) {
            _uiState.update { FWUChangeVersionUiState.Error("Cannot receive current firmware version") }
            return
        }

        _uiState.update {
            FWUChangeVersionUiState.Success(
                data = FWUChangeVersionData(
                    deviceName = connectedDevice.infoHandler.productName,
                    firmwareCurrentVersion = currentFwVersion,
                    firmwares = availableFirmWare
                )
            )
        }
    }

    private suspend fun updateDataForBritetixDevice(connectedDevice: BritetixAbstractDevice) {
        // Formats the pid as four zero-padded uppercase hex digits; 42 gives "002A", so the list
        // is read from base + "002A/vlist.txt".
        val pid = String.format("%04X", connectedDevice.productId.pid)
        val url = "$sBaseUrl$pid/vlist.txt"
        val handler = connectedDevice.firmwareInfoHandler
        val currentFwVersion =
            handler.getCurrentFirmwareVersion().successOrNull()
        // Checked before any HTTP request, so a failure here makes no request.
        if (currentFwVersion == null) {
            _uiState.update { FWUChangeVersionUiState.Error("Cannot receive current firmware version") }
            return
        }
        // Blocking network read. It runs on the injected dispatcher, and a failed or empty
        // download still produces Success with an empty list.
        val availableFirmWare = loadList(url)
        _uiState.update {
            FWUChangeVersionUiState.Success(
                data = FWUChangeVersionData(
                    deviceName = connectedDevice.infoHandler.productName,
                    firmwareCurrentVersion = currentFwVersion,
                    firmwares = availableFirmWare
                )
            )
        }
    }

    private fun updateUiState(connectedDevice: Device) {
        // Each Connected event starts a separate coroutine in a new scope; when jobs overlap,
        // whichever finishes last sets the state.
        CoroutineScope(dispatcher).launch {
            // Gaia is checked first, so a device matching both types takes the Gaia path.
            when (connectedDevice) {
                is GaiaAbstractDevice -> updateDataForGaiaDevice(connectedDevice)
                is BritetixAbstractDevice -> updateDataForBritetixDevice(connectedDevice)
                else -> _uiState.update { FWUChangeVersionUiState.Error("Cannot get list of firmwares for this type of device") }
            }
        }
    }
}
