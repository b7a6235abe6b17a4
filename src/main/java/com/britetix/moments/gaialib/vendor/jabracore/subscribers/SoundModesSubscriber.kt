/*
 * Listener contract bound to SOUND_MODES covering three groups of data: the sound mode and its
 * loop, the FF ANC values with their maximums and level notifications, and the ANC onboarding
 * status. Most groups have get, set and Notification callbacks, and every value outside the error
 * callback is non-null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SoundModesPlugin

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface SoundModesSubscriber : Subscriber {

    override fun getSubscription(): Subscription {
        return BritetixSubscription.SOUND_MODES
    }

    fun onGetSoundMode(currentMode: SoundMode)

    /**
     * Each single-mode callback has a loop counterpart that carries a List of SoundMode instead of
     * one mode.
     */
    fun onGetSoundModeLoop(soundModes: List<SoundMode>)

    fun onSetSoundMode(newMode: SoundMode)

    fun onSetSoundModeLoop(newSoundModes: List<SoundMode>)

    fun onSoundModeNotification(notifiedMode: SoundMode)

    fun onSoundModeLoopNotification(notifiedSoundModes: List<SoundMode>)

    fun onGetFFAncValues(ffAncValues: AncValues)

    fun onSetFFAncValues(newFFAncValues: AncValues)

    /**
     * Level notifications arrive as AncValues, the same type used by the FF get, set and max
     * callbacks.
     */
    fun onAncLevelNotification(notifiedAncLevel: AncValues)

    fun onGetFFAncMaxValues(ffAncMaxValues: AncValues)

    fun onGetOnboardingStatus(onboardingStatus: AncOnboardingStatus)

    fun onSetOnboardingStatus(newOnboardingStatus: AncOnboardingStatus)

    fun onOnboardingStatusNotification(notifiedOnboardingStatus: AncOnboardingStatus)

    /**
     * The only nullable parameters in this interface are the failing V3SoundModesPlugin command
     * and the Reason.
     */
    fun onErrorReceived(command: V3SoundModesPlugin.Commands?, reason: Reason?)
}
