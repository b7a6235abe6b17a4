package com.britetix.moments.alexalib.audio.playback.alert

import com.britetix.moments.alexalib.network.response.SetAlertDirective

/**
 * Plays sound for an alert given only its directive, with no completion signal to the caller.
 */
interface BackgroundAlertPlayer {

    /**
     * Plays the directive's background alert asset if it has one, otherwise a short
     * built-in sound for the alert type
     */
    fun playBackgroundAlertSound(directive: SetAlertDirective)
}
