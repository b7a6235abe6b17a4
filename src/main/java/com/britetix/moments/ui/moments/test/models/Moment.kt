/*
 * Moment is one parcelable headset profile: twenty feature objects, up to five optional widgets,
 * an ambience status indicator and a set of widget names that fixes widget order. The companion
 * factories build it from a stored MomentConfig or a ProvidedMomentConfig, and
 * toEditedMomentConfig turns it back into a storage config. The methods gather features, widgets
 * and indicators into lists and then call each one against the headset's feature list. Widget
 * visibility and order live in two places, each widget's enabled flag and widgetOrder, and
 * updateWidget changes both together.
 */
package com.britetix.moments.ui.moments.test.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.AutoAnswerCall
import com.britetix.moments.ui.moments.test.models.features.AutoMuteCall
import com.britetix.moments.ui.moments.test.models.features.AutoPauseMusic
import com.britetix.moments.ui.moments.test.models.features.AutoRejectCall
import com.britetix.moments.ui.moments.test.models.features.AutoSleepTimer
import com.britetix.moments.ui.moments.test.models.features.ButtonSounds
import com.britetix.moments.ui.moments.test.models.features.Feature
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
import com.britetix.moments.ui.moments.test.models.statusindicators.AmbienceStatusIndicator
import com.britetix.moments.ui.moments.test.models.statusindicators.StatusIndicator
import com.britetix.moments.ui.moments.test.models.widgets.ActiveWidget
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.test.models.widgets.EqualizerPresetsWidget
import com.britetix.moments.ui.moments.test.models.widgets.MusicEqualizerWidget
import com.britetix.moments.ui.moments.test.models.widgets.SoundscapePlayerWidget
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.test.storage.config.EditedMomentConfig
import com.britetix.moments.ui.moments.test.storage.config.FeaturesConfig
import com.britetix.moments.ui.moments.test.storage.config.MomentConfig
import com.britetix.moments.ui.moments.test.storage.config.ProvidedMomentConfig
import com.britetix.moments.ui.moments.test.storage.config.WidgetConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Moment(
    val id: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleTextOrKey: String,
    val descriptionTextOrKey: String,
    val promptKey: String,
    @Expose(deserialize = false, serialize = false)
    var isDirty: Boolean = false,
    var hearThrough: HearThrough,
    var sideTone: SideTone,
    var inCallEqualizer: InCallEqualizer,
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
    @Expose(deserialize = false, serialize = false)
    var stepCounter: StepCounter,
    var ambienceWidget: AmbienceWidget?,
    var activeWidget: ActiveWidget?,
    var musicEqualizerWidget: MusicEqualizerWidget?,
    var equalizerPresetsWidget: EqualizerPresetsWidget?,
    var soundscapePlayerWidget: SoundscapePlayerWidget?,
    var widgetOrder: MutableSet<String>?,
    var ambienceStatusIndicator: AmbienceStatusIndicator?,
    var hasBeenEdited: Boolean,
    @Expose(deserialize = false, serialize = false)
    val isEditable: Boolean
) : Parcelable {
    // Copies the enabled flag of the given widget onto this moment's widget of the same subtype.
    // The `when` has no else branch, so as an expression it must list every Widget subtype, and a
    // new subtype needs its own branch here.
    fun updateWidget(widget: Widget) {
        val widgetToUpdate: Widget? = when (widget) {
            is AmbienceWidget -> ambienceWidget
            is ActiveWidget -> activeWidget
            is SoundscapePlayerWidget -> soundscapePlayerWidget
            is MusicEqualizerWidget -> musicEqualizerWidget
            is EqualizerPresetsWidget -> equalizerPresetsWidget
        }

        // If this moment has no widget of that kind, the call changes nothing: neither the flag
        // nor widgetOrder.
        widgetToUpdate?.let {
            // Only enabled is taken from the argument. Every other property of the passed widget
            // is ignored.
            it.enabled = widget.enabled

            // Any value other than true, including null if the flag is nullable, counts as
            // disabling and removes the name.
            if (widget.enabled == true) {
                // The set is created lazily when it is null. Because it is a set, re-enabling a
                // listed widget keeps its old place. With an insertion-ordered set such as
                // mutableSetOf, a new name goes last: {A,B} plus C gives {A,B,C}, and enabling A
                // again leaves {A,B,C}.
                widgetOrder = (widgetOrder ?: mutableSetOf()).apply { add(it.name) }
            } else {
                // When widgetOrder is null there is nothing to remove, and the call is a no-op.
                widgetOrder?.remove(it.name)
            }
        }
    }

    // All twenty properties have non-null types, so the list normally holds twenty features in
    // this fixed order. The null filter only drops a null that reflection-based deserialization
    // stored despite the type.
    fun getFeatures(): List<Feature> = listOfNotNull(
        hearThrough,
        sideTone,
        inCallEqualizer,
        headsetPrompts,
        incomingCallId,
        autoPauseMusic,
        autoAnswerCall,
        autoRejectCall,
        autoMuteCall,
        voiceControlForCalls,
        autoSleepTimer,
        buttonSounds,
        muteReminderTone,
        optimizeCallQuality,
        musicEqualizer,
        vibration,
        activeNoiseCancellation,
        inCallBusyLight,
        multiVibration,
        stepCounter
    )

    // The base order is ambience, active, music equalizer, equalizer presets, soundscape player,
    // with absent (null) widgets skipped. widgetOrder then reorders them by name.
    fun getWidgets(): List<Widget> {
        val widgets = listOfNotNull(
            ambienceWidget,
            activeWidget,
            musicEqualizerWidget,
            equalizerPresetsWidget,
            soundscapePlayerWidget
        ).toMutableList()

        // Maps each name to its position in the set's iteration order, for example {B=0, A=1}. A
        // name with no matching widget simply sits in the map unused.
        val orderMap = widgetOrder?.mapIndexed { index, item ->
            item to index
        }?.toMap()

        // Widgets follow their position in widgetOrder; unlisted ones go last
        if (orderMap != null && widgets.size > 1) {
            // Unlisted widgets all rank as widgets.size. MutableList.sortWith is stable, so those
            // widgets keep their base order after the listed ones. Example: widgets [ambience,
            // active, musicEq] and widgetOrder {musicEq, ambience} give ranks 1, 3 and 0, so the
            // result is [musicEq, ambience, active].
            widgets.sortWith(Comparator { first, second ->
                (orderMap[first.name] ?: widgets.size).compareTo(orderMap[second.name] ?: widgets.size)
            })
        }
        // The list is new, but its elements are this moment's own widget objects, so changing one
        // changes the moment.
        return widgets
    }

    // Holds at most one element, and none when ambienceStatusIndicator is null.
    fun getStatusIndicators(): List<StatusIndicator> = listOfNotNull(
        ambienceStatusIndicator
    )

    // Passes the headset's feature list to every feature, then every present widget, then the
    // status indicator, changing them in place. It returns this so the call can be chained after a
    // factory.
    fun defineFunctionalityWith(headsetFeatures: List<Feature>): Moment {
        getFeatures().forEach { moment ->
            moment.defineFunctionalityWith(headsetFeatures)
        }

        getWidgets().forEach { widget ->
            widget.defineFunctionalityWith(headsetFeatures)
        }

        getStatusIndicators().forEach { statusIndicator ->
            statusIndicator.defineFunctionalityWith(headsetFeatures)
        }
        return this
    }

    // Offers every headset feature to every one of this moment's features, which is twenty times n
    // calls. Each Feature decides for itself what it accepts. Widgets and status indicators are
    // not touched, and an empty list changes nothing.
    fun updateWithValidContentsOf(headsetFeatures: List<Feature>): Moment {
        getFeatures().forEach { moment ->
            headsetFeatures.forEach { feature ->
                moment.updateWithValidContentsOf(feature)
            }
        }
        return this
    }

    // Saves only the id, icon, title, description, widgets with their order, and features.
    // backgroundImageKey, promptKey, the status indicator, hasBeenEdited and isEditable are not
    // part of this config.
    fun toEditedMomentConfig(): EditedMomentConfig {
        return EditedMomentConfig(
            id = id,
            iconKey = iconKey,
            titleTextOrKey = titleTextOrKey,
            descriptionTextOrKey = descriptionTextOrKey,
            widgetsConfig = WidgetConfig(
                ambienceWidget = ambienceWidget,
                activeWidget = activeWidget,
                musicEqualizerWidget = musicEqualizerWidget,
                equalizerPresetsWidget = equalizerPresetsWidget,
                soundscapePlayerWidget = soundscapePlayerWidget,
                widgetOrder = widgetOrder
            ),
            featuresConfig = FeaturesConfig(
                hearThrough = hearThrough,
                sideTone = sideTone,
                inCallEqualizer = inCallEqualizer,
                headsetPrompts = headsetPrompts,
                incomingCallId = incomingCallId,
                autoPauseMusic = autoPauseMusic,
                autoAnswerCall = autoAnswerCall,
                autoRejectCall = autoRejectCall,
                autoMuteCall = autoMuteCall,
                voiceControlForCalls = voiceControlForCalls,
                autoSleepTimer = autoSleepTimer,
                buttonSounds = buttonSounds,
                muteReminderTone = muteReminderTone,
                optimizeCallQuality = optimizeCallQuality,
                musicEqualizer = musicEqualizer,
                vibration = vibration,
                stepCounter = stepCounter,
                activeNoiseCancellation = activeNoiseCancellation,
                inCallBusyLight = inCallBusyLight,
                multiVibration = multiVibration
            )
        )
    }

    // Both factories return a moment with isDirty false and a newly made AmbienceStatusIndicator.
    // No status indicator is read from the source config.
    companion object {
        /**
         * Takes every other value from the stored config as it is, including hasBeenEdited and
         * isEditable. Null widgets stay null.
         */
        fun from(momentConfig: MomentConfig): Moment {
            return Moment(
                id = momentConfig.id,
                iconKey = momentConfig.iconKey,
                backgroundImageKey = momentConfig.backgroundImageKey,
                titleTextOrKey = momentConfig.titleTextOrKey,
                descriptionTextOrKey = momentConfig.descriptionTextOrKey,
                promptKey = momentConfig.promptKey,
                isDirty = false,
                hearThrough = momentConfig.hearThrough,
                sideTone = momentConfig.sideTone,
                inCallEqualizer = momentConfig.inCallEqualizer,
                headsetPrompts = momentConfig.headsetPrompts,
                incomingCallId = momentConfig.incomingCallId,
                autoPauseMusic = momentConfig.autoPauseMusic,
                autoAnswerCall = momentConfig.autoAnswerCall,
                autoRejectCall = momentConfig.autoRejectCall,
                autoMuteCall = momentConfig.autoMuteCall,
                voiceControlForCalls = momentConfig.voiceControlForCalls,
                autoSleepTimer = momentConfig.autoSleepTimer,
                buttonSounds = momentConfig.buttonSounds,
                muteReminderTone = momentConfig.muteReminderTone,
                optimizeCallQuality = momentConfig.optimizeCallQuality,
                musicEqualizer = momentConfig.musicEqualizer,
                vibration = momentConfig.vibration,
                activeNoiseCancellation = momentConfig.activeNoiseCancellation,
                inCallBusyLight = momentConfig.inCallBusyLight,
                multiVibration = momentConfig.multiVibration,
                stepCounter = momentConfig.stepCounter,
                ambienceWidget = momentConfig.ambienceWidget,
                activeWidget = momentConfig.activeWidget,
                musicEqualizerWidget = momentConfig.musicEqualizerWidget,
                equalizerPresetsWidget = momentConfig.equalizerPresetsWidget,
                soundscapePlayerWidget = momentConfig.soundscapePlayerWidget,
                widgetOrder = momentConfig.widgetOrder,
                ambienceStatusIndicator = AmbienceStatusIndicator(),
                hasBeenEdited = momentConfig.hasBeenEdited,
                isEditable = momentConfig.isEditable
            )
        }

        /**
         * Builds a moment from a provided config. Features missing from it get default instances,
         * while missing widgets stay null. The result always starts with hasBeenEdited false.
         */
        fun from(providedMomentConfig: ProvidedMomentConfig): Moment {
            val id = providedMomentConfig.id
            val iconKey = providedMomentConfig.iconKey
            val backgroundImageKey = providedMomentConfig.backgroundImageKey
            val title = providedMomentConfig.titleKey
            val description = providedMomentConfig.descriptionKey
            val promptKey = providedMomentConfig.promptKey
            // The elvis defaults keep every feature property non-null, which getFeatures and
            // updateWithValidContentsOf rely on.
            val hearThrough = providedMomentConfig.features.hearThrough ?: HearThrough()
            val sideTone = providedMomentConfig.features.sideTone ?: SideTone()
            val incallEq = providedMomentConfig.features.inCallEqualizer ?: InCallEqualizer()
            val headsetPrompts = providedMomentConfig.features.headsetPrompts ?: HeadsetPrompts()
            val incomingCallId = providedMomentConfig.features.incomingCallId ?: IncomingCallId()
            val autoPauseMusic = providedMomentConfig.features.autoPauseMusic ?: AutoPauseMusic()
            val autoAnswerCall = providedMomentConfig.features.autoAnswerCall ?: AutoAnswerCall()
            val autoRejectCall = providedMomentConfig.features.autoRejectCall ?: AutoRejectCall()
            val autoMuteCall = providedMomentConfig.features.autoMuteCall ?: AutoMuteCall()
            val voiceControlForCalls =
                providedMomentConfig.features.voiceControlForCalls ?: VoiceControlForCalls()
            val autoSleepTimer = providedMomentConfig.features.autoSleepTimer ?: AutoSleepTimer()
            val buttonSounds = providedMomentConfig.features.buttonSounds ?: ButtonSounds()
            val muteReminderTone =
                providedMomentConfig.features.muteReminderTone ?: MuteReminderTone()
            val optimizeCallQuality =
                providedMomentConfig.features.optimizeCallQuality ?: OptimizeCallQuality()
            val musicEqualizer = providedMomentConfig.features.musicEqualizer ?: MusicEqualizer()
            val vibration = providedMomentConfig.features.vibration ?: Vibration()
            val activeNoiseCancellation =
                providedMomentConfig.features.activeNoiseCancellation ?: ActiveNoiseCancellation()
            val inCallBusyLight = providedMomentConfig.features.inCallBusyLight ?: InCallBusyLight()
            val multiVibration = providedMomentConfig.features.multiVibration ?: MultiVibration()
            val stepCounter = providedMomentConfig.features.stepCounter ?: StepCounter()
            // Widgets get no default, so a widget the provided config leaves out is null, and
            // getWidgets and updateWidget then skip it.
            val ambienceWidget = providedMomentConfig.widgets.ambienceWidget
            val activeWidget = providedMomentConfig.widgets.activeWidget
            // The provided config uses different names here: advancedEqualizer becomes
            // musicEqualizerWidget, and equalizerPresets and soundscapePlayer lose the Widget
            // suffix.
            val musicEqualizerWidget = providedMomentConfig.widgets.advancedEqualizer
            val equalizerPresetsWidget = providedMomentConfig.widgets.equalizerPresets
            val soundscapePlayerWidget = providedMomentConfig.widgets.soundscapePlayer
            val widgetOrder = providedMomentConfig.widgets.widgetOrder
            val statusIndicator = AmbienceStatusIndicator()
            // The comparison ignores case but must match the whole name: "Standard" gives true,
            // while "Standard Plus" gives false. Only that moment is marked editable.
            val isStandard = providedMomentConfig.name.toLowerCase() == "standard"
            return Moment(
                id = id,
                iconKey = iconKey,
                backgroundImageKey = backgroundImageKey,
                titleTextOrKey = title,
                descriptionTextOrKey = description,
                promptKey = promptKey,
                isDirty = false,
                hearThrough = hearThrough,
                sideTone = sideTone,
                inCallEqualizer = incallEq,
                headsetPrompts = headsetPrompts,
                incomingCallId = incomingCallId,
                autoPauseMusic = autoPauseMusic,
                autoAnswerCall = autoAnswerCall,
                autoRejectCall = autoRejectCall,
                autoMuteCall = autoMuteCall,
                voiceControlForCalls = voiceControlForCalls,
                autoSleepTimer = autoSleepTimer,
                buttonSounds = buttonSounds,
                muteReminderTone = muteReminderTone,
                optimizeCallQuality = optimizeCallQuality,
                musicEqualizer = musicEqualizer,
                vibration = vibration,
                activeNoiseCancellation = activeNoiseCancellation,
                inCallBusyLight = inCallBusyLight,
                multiVibration = multiVibration,
                stepCounter = stepCounter,
                ambienceWidget = ambienceWidget,
                activeWidget = activeWidget,
                musicEqualizerWidget = musicEqualizerWidget,
                equalizerPresetsWidget = equalizerPresetsWidget,
                soundscapePlayerWidget = soundscapePlayerWidget,
                widgetOrder = widgetOrder,
                ambienceStatusIndicator = statusIndicator,
                hasBeenEdited = false,
                isEditable = isStandard
            )
        }
    }

    // Restores features, widgets and widget order from the provided moment and clears
    // hasBeenEdited. isDirty is left unchanged. With a null argument, the empty feature list makes
    // the feature step change nothing. Widgets are then replaced by fresh defaults with no order.
    fun resetToProvided(providedMoment: Moment?) {
        val features = providedMoment?.getFeatures() ?: listOf<Feature>()
        updateWithValidContentsOf(features)
        resetWidgets(providedMoment)
        hasBeenEdited = false
    }

    // Assigns the provided moment's own widget objects and widgetOrder set rather than new ones.
    // Afterwards both moments share them, so updateWidget on this moment also changes the provided
    // moment's widgets and order set.
    private fun resetWidgets(providedMoment: Moment?) {
        ambienceWidget = providedMoment?.ambienceWidget ?: AmbienceWidget()
        activeWidget = providedMoment?.activeWidget ?: ActiveWidget()
        musicEqualizerWidget = providedMoment?.musicEqualizerWidget ?: MusicEqualizerWidget()
        equalizerPresetsWidget = providedMoment?.equalizerPresetsWidget ?: EqualizerPresetsWidget()
        soundscapePlayerWidget = providedMoment?.soundscapePlayerWidget ?: SoundscapePlayerWidget()
        // A null order means getWidgets returns the widgets in their base order.
        widgetOrder = providedMoment?.widgetOrder

        // Widgets are set up against the provided moment's features, not the headset's. When
        // providedMoment is null, the fresh default widgets are not passed through
        // defineFunctionalityWith at all.
        providedMoment?.getFeatures()?.let { features ->
            getWidgets().forEach {
                // getWidgets here already sees the widgets just assigned above, so the assignments
                // must come first.
                it.defineFunctionalityWith(features)
            }
        }
    }
}
