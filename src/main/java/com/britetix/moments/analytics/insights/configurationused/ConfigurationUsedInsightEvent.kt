/*
 * Defines the shared base for configuration insight events and the factory that chooses one event
 * per headset feature. create rejects unsupported features, then matches the feature's concrete
 * type to a subclass that receives the feature plus the product name and firmware version. Each
 * subclass supplies a name and its setting-specific entries through extraEventParams, which the
 * base merges into eventParams after the product and firmware keys. format is a helper that marks
 * a setting value as the default.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.headset.features.AutoMuteCall
import com.britetix.moments.jabralib.headset.features.AutoMuteCallBoomArm
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.headset.features.AutoRejectCall
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.headset.features.AutomaticVolumeAdjustment
import com.britetix.moments.jabralib.headset.features.ButtonSounds
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.headset.features.EnableEarcupMicrophone
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.HearThroughForMono
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.IncomingCallId
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.headset.features.MultiVibration
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.MuteReminderTone
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.headset.features.SmartButton
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls
import com.britetix.moments.moments.models.Moment

/**
 * Holds the two parameters that every configuration event reports; subclasses pass them up from
 * their own constructors and keep the feature object themselves. The class is abstract, so only
 * subclasses are ever built, and each of them overrides name from InsightEvent.
 */
abstract class ConfigurationUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {

    /**
     * Returns only the setting-specific entries. The subclasses shown put a key here only when the
     * feature value is non-null, so an empty map is a valid result and leaves just the two base
     * keys.
     */
    abstract fun extraEventParams(): Map<String, String>

    /**
     * This is computed on every read, so each access builds a fresh map and calls extraEventParams
     * again, reflecting the feature's current state. For example, product "A", firmware "1.0" and
     * a ButtonSounds event with enabled true give productName=A, firmwareVersion=1.0,
     * buttonSoundsEnabled=true.
     */
    override val eventParams: Map<String, String> get() = mutableMapOf(
        PRODUCT_NAME_KEY to productName,
        FIRMWARE_VERSION_KEY to firmwareVersion
    ).apply {
        // Extras are added last, so an extra entry that used productName or firmwareVersion as its
        // key would replace the base value rather than be dropped.
        this.putAll(extraEventParams())
    }

    /**
     * Appends a default marker on request: format("30", true) returns "30 (default)", while
     * format("30", false) returns "30".
     */
    fun format(settingValue: String, isInDefaultState: Boolean): String = if (isInDefaultState) {
        "$settingValue (default)"
    } else {
        // In the non-default case the value passes through with nothing appended, so the marker
        // appears only when isInDefaultState is true.
        settingValue
    }

    /**
     * The companion object itself implements the factory interface, so callers reach create as
     * ConfigurationUsedInsightEvent.create without holding an instance.
     */
    companion object : ConfigurationUsedInsightEventFactory {
        /**
         * The base getter always writes this key and the firmware key before any extras.
         */
        const val PRODUCT_NAME_KEY = "productName"
        /**
         * Both names are public compile-time constants, so code outside the class can use them to
         * look up entries in eventParams.
         */
        const val FIRMWARE_VERSION_KEY = "firmwareVersion"

        /**
         * Maps a feature to its event, or to null. The suppression covers the long type switch
         * below. Adding a feature type means adding a branch before else, at the marked spot, plus
         * a matching subclass.
         */
        @Suppress("CyclomaticComplexMethod")
        override fun create(
            feature: Feature,
            moment: Moment?,
            providedMoment: Moment?,
            productName: String,
            firmwareVersion: String
        ): InsightEvent? =
            if (!feature.supported) {
                // The supported check runs before any type matching, so an unsupported feature
                // yields no event even when its type has a branch.
                null
            } else {
                // Branches are tried top to bottom and the first type check that passes wins, so
                // if one feature type derived from another listed type, branch order would decide
                // which event is built. Any feature type without a branch reaches else and yields
                // null, which ConfigurationUsedInsight treats as nothing to report. Each branch
                // passes the smart-cast feature, so the subclass constructor receives the concrete
                // type.
                when (feature) {
                    is ActiveNoiseCancellation ->
                        AncConfigurationInsightEvent(feature, productName, firmwareVersion)
                    is AudioAnnouncement ->
                        AudioAnnouncementUsedInsightEvent(feature, productName, firmwareVersion)
                    is AudioAnnouncementBoomArm ->
                        AudioAnnouncementBoomArmUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoAnswerCall ->
                        AutoAnswerCallConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoAnswerCallBoomArm ->
                        AutoAnswerCallBoomArmConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoMuteCall ->
                        AutoMuteCallConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoMuteCallBoomArm ->
                        AutoMuteCallBoomArmConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoPauseMusic ->
                        AutoPauseMusicConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoRejectCall ->
                        AutoRejectCallConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is AutoSleepTimer ->
                        AutoSleepTimerConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is ButtonSounds ->
                        ButtonSoundsConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is EnableEarcupMicrophone ->
                        EnableEarcupMicrophoneConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is HeadsetPrompts ->
                        HeadsetPromptsConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is HearThrough ->
                        HearThroughConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is InCallBusyLight ->
                        InCallBusyLightConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is InCallEqualizer ->
                        InCallEqualizerConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is IncomingCallId ->
                        IncomingCallIdConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is MultiVibration ->
                        MultiVibrationConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is MusicEqualizer ->
                        MusicEqualizerConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is MuteReminderTone ->
                        MuteReminderToneConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is OptimizeCallQuality ->
                        OptimizeCallQualityConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is SideTone ->
                        SideToneConfigurationUsedInsightEvent(feature, productName, firmwareVersion)
                    is Vibration ->
                        VibrationConfigurationUsedInsightEvent(feature, productName, firmwareVersion)
                    is VoiceControlForCalls ->
                        VoiceControlForCallsConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is SmartButton ->
                        SmartButtonConfigurationUsedInsightEvent(feature, productName, firmwareVersion)
                    is ConnectionMode ->
                        ConnectionModeAutoReconnectConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is MicrophoneQualityIndicator ->
                        MicrophoneQualityIndicatorConfigurationUsedInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )

                    is AutomaticVolumeAdjustment ->
                        AutomaticVolumeAdjustmentToggledInsightEvent(
                            feature,
                            productName,
                            firmwareVersion
                        )
                    is HearThroughForMono -> HearThroughForMonoConfigurationUsedInsightEvent(feature, productName, firmwareVersion)
                        /// ADD NEW FEATURE HERE
                    else -> null
                }
            }
    }
}
