/*
 * Builds an editable snapshot of a Moment. The companion factory copies the id, icon and text
 * fields directly. It groups the moment's widget fields into a WidgetConfig and its feature flags
 * into a FeaturesConfig, so the edited values travel as one data class with value equality and
 * copy.
 */
package com.britetix.moments.ui.moments.test.storage.config

import com.britetix.moments.ui.moments.test.models.Moment

/**
 * widgets is nullable, but from always supplies a WidgetConfig, so a null here can only come from
 * calling the constructor directly or from copy.
 */
data class EditedMomentConfig(
    val id: String,
    val iconKey: String,
    val titleText: String,
    val descriptionText: String,
    val widgets: WidgetConfig?,
    val features: FeaturesConfig,
) {
    companion object {
        /**
         * Reads every value straight from the moment, with no checks or defaults. The title and
         * description come from the OrKey properties as they are. WidgetConfig gets its six values
         * by position, so they must follow the order of its constructor parameters. FeaturesConfig
         * uses named arguments, so reordering its parameters does not misassign values.
         */
        fun from(moment: Moment): EditedMomentConfig =
            EditedMomentConfig(
                id = moment.id,
                iconKey = moment.iconKey,
                titleText = moment.titleTextOrKey,
                descriptionText = moment.descriptionTextOrKey,
                widgets =
                    WidgetConfig(
                        moment.ambienceWidget,
                        moment.activeWidget,
                        moment.musicEqualizerWidget,
                        moment.equalizerPresetsWidget,
                        moment.soundscapePlayerWidget,
                        moment.widgetOrder,
                    ),
                features =
                    FeaturesConfig(
                        hearThrough = moment.hearThrough,
                        sideTone = moment.sideTone,
                        inCallEqualizer = moment.inCallEqualizer,
                        headsetPrompts = moment.headsetPrompts,
                        incomingCallId = moment.incomingCallId,
                        autoPauseMusic = moment.autoPauseMusic,
                        autoAnswerCall = moment.autoAnswerCall,
                        autoRejectCall = moment.autoRejectCall,
                        autoMuteCall = moment.autoMuteCall,
                        voiceControlForCalls = moment.voiceControlForCalls,
                        autoSleepTimer = moment.autoSleepTimer,
                        buttonSounds = moment.buttonSounds,
                        muteReminderTone = moment.muteReminderTone,
                        optimizeCallQuality = moment.optimizeCallQuality,
                        musicEqualizer = moment.musicEqualizer,
                        vibration = moment.vibration,
                        stepCounter = moment.stepCounter,
                        activeNoiseCancellation = moment.activeNoiseCancellation,
                        inCallBusyLight = moment.inCallBusyLight,
                        multiVibration = moment.multiVibration,
                    ),
            )
    }
}
