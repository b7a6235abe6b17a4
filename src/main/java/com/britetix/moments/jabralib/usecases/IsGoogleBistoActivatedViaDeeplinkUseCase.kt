/*
 * Reports whether the connected device's product ID supports the Bisto deep-link activation
 * toggle, returning false when no device or product ID is present.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.meta.DeviceToggle

class IsGoogleBistoActivatedViaDeeplinkUseCase(
    private val deviceProvider: DeviceProvider,
) {
    operator fun invoke(): Boolean {
        return deviceProvider.connectedDevice?.productId?.let {
            DeviceToggle.BistoDeepLinkActivation.isSupported(it)
        } ?: false
    }
}
