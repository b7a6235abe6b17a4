/*
 * A setting known only by its guid, carrying no value of its own.
 */
package com.britetix.moments.jabralib.headset.settings.model

import com.britetix.sdk.api.settings.BritetixDeviceSetting

class OtherSetting(override val guid: String) : DeviceSetting {
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {
        throw IllegalStateException("Other setting modify not implemented")
    }
}
