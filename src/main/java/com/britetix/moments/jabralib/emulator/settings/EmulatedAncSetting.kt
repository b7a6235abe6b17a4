/*
 * Emulated AncSetting kept in memory: modify ignores the device setting, and state is derived from
 * the enabled flag, which starts false.
 */
package com.britetix.moments.jabralib.emulator.settings

import com.britetix.moments.jabralib.headset.settings.AncSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting

internal class EmulatedAncSetting : AncSetting {
    override var enabled = false
    override val guid: String = "032952CB-CBF7-4732-87F6-06B53191BDE6"
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {}
    /**
     * Gives On while enabled is true and Off otherwise.
     */
    override val state: AncSetting.State get() = if (enabled) AncSetting.State.On else AncSetting.State.Off
}
