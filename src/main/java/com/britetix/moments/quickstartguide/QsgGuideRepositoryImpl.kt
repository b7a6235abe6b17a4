/*
 * Decides guide support from the device's productId alone, using DeviceToggle.QuickStartGuide; no
 * other device state is consulted.
 */
package com.britetix.moments.quickstartguide

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.meta.DeviceToggle

class QsgGuideRepositoryImpl : QsgGuideRepository {
    override fun isQsgSupportedForDevice(device: Device): Boolean =
        DeviceToggle.QuickStartGuide.isSupported(device.productId)
}
