/*
 * Converts an SDK setting into this library's DeviceSetting model through TypeMapper, casting the
 * result to whatever subtype T the caller names.
 */
package com.britetix.moments.jabralib.headset.settings.extensions

import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting

@Suppress("UNCHECKED_CAST")
fun <T : DeviceSetting> BritetixDeviceSetting.toDeviceSetting(): T {
    return TypeMapper.mapBritetixDeviceSetting(this) as T
}
