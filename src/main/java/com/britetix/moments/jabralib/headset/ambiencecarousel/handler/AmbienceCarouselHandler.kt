package com.britetix.moments.jabralib.headset.ambiencecarousel.handler

import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result

/**
 * Access and control the device headset feature AmbienceMode Loop. The headset feature ambience
 * carousel controls the possible different ambience modes the user can switch between using the
 * headset eg: ANC, Hearthrough and Off.
 */
interface AmbienceCarouselHandler {
    /** Returns current set of ambience modes available in a device. */
    suspend fun getAmbienceModeLoop(): List<AmbienceMode.Settings>

    /** Sets the future set of ambience modes available in a device. */
    suspend fun setAmbienceModeLoop(ambienceMode: List<AmbienceMode.Settings>): Result<Unit>

    /** Add a callback for ambience mode loop changes */
    fun addSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit)

    /** Remove a callback for ambience mode loop changes */
    fun removeSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit)
}
