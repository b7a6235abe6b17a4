package com.britetix.moments.jabralib.rules

import com.britetix.moments.jabralib.model.Headset

/**
 * Visibility rules for the sound-mode screen, each decided from the headset given at construction.
 */
class SoundModeRules(private val headset: Headset) {

    fun showSoundMode(): Boolean {
        TODO("")
    }

    fun showSoundModeSelector(): Boolean {
        TODO("")
    }

    fun showHearthroughSwitch(): Boolean {
        TODO("if Headset supports Hearthrough but does not support ANC, CALIBRATION, AMBIENCE_MODE then show Hearthrough switch")
    }

    fun showANCLevel(): Boolean {
        TODO("if sound mode is ANC and if headset has ambience mode CALIBRATION and it is supported")
    }

    fun showHTLevel(): Boolean {
        TODO("if sound mode is Hearthrough and headset settings has HT Levels and Steps")
    }

    fun showAddANC(): Boolean {
        TODO("if personalisationComplete is false")
    }

    fun showIndicator(): Boolean {
        TODO("if SoundMode is supported but Widget is hidden then show SoundMode Indicator")
    }
}
