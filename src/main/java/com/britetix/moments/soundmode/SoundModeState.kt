/*
 * Turns the headset's noise-cancellation and hear-through feature state into a list of selectable
 * modes, each marked as enabled or not.
 */
package com.britetix.moments.soundmode

import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.HearThrough

data class SoundModeState(
    val activeNoiseCancellation: ActiveNoiseCancellation,
    val hearThrough: HearThrough,
) {
    fun toListOfModes(): List<Mode> {
        val modes = mutableListOf<Mode>()
        if (activeNoiseCancellation.supported) {
            modes.add(Mode(Type.ANC, activeNoiseCancellation.enabled))
        }
        if (hearThrough.supported) {
            // Hear-through's enabled flag is compared with true, so a null value counts as off.
            modes.add(Mode(Type.HEARTHROUGH, hearThrough.enabled == true))
        }
        // OFF is listed when either feature is supported and is enabled only when neither is on;
        // e.g. ANC supported and off, hear-through unsupported, gives [ANC=false, OFF=true].
        if (activeNoiseCancellation.supported || hearThrough.supported) {
            modes.add(Mode(Type.OFF, hearThrough.enabled != true && !activeNoiseCancellation.enabled))
        }
        return modes
    }

    data class Mode(val type: Type, val enabled: Boolean)

    enum class Type {
        OFF,
        ANC,
        HEARTHROUGH,
    }
}
