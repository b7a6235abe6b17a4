/*
 * Tracks the earbud connection state of the connected device. On Connected, connection updates
 * attach a listener to the device's earbudConnectionHandler. Any other state detaches it, resets
 * the value to null and forgets the device. onActive and onInactive re-register or drop the
 * listener on the remembered device as observers come and go.
 */
package com.britetix.moments.jabralib.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState

class DeviceEarbudConnectionStateLiveData(deviceConnectionStateLiveData: DeviceConnectionStateLiveData) : MediatorLiveData<EarbudConnectionState?>() {

    private var device: Device? = null
    /**
     * One shared reference used for every add and remove call.
     */
    private val listener = ::onEarbudConnectionStateChanged

    init {

        addSource(deviceConnectionStateLiveData) { state ->
            handleEarbudConnectionState(
                this,
                state,
            )
        }
    }

    private fun onEarbudConnectionStateChanged(earbudConnectionState: EarbudConnectionState) {
        value = earbudConnectionState
    }

    override fun onActive() {
        super.onActive()

        device?.earbudConnectionHandler?.let {
            // Removing before adding avoids a double registration when the connect path already
            // added the listener.
            it.removeEarbudConnectionStateListener(listener)
            it.addEarbudConnectionStateListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()

        device?.earbudConnectionHandler?.removeEarbudConnectionStateListener(listener)
    }

    companion object {

        private fun handleEarbudConnectionState(data: DeviceEarbudConnectionStateLiveData, state: DeviceConnectionState) =
            when (state) {
                is DeviceConnectionState.Connected -> {
                    data.device = state.device
                    state.device.earbudConnectionHandler.addEarbudConnectionStateListener(data.listener)
                }

                is DeviceConnectionState.Configuring,
                is DeviceConnectionState.Disconnected,
                is DeviceConnectionState.Error,
                -> {
                    data.device?.earbudConnectionHandler?.removeEarbudConnectionStateListener(data.listener)
                    // Unlike the battery LiveData, the value is cleared here, so observers see
                    // null while no device is connected.
                    data.value = null
                    data.device = null
                }
            }
    }
}
