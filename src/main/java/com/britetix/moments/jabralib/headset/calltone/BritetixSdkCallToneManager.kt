package com.britetix.moments.jabralib.headset.calltone

import com.britetix.moments.jabralib.devices.DeviceProvider

/**
 * Implements the [CallToneManager] interface using the
 * [DeviceProvider] to get the connected device.
 */
@Deprecated(message = "Use Device.calltoneHandler instead")
class BritetixSdkCallToneManager(
    private val deviceProvider: DeviceProvider
) : CallToneManager {

    override fun requestNoHangupToneNextTime() {
        // With no connected device or no britetixDevice, the request is silently dropped.
        deviceProvider.connectedDevice?.apply { britetixDevice?.requestNoHangupToneNextTime() }
    }
}
