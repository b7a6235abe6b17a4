/*
 * Lists the states the smart sound screen can show. Analyzing keeps the last detected moment so it
 * can still be shown while detection goes on.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import com.britetix.moments.ui.moments.test.models.Moment

sealed class SmartSoundScreenState {

    object Unsupported : SmartSoundScreenState()

    object Initializing : SmartSoundScreenState()

    data class Analyzing(val lastDetectedMoment: Moment?) : SmartSoundScreenState()

    data class MomentDetected(val moment: Moment) : SmartSoundScreenState()

    object Stopped : SmartSoundScreenState()

    /**
     * Prints only the subclass name, so log lines leave out the moment the data classes carry.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
