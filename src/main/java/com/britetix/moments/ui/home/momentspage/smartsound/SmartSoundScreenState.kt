/*
 * Lists the states the SmartSound screen can show; Analyzing may carry the last detected moment.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import com.britetix.moments.moments.models.Moment

sealed class SmartSoundScreenState {
    object Stopped : SmartSoundScreenState()
    object Initializing : SmartSoundScreenState()
    data class Analyzing(val lastDetectedMoment: Moment?) : SmartSoundScreenState()
    data class MomentDetected(val moment: Moment) : SmartSoundScreenState()
    object Unsupported : SmartSoundScreenState()

    /**
     * Log output shows only the class name, for example "Analyzing", and never the moment it
     * carries.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
