/*
 * Wraps SettingError.parse so SDK errors convert with an extension call.
 */
package com.britetix.moments.jabralib.headset.settings.extensions

import com.britetix.moments.jabralib.headset.settings.utils.SettingError
import com.britetix.sdk.api.BritetixError

fun BritetixError.toSettingError(): SettingError {
    return SettingError.parse(this)
}
