/*
 * Speakerphone check that accepts a null device by passing a null definition to the extension.
 */
package com.britetix.moments.ui.util

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone

object DeviceTypeUtil {

    fun isSpeakerphone(device: Device?): Boolean {
        return device?.definition.isSpeakerphone()
    }
}
