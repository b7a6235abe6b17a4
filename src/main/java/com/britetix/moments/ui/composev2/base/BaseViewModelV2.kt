/*
 * Gives screen view models a shared way to close themselves when the device disconnects.
 * Construction registers a listener with the DeviceProvider. A Disconnected state then closes the
 * screen only if the popOnDisconnect argument was true. Closing sets closeScreen in an exposed
 * StateFlow that the UI collects. onCleared removes the listener, ending the subscription with the
 * view model.
 */
package com.britetix.moments.ui.composev2.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModelV2(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider
) : ViewModel() {

    private val _baseViewModelEventState: MutableStateFlow<BaseViewModelEventState> =
        MutableStateFlow(BaseViewModelEventState())
    val baseViewModelEventState: StateFlow<BaseViewModelEventState> =
        _baseViewModelEventState.asStateFlow()

    /**
     * Read once at construction; a missing key counts as false, so screens stay open on disconnect
     * unless they opt in.
     */
    private var popOnDisconnect: Boolean =
        savedStateHandle.get<Boolean>("popOnDisconnect") ?: false

    init {
        subscribeToDeviceConnectionStateChanges()
    }

    private fun closeScreen() = _baseViewModelEventState.update { it.copy(closeScreen = true) }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Disconnected && popOnDisconnect) {
            closeScreen()
        }
    }

    private fun subscribeToDeviceConnectionStateChanges() {
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    private fun unsubscribeFromDeviceConnectionStateChanges() {
        // Passes a new bound reference to the same function; removal depends on the provider
        // matching listeners by equality.
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    override fun onCleared() {
        super.onCleared()
        unsubscribeFromDeviceConnectionStateChanges()
    }
}
