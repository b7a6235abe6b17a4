/*
 * Builds the runtime configuration of a moment by merging a provided configuration with an
 * optional user-edited one. The companion factory takes identity and text keys only from the
 * provided config. Each feature and widget comes from the edited config when present, otherwise
 * from the provided one, otherwise from a default instance. Widget order is reconciled separately
 * so that no provided widget id is lost from an edited ordering.
 */
package com.britetix.moments.ui.moments.test.storage.config

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.AutoAnswerCall
import com.britetix.moments.ui.moments.test.models.features.AutoMuteCall
import com.britetix.moments.ui.moments.test.models.features.AutoPauseMusic
import com.britetix.moments.ui.moments.test.models.features.AutoRejectCall
import com.britetix.moments.ui.moments.test.models.features.AutoSleepTimer
import com.britetix.moments.ui.moments.test.models.features.ButtonSounds
import com.britetix.moments.ui.moments.test.models.features.HeadsetPrompts
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.features.InCallBusyLight
import com.britetix.moments.ui.moments.test.models.features.InCallEqualizer
import com.britetix.moments.ui.moments.test.models.features.IncomingCallId
import com.britetix.moments.ui.moments.test.models.features.MultiVibration
import com.britetix.moments.ui.moments.test.models.features.MusicEqualizer
import com.britetix.moments.ui.moments.test.models.features.MuteReminderTone
import com.britetix.moments.ui.moments.test.models.features.OptimizeCallQuality
import com.britetix.moments.ui.moments.test.models.features.SideTone
import com.britetix.moments.ui.moments.test.models.features.StepCounter
import com.britetix.moments.ui.moments.test.models.features.Vibration
import com.britetix.moments.ui.moments.test.models.features.VoiceControlForCalls
import com.britetix.moments.ui.moments.test.models.widgets.ActiveWidget
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.test.models.widgets.EqualizerPresetsWidget
import com.britetix.moments.ui.moments.test.models.widgets.MusicEqualizerWidget
import com.britetix.moments.ui.moments.test.models.widgets.SoundscapePlayerWidget

/**
 * Merged moment state. Most feature and widget fields are var, so callers can swap a whole feature
 * object after construction. inCallEqualizer, the identity/text fields and the two flags are
 * fixed. Being a data class, equality and copy cover every field, including the mutable ones.
 */
