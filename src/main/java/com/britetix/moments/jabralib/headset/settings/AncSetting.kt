/*
 * Declares the Anc setting as both an on/off setting and a device setting, and reports its current
 * value as one of two sealed State objects, On or Off.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting

interface AncSetting : OnOffSetting, DeviceSetting {
    val state: State

    sealed class State {
        object On : State()
        object Off : State()
    }
}
