/*
 * Keeps an about-page listener told about the headset name and whether customer support is
 * available, driven by connection events from DeviceProvider. subscribeToChanges must come first:
 * it stores the listener, registers for connection changes and pushes a first support flag. On
 * connect, the live device's name and support flag are sent from a coroutine on the given
 * dispatcher. On disconnect, the name HeadsetRepo holds for the last connected headset is sent
 * instead. getOnlineStoreUrl does not depend on the subscription.
 */
package com.britetix.moments.ui.home.aboutpage

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.storeLinkRes
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.video.VideoRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class AboutPageComponent(
    private val headsetRepo: HeadsetRepo,
    private val videoRepo: VideoRepo,
    private val deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main,
) {
    interface ChangeListener {
        fun onDeviceNameChanged(name: String)
        fun onCustomerSupportAvailableChanged(available: Boolean)
    }

    private var changeListener: ChangeListener? = null

    private var connectedDevice: Device? = null

    fun subscribeToChanges(changeListener: ChangeListener) {
        this.changeListener = changeListener
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        this.changeListener?.let {
            // Support counts as available at subscribe time if either repo remembers a last
            // connected headset or video device, even when nothing is connected now.
            it.onCustomerSupportAvailableChanged(headsetRepo.lastConnectedHeadsetId != null || videoRepo.getLastConnectedVideoId() != null)
        }
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        changeListener = null
    }

    private fun onDeviceConnectionStateChanged(state: DeviceConnectionState) {
        when (state) {
            is DeviceConnectionState.Connected -> {
                connectedDevice = state.device
                // The name is read before the coroutine starts; the support check is a suspending
                // call, and a failed result maps to false.
                val deviceName = state.device.infoHandler.productName
                CoroutineScope(dispatcher).launch {
                    val customerSupportAvailable =
                        state.device.infoHandler.isCustomerSupportUrlAvailable().successOrNull()
                            ?: false
                    changeListener?.onCustomerSupportAvailableChanged(customerSupportAvailable)
                    notifySubscriberAboutHeadsetDetails(deviceName)
                }
            }
            is DeviceConnectionState.Disconnected -> {
                // Any exception from the repo lookup is swallowed, so the listener keeps the name
                // it last received.
                try {
                    val lastConnectedHeadsetRepoId =
                        headsetRepo.lastConnectedHeadsetId
                    val headsetName = headsetRepo.getNameById(lastConnectedHeadsetRepoId)
                    notifySubscriberAboutHeadsetDetails(headsetName)
                } catch (_: Exception) {
                    // do nothing
                }
            }
            else -> {}
        }
    }

    private fun notifySubscriberAboutHeadsetDetails(deviceName: String) {
        changeListener?.also {
            it.onDeviceNameChanged(deviceName)
        }
    }

    fun getOnlineStoreUrl(onlineStoreLinkCallback: (String) -> Unit) {
        val deviceStoreLinkRes = deviceProvider.connectedDevice?.definition?.storeLinkRes
        val onlineStoreUrl = resourceProvider.getString(deviceStoreLinkRes)
        // With no connected device the resource id is null; a null string from the provider
        // becomes an empty URL, so the callback still runs.
        onlineStoreLinkCallback(onlineStoreUrl ?: "")
    }
}
