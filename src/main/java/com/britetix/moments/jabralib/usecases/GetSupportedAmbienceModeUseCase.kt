/*
 * Answers whether the connected device supports a given ambience mode by delegating to its
 * ambience mode handler, which yields null when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isAdjustableValueANCSupported
import com.britetix.moments.jabralib.headset.ambiencemode.handler.isModeSupported
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetSupportedAmbienceModeUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(ambienceMode: AmbienceMode.Settings): Boolean? =
        when {
            // CALIBRATION returns true without asking the handler when the definition allows
            // adjustable ANC. The definition may be null here. CALIBRATION without that support
            // falls through to the handler.
            ambienceMode == AmbienceMode.Settings.CALIBRATION && deviceProvider.connectedDevice?.definition.isAdjustableValueANCSupported() ->
                true
            else -> deviceProvider.connectedDevice?.ambienceModeHandler?.isModeSupported(ambienceMode)
        }
}
