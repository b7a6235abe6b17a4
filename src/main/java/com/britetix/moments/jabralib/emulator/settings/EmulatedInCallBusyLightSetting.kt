/*
 * In-memory InCallBusyLightSetting whose enabled flag starts false and whose modify ignores the
 * device setting passed to it.
 */
package com.britetix.moments.jabralib.emulator.settings

import com.britetix.moments.jabralib.headset.settings.InCallBusyLightSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting

internal class EmulatedInCallBusyLightSetting : InCallBusyLightSetting {
    override var enabled = false
    override val guid: String = "E7C8FDAA-13C0-4E03-B43C-E774AB87B4B2"
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {}
}
