/*
 * Passes a settings polling strategy to the connected device's settings handler. If no device is
 * connected, or the device has no handler, the call does nothing.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy

class SetPollingStrategyUseCase(
    val deviceProvider: DeviceProvider,
) {

    operator fun invoke(
        strategy: SettingsPollingStrategy,
        useWhenSettingsChangeSupported: Boolean = FeatureToggles.Settings.pollSettingsWhenSettingsChangesAvailable,
    ) {
        deviceProvider.connectedDevice?.settingsHandler?.setSettingsPollingStrategy(
            strategy,
            useWhenSettingsChangeSupported,
        )
    }
}
