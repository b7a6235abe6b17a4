/*
 * Fans sound-mode, ANC and onboarding-status results out to subscribers. Each publish method gives
 * forEachSubscriber a lambda that casts the subscriber it receives to SoundModesSubscriber and
 * forwards the argument through a private companion helper to one callback. The mode loop, the
 * current mode and onboarding status each follow the same notification, get and set triple, while
 * ANC values have notification, get, max and set variants. Nothing is stored, so the methods can
 * be called in any order.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SoundModesPlugin
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SoundModesSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

@Suppress("unused")
class SoundModesPublisher : SubscriptionPublisher() {

    /**
     * Each publisher in this package returns its own BritetixSubscription entry from this getter;
     * this one returns SOUND_MODES on every read.
     */
    override val subscription: Subscription get() = BritetixSubscription.SOUND_MODES

    /**
     * Loop notification, get and set reach three different callbacks (onSoundModeLoopNotification,
     * onGetSoundModeLoop, onSetSoundModeLoop), so subscribers can react differently to each even
     * though the list type is the same.
     */
    fun publishSoundModeLoopNotification(soundModesLoop: List<SoundMode>) =
        forEachSubscriber { dispatchSoundModeLoopNotification(soundModesLoop, it as SoundModesSubscriber) }

    fun publishGetSoundModeLoop(soundModesLoop: List<SoundMode>) =
        forEachSubscriber { dispatchSoundModeLoop(soundModesLoop, it as SoundModesSubscriber) }

    fun publishSetSoundModeLoop(soundModesLoop: List<SoundMode>) =
        forEachSubscriber { dispatchSetSoundModeLoop(soundModesLoop, it as SoundModesSubscriber) }

    /**
     * Parameters here are non-null, unlike those of the side-tone publisher, so a Kotlin caller
     * passing a null SoundMode is rejected at compile time.
     */
    fun publishSoundModeNotification(soundMode: SoundMode) =
        forEachSubscriber { dispatchSoundModeNotification(soundMode, it as SoundModesSubscriber) }

    fun publishGetSoundMode(soundMode: SoundMode) =
        forEachSubscriber { dispatchSoundMode(soundMode, it as SoundModesSubscriber) }

    fun publishSetSoundMode(soundMode: SoundMode) =
        forEachSubscriber { dispatchSetSoundMode(soundMode, it as SoundModesSubscriber) }

    /**
     * The notification goes to onAncLevelNotification, whereas publishAncValues,
     * publishAncMaxValues and publishSetAncValues go to callbacks with an FF prefix
     * (onGetFFAncValues, onGetFFAncMaxValues, onSetFFAncValues). Rename the helpers and the
     * callbacks together to keep this mapping.
     */
    fun publishAncLevelNotification(ancValues: AncValues) =
        forEachSubscriber { dispatchAncLevelNotification(ancValues, it as SoundModesSubscriber) }

    fun publishAncValues(ancValues: AncValues) =
        forEachSubscriber { dispatchFFAncValues(ancValues, it as SoundModesSubscriber) }

    fun publishAncMaxValues(ancValues: AncValues) =
        forEachSubscriber { dispatchFFAncMaxValues(ancValues, it as SoundModesSubscriber) }

    fun publishSetAncValues(ancValues: AncValues) =
        forEachSubscriber { dispatchSetFFAncValues(ancValues, it as SoundModesSubscriber) }

    fun publishOnboardingStatusNotification(ancOnboardingStatus: AncOnboardingStatus) =
        forEachSubscriber { dispatchOnboardingStatusNotification(ancOnboardingStatus, it as SoundModesSubscriber) }

    fun publishGetOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus) =
        forEachSubscriber { dispatchOnboardingStatus(ancOnboardingStatus, it as SoundModesSubscriber) }

    fun publishSetOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus) =
        forEachSubscriber { dispatchSetOnboardingStatus(ancOnboardingStatus, it as SoundModesSubscriber) }

    /**
     * command defaults to null and comes before reason, so a caller leaving it out must name the
     * second argument. For example, publishError(reason = r) delivers onErrorReceived(null, r) to
     * every subscriber the lambda is given.
     */
    fun publishError(command: V3SoundModesPlugin.Commands? = null, reason: Reason?) =
        forEachSubscriber { dispatchError(command, reason, it as SoundModesSubscriber) }

    /**
     * Helpers live in a private companion, so they hold no instance state and are reachable only
     * from this class; each forwards one value to one SoundModesSubscriber callback.
     */
    private companion object {
        @Suppress("UnusedPrivateMember")
        private fun dispatchSoundModeLoopNotification(
            soundModesLoop: List<SoundMode>,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onSoundModeLoopNotification(soundModesLoop)

        private fun dispatchSoundModeLoop(
            soundModesLoop: List<SoundMode>,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onGetSoundModeLoop(soundModesLoop)

        private fun dispatchSetSoundModeLoop(
            soundModesLoop: List<SoundMode>,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onSetSoundModeLoop(soundModesLoop)

        private fun dispatchSoundModeNotification(
            currentSoundMode: SoundMode,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onSoundModeNotification(currentSoundMode)

        private fun dispatchSoundMode(currentSoundMode: SoundMode, subscriber: SoundModesSubscriber) =
            subscriber.onGetSoundMode(currentSoundMode)

        private fun dispatchSetSoundMode(currentSoundMode: SoundMode, subscriber: SoundModesSubscriber) =
            subscriber.onSetSoundMode(currentSoundMode)

        private fun dispatchAncLevelNotification(ancValues: AncValues, subscriber: SoundModesSubscriber) =
            subscriber.onAncLevelNotification(ancValues)

        private fun dispatchFFAncValues(ancValues: AncValues, subscriber: SoundModesSubscriber) =
            subscriber.onGetFFAncValues(ancValues)

        private fun dispatchFFAncMaxValues(ancValues: AncValues, subscriber: SoundModesSubscriber) =
            subscriber.onGetFFAncMaxValues(ancValues)

        private fun dispatchSetFFAncValues(ancValues: AncValues, subscriber: SoundModesSubscriber) =
            subscriber.onSetFFAncValues(ancValues)

        private fun dispatchOnboardingStatusNotification(
            ancOnboardingStatus: AncOnboardingStatus,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onOnboardingStatusNotification(ancOnboardingStatus)

        private fun dispatchOnboardingStatus(
            ancOnboardingStatus: AncOnboardingStatus,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onGetOnboardingStatus(ancOnboardingStatus)

        private fun dispatchSetOnboardingStatus(
            ancOnboardingStatus: AncOnboardingStatus,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onSetOnboardingStatus(ancOnboardingStatus)

        /**
         * Both nullable values reach onErrorReceived unchanged; the helper does not fill in a
         * missing command or reason.
         */
        private fun dispatchError(
            command: V3SoundModesPlugin.Commands?,
            reason: Reason?,
            subscriber: SoundModesSubscriber
        ) =
            subscriber.onErrorReceived(command, reason)
    }
}
