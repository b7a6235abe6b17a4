/*
 * Contract for sound modes: get and set the current SoundMode and the mode loop, plus FF ANC
 * onboarding status, values and maximum values.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode

interface SoundModesPlugin {
    fun getCurrentSoundMode()

    fun setCurrentSoundMode(soundMode: SoundMode)

    fun getCurrentSoundModeLoop()

    /**
     * Takes an ordered List, so the whole loop is written in one call rather than one mode at a
     * time.
     */
    fun setCurrentSoundModeLoop(soundModeLoop: List<SoundMode>)

    fun getFFAncOnboardingStatus()

    fun setFFAncOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus)

    fun getFFAncValues()

    fun setFFAncValues(ancValues: AncValues)

    fun getFFAncMaxValues()
}
