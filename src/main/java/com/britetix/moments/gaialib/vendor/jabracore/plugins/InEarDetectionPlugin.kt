/*
 * Contract for in-ear detection and the behaviours tied to it: auto answer, auto mute of the mic,
 * auto pause of music, and the mute reminder. Each setting has a getter returning Unit and a
 * setter taking its state type. A publisher is exposed for results.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.InEarDetectionPublisher

interface InEarDetectionPlugin {
    val inEarDetectionPublisher: InEarDetectionPublisher

    fun getAutoAnswerCallState()

    fun getAutoMuteMicState()

    fun getAutoPauseMusicState()

    fun getInEarDetectionState()

    /**
     * This is the only getter here without a matching setter.
     */
    fun getEarbudInEarStatus()

    fun getMuteReminderState()

    fun setAutoAnswerCallState(state: AutoAnswerCallState)

    fun setAutoMuteMicState(state: AutoMuteMicState)

    fun setInEarDetectionState(state: InEarDetectionState)

    fun setAutoPauseMusicState(state: AutoPauseMusicState)

    fun setMuteReminderState(state: MuteReminderState)
}
