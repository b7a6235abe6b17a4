/*
 * A setting with a guid that writes its value into an SDK setting.
 */
package com.britetix.moments.jabralib.headset.settings.model

import com.britetix.sdk.api.settings.BritetixDeviceSetting

interface DeviceSetting {
    fun modify(britetixDeviceSetting: BritetixDeviceSetting)
    val guid: String
}
