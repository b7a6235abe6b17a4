/*
 * Converts SDK types into library types. Devices go through the injected DeviceFactory and
 * settings go one at a time through DeviceSettingFactory. When the feature toggles allow it, a
 * fake optimize-call-quality setting is added after the mapped settings.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.fake.OptimizeCallQualityFakeSetting
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.utils.DeviceSettingFactory
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.settings.BritetixDeviceSetting

class TypeMapper(private val deviceFactory: DeviceFactory) {
    fun mapBritetixDevice(devicePid: Int, device: BritetixDevice): Result<Device> =
        deviceFactory.getDeviceFromBritetixDevice(devicePid, device)

    companion object {
        private fun fakeOptimizeCallQuality(settings: MutableList<DeviceSetting>) {
            // The caller has already checked fakingEnabled, and this second check means the fake
            // is added only when both toggles are on.
            if (FeatureToggles.Settings.fakeOptimizeCallQuality) {
                settings.add(OptimizeCallQualitySetting(OptimizeCallQualityFakeSetting()))
            }
        }

        fun mapBritetixDeviceSetting(britetixDeviceSetting: BritetixDeviceSetting): DeviceSetting =
            DeviceSettingFactory.create(britetixDeviceSetting)

        fun mapBritetixDeviceSettingsList(britetixDeviceSettings: List<BritetixDeviceSetting>): List<DeviceSetting> {
            // The mutable copy lets the fake be appended. Order follows the input, and an empty
            // input gives an empty list unless the fake is added.
            val settings = britetixDeviceSettings.map { mapBritetixDeviceSetting(it) }.toMutableList()
            if (FeatureToggles.Settings.fakingEnabled()) {
                fakeOptimizeCallQuality(settings)
            }
            return settings
        }
    }
}
