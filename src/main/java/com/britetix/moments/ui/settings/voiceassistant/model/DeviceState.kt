/*
 * Headset events: a disconnect, or an update carrying its identifiers, with the Alexa product id
 * and gesture text optional.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

sealed class DeviceState {
    object Disconnect : DeviceState()
    data class DeviceUpdate(
        val alexaProductId: String?,
        val productDsn: String,
        val gestureDescription: String?,
    ) : DeviceState()
}
