/*
 * Answers smart button support for one device by handing the question entirely to the definition's
 * isSmartButtonSupported extension.
 */
package com.britetix.moments.jabralib.speakerphone.smartbutton

import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.isSmartButtonSupported

class SmartButtonHandler(val definition: DeviceDefinition) {

    fun isSupported(): Boolean {
        return definition.isSmartButtonSupported()
    }

}
