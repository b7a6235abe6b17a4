/*
 * Gathers one optional settings object per headset feature into a single mutable value, so the
 * whole set can be passed, compared or copied at once. It holds no logic of its own: code reads or
 * changes a feature by reading or assigning its property, and any property may be null.
 */
package com.britetix.moments.ui.moments.test.storage.config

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

/**
 * As a data class, equals, hashCode and toString cover all twenty properties, and copy() makes a
 * shallow copy whose feature objects are shared with the original. Because the properties are var
 * and feed hashCode, changing one after the instance is placed in a HashSet or used as a HashMap
 * key leaves it filed under the old hash. No parameter has a default, so every constructor call
 * must supply all twenty, passing null explicitly for any feature not given.
 */
data class FeaturesConfig(
    var hearThrough: HearThrough?,
    var sideTone: SideTone?,
    var inCallEqualizer: InCallEqualizer?,
    var headsetPrompts: HeadsetPrompts?,
    var incomingCallId: IncomingCallId?,
    var autoPauseMusic: AutoPauseMusic?,
    var autoAnswerCall: AutoAnswerCall?,
    var autoRejectCall: AutoRejectCall?,
    var autoMuteCall: AutoMuteCall?,
    var voiceControlForCalls: VoiceControlForCalls?,
    var autoSleepTimer: AutoSleepTimer?,
    var buttonSounds: ButtonSounds?,
    var muteReminderTone: MuteReminderTone?,
    var optimizeCallQuality: OptimizeCallQuality?,
    var musicEqualizer: MusicEqualizer?,
    var vibration: Vibration?,
    var stepCounter: StepCounter?,
    var activeNoiseCancellation: ActiveNoiseCancellation?,
    var inCallBusyLight: InCallBusyLight?,
    var multiVibration: MultiVibration?
)