data class MomentConfig(
    val id: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleTextOrKey: String,
    val descriptionTextOrKey: String,
    val promptKey: String,
    var hearThrough: HearThrough,
    var sideTone: SideTone,
    val inCallEqualizer: InCallEqualizer,
    var headsetPrompts: HeadsetPrompts,
    var incomingCallId: IncomingCallId,
    var autoPauseMusic: AutoPauseMusic,
    var autoAnswerCall: AutoAnswerCall,
    var autoRejectCall: AutoRejectCall,
    var autoMuteCall: AutoMuteCall,
    var voiceControlForCalls: VoiceControlForCalls,
    var autoSleepTimer: AutoSleepTimer,
    var buttonSounds: ButtonSounds,
    var muteReminderTone: MuteReminderTone,
    var optimizeCallQuality: OptimizeCallQuality,
    var musicEqualizer: MusicEqualizer,
    var vibration: Vibration,
    var activeNoiseCancellation: ActiveNoiseCancellation,
    var inCallBusyLight: InCallBusyLight,
    var multiVibration: MultiVibration,
    var stepCounter: StepCounter,
    var ambienceWidget: AmbienceWidget?,
    var activeWidget: ActiveWidget?,
    var musicEqualizerWidget: MusicEqualizerWidget?,
    var equalizerPresetsWidget: EqualizerPresetsWidget?,
    var soundscapePlayerWidget: SoundscapePlayerWidget?,
    var widgetOrder: Set<String>?,
    val hasBeenEdited: Boolean,
    val isEditable: Boolean,
) {
    /**
     * Holds the merge logic, so a MomentConfig is normally obtained through from rather than the
     * constructor.
     */
    companion object {
        /**
         * The provided config is required and supplies the baseline. The edited config may be
         * null, meaning the user has never changed this moment. hasBeenEdited is true whenever an
         * edited config is passed, even one that overrides nothing. isEditable reads the feature
         * toggle at the moment this runs, so a later toggle change is not reflected in an already
         * built instance.
         */
        fun from(
            providedMomentConfig: ProvidedMomentConfig,
            editedMomentConfig: EditedMomentConfig?,
        ): MomentConfig {
            // Precedence is decided per field, not per feature property. If the edited config
            // holds a HearThrough, that whole object replaces the provided one, with no merging of
            // its inner values. Example: edited sets only sideTone, provided sets hearThrough and
            // sideTone, and neither sets vibration. The result takes sideTone from edited,
            // hearThrough from provided and a default Vibration(). Widgets follow the same chain,
            // so from never leaves a widget field null although the fields are nullable.
            // musicEqualizerWidget, equalizerPresetsWidget and soundscapePlayerWidget are read
            // from advancedEqualizer, equalizerPresets and soundscapePlayer respectively.
            return MomentConfig(
                id = providedMomentConfig.id,
                iconKey = providedMomentConfig.iconKey,
                backgroundImageKey = providedMomentConfig.backgroundImageKey,
                titleTextOrKey = providedMomentConfig.titleKey,
                descriptionTextOrKey = providedMomentConfig.descriptionKey,
                promptKey = providedMomentConfig.promptKey,
                hearThrough =
                editedMomentConfig?.features?.hearThrough
                    ?: providedMomentConfig.features.hearThrough ?: HearThrough(),
                sideTone =
                editedMomentConfig?.features?.sideTone
                    ?: providedMomentConfig.features.sideTone ?: SideTone(),
                inCallEqualizer =
                editedMomentConfig?.features?.inCallEqualizer
                    ?: providedMomentConfig.features.inCallEqualizer ?: InCallEqualizer(),
                headsetPrompts =
                editedMomentConfig?.features?.headsetPrompts
                    ?: providedMomentConfig.features.headsetPrompts ?: HeadsetPrompts(),
                incomingCallId =
                editedMomentConfig?.features?.incomingCallId
                    ?: providedMomentConfig.features.incomingCallId ?: IncomingCallId(),
                autoPauseMusic =
                editedMomentConfig?.features?.autoPauseMusic
                    ?: providedMomentConfig.features.autoPauseMusic ?: AutoPauseMusic(),
                autoAnswerCall =
                editedMomentConfig?.features?.autoAnswerCall
                    ?: providedMomentConfig.features.autoAnswerCall ?: AutoAnswerCall(),
                autoRejectCall =
                editedMomentConfig?.features?.autoRejectCall
                    ?: providedMomentConfig.features.autoRejectCall ?: AutoRejectCall(),
                autoMuteCall =
                editedMomentConfig?.features?.autoMuteCall
                    ?: providedMomentConfig.features.autoMuteCall ?: AutoMuteCall(),
                voiceControlForCalls =
                editedMomentConfig?.features?.voiceControlForCalls
                    ?: providedMomentConfig.features.voiceControlForCalls
                    ?: VoiceControlForCalls(),
                autoSleepTimer =
                editedMomentConfig?.features?.autoSleepTimer
                    ?: providedMomentConfig.features.autoSleepTimer ?: AutoSleepTimer(),
                buttonSounds =
                editedMomentConfig?.features?.buttonSounds
                    ?: providedMomentConfig.features.buttonSounds ?: ButtonSounds(),
                muteReminderTone =
                editedMomentConfig?.features?.muteReminderTone
                    ?: providedMomentConfig.features.muteReminderTone ?: MuteReminderTone(),
                optimizeCallQuality =
                editedMomentConfig?.features?.optimizeCallQuality
                    ?: providedMomentConfig.features.optimizeCallQuality
                    ?: OptimizeCallQuality(),
                musicEqualizer =
                editedMomentConfig?.features?.musicEqualizer
                    ?: providedMomentConfig.features.musicEqualizer ?: MusicEqualizer(),
                vibration =
                editedMomentConfig?.features?.vibration
                    ?: providedMomentConfig.features.vibration ?: Vibration(),
                activeNoiseCancellation =
                editedMomentConfig?.features?.activeNoiseCancellation
                    ?: providedMomentConfig.features.activeNoiseCancellation
                    ?: ActiveNoiseCancellation(),
                inCallBusyLight =
                editedMomentConfig?.features?.inCallBusyLight
                    ?: providedMomentConfig.features.inCallBusyLight ?: InCallBusyLight(),
                multiVibration =
                editedMomentConfig?.features?.multiVibration
                    ?: providedMomentConfig.features.multiVibration ?: MultiVibration(),
                stepCounter =
                editedMomentConfig?.features?.stepCounter
                    ?: providedMomentConfig.features.stepCounter ?: StepCounter(),
                ambienceWidget =
                editedMomentConfig?.widgets?.ambienceWidget
                    ?: providedMomentConfig.widgets.ambienceWidget ?: AmbienceWidget(),
                activeWidget =
                editedMomentConfig?.widgets?.activeWidget
                    ?: providedMomentConfig.widgets.activeWidget ?: ActiveWidget(),
                musicEqualizerWidget =
                editedMomentConfig?.widgets?.advancedEqualizer
                    ?: providedMomentConfig.widgets.advancedEqualizer
                    ?: MusicEqualizerWidget(),
                equalizerPresetsWidget =
                editedMomentConfig?.widgets?.equalizerPresets
                    ?: providedMomentConfig.widgets.equalizerPresets
                    ?: EqualizerPresetsWidget(),
                soundscapePlayerWidget =
                editedMomentConfig?.widgets?.soundscapePlayer
                    ?: providedMomentConfig.widgets.soundscapePlayer
                    ?: SoundscapePlayerWidget(),
                widgetOrder =
                getWidgetOrder(
                    editedMomentConfig?.widgets?.widgetOrder,
                    providedMomentConfig.widgets.widgetOrder,
                ),
                hasBeenEdited = editedMomentConfig != null,
                isEditable = FeatureToggles.UiFeatures.allowEditableMoments(),
            )
        }

        /**
         * if the edited widget order is missing any provided widgets, add them to the edited widget order
         */
        private fun getWidgetOrder(
            editedWidgetOrder: MutableSet<String>?,
            providedWidgetOrder: Set<String>?,
        ): Set<String>? {
            // With no provided order there is nothing to reconcile, and the edited order is
            // returned as is. That result is null when both orders are null.
            if (providedWidgetOrder != null) {
                // No edited order means the user never reordered widgets, so the provided order is
                // used directly.
                if (editedWidgetOrder == null) {
                    // The provided set is returned itself, not a copy, so the result shares that
                    // instance with the provided config.
                    return providedWidgetOrder
                } else if (editedWidgetOrder.containsAll(providedWidgetOrder)) {
                    // The edited set already covers every provided id, so it is returned
                    // untouched. Extra ids that exist only in the edited set are kept. Skipping
                    // addAll here avoids mutating the set when nothing is missing.
                    return editedWidgetOrder
                } else {
                    // Mutates the edited config's own set in place, so the ids added here remain
                    // in that EditedMomentConfig after from returns. Example: edited {a, c} and
                    // provided {a, b, c} give {a, c, b} in an insertion-ordered set. Ids already
                    // present keep their edited position, and duplicates are not added.
                    editedWidgetOrder.addAll(providedWidgetOrder)
                }
            }
            // Reached after the in-place addAll, or when the provided order is null. In the first
            // case this is the same set instance the edited config holds.
            return editedWidgetOrder
        }
    }
}
