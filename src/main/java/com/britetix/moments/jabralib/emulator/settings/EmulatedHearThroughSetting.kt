/*
 * In-memory HearThroughSetting whose enabled flag starts false and whose modify ignores the device
 * setting passed to it.
 */
package com.britetix.moments.jabralib.emulator.settings

import com.britetix.moments.jabralib.headset.settings.HearThroughSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting

internal class EmulatedHearThroughSetting : HearThroughSetting {
    override var enabled = false
    override val guid: String = "C8053D14-7091-4B9F-BC5A-E281F5B23C06"
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {}
}
