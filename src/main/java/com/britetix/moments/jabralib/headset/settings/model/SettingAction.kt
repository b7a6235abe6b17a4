/*
 * Declares one operation that is applied to a device settings object.
 */
package com.britetix.moments.jabralib.headset.settings.model

import com.britetix.sdk.api.settings.BritetixDeviceSettings

interface SettingAction {
    fun run(settings: BritetixDeviceSettings)
}
