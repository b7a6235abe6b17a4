/*
 * Receives a list of wrapped DeviceSetting objects when settings change.
 */
package com.britetix.moments.jabralib.headset.settings.utils

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting

interface SettingsChangedListener {
    fun settingsChanged(settings: List<DeviceSetting>)
}
