/*
 * Events for connected device changes: a device update with its details, or a disconnect.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

sealed class DeviceState {
    data class DeviceUpdate(
        val alexaProductId: String?,
        val productDsn: String,
        val deviceImage: Int,
        val isDongledDevice: Boolean
    ) : DeviceState()

    object Disconnect : DeviceState()
}
