/*
 * Emulates the ambience carousel by keeping the mode loop in memory instead of reading a headset.
 * The loop starts as ANC then HEARTHROUGH, and listener registration is accepted but ignored, so
 * no loop-change callbacks are ever sent.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result

@Suppress("EmptyFunctionBlock")
class EmulatedAmbienceCarouselHandler : AmbienceCarouselHandler {
    private var savedEmulatedAmbience: List<AmbienceMode.Settings> =
        listOf(AmbienceMode.Settings.ANC, AmbienceMode.Settings.HEARTHROUGH)

    override fun addSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
    }

    override suspend fun getAmbienceModeLoop(): List<AmbienceMode.Settings> {
        return savedEmulatedAmbience
    }

    override fun removeSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
    }

    override suspend fun setAmbienceModeLoop(ambienceMode: List<AmbienceMode.Settings>): Result<Unit> {
        // The list is stored before the error is returned, so a later getAmbienceModeLoop call
        // hands it back even though this call reports NotEmulatedException.
        savedEmulatedAmbience = ambienceMode
        return Result.Error(NotEmulatedException())
    }
}
