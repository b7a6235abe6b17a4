/*
 * Publishes the product registration screen's content state, starting at Loading. When it gains an
 * active observer it either builds a Loaded state from the last connected device, the last
 * connected headset id and the saved form for that headset, or reports Disconnected when there is
 * no such device. While it is active, a connection listener turns any disconnect into
 * Disconnected.
 */
package com.britetix.moments.ui.productregistration

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.productregistration.ProductRegistrationRepo

class ProductRegistrationStateLiveData(
    private val deviceProvider: DeviceProvider,
    private val productRegistrationRepo: ProductRegistrationRepo,
    private val headsetRepo: HeadsetRepo,
) : MutableLiveData<ProductRegistrationContentState>() {

    init {
        // Observers see Loading until onActive runs for the first time.
        value = ProductRegistrationContentState.Loading
    }

    override fun onActive() {
        // The Loaded state and the listener apply only when a device is known; otherwise the else
        // branch sets Disconnected and adds no listener.
        deviceProvider.lastConnectedDevice?.let {
            value = ProductRegistrationContentState.Loaded(
                headsetRepo.lastConnectedHeadsetId,
                it.productId,
                it.infoHandler.productName,
                it.definition.hasWarranty,
                productRegistrationRepo.getForm(headsetRepo.lastConnectedHeadsetId),
            )
            // The listener is added after the Loaded value is set, so a later disconnect replaces
            // Loaded.
            deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        } ?: run {
            onHeadsetDisconnected()
        }
    }

    override fun onInactive() {
        // Removal uses the same function reference that was added.
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    private fun onHeadsetDisconnected() {
        value = ProductRegistrationContentState.Disconnected
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Connection states other than Disconnected leave the current value as it is.
        if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            onHeadsetDisconnected()
        }
    }
}
