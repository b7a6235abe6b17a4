/*
 * Applies incoming feature values or mode strings to headset setting objects, with one update
 * extension per setting type. Each returns a Boolean that tells the caller whether anything was
 * written. All but the pairing-list update return true only after writing a value that differed,
 * and return false for null input, unknown strings or an equal value. Level features map a
 * percentage onto an option index through RangeUtils.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.jabralib.headset.settings.AncSetting
import com.britetix.moments.jabralib.headset.settings.AncWithHearThroughtSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementSetting
import com.britetix.moments.jabralib.headset.settings.AutoSleepTimerSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughLevelSetting
import com.britetix.moments.jabralib.headset.settings.InCallAudioSetting
import com.britetix.moments.jabralib.headset.settings.InCallBusyLightSetting
import com.britetix.moments.jabralib.headset.settings.MultiVibrationSetting
import com.britetix.moments.jabralib.headset.settings.PairingListSetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting

/**
 * Only these four strings are recognized; any other string maps to null.
 */
fun SmartButtonSetting.update(setting: String): Boolean {
    val mode = when (setting) {
        "playPause" -> SmartButtonSetting.Mode.PLAY_PAUSE

        "noFunction" -> SmartButtonSetting.Mode.NO_FUNCTION

        "speedDial" -> SmartButtonSetting.Mode.SPEED_DIAL

        "voiceAssistant" -> SmartButtonSetting.Mode.VOICE_ASSISTANT

        else -> null
    }
    // A null mode or an unchanged mode returns false without touching the setting, so repeated
    // identical updates report no change.
    if (mode != null && this.mode != mode) {
        this.mode = mode
        return true
    }
    return false
}

fun AutoSleepTimerSetting.update(feature: AutoSleepTimer): Boolean {
    // A null sleepTimer returns false without touching the setting.
    feature.sleepTimer?.let { newValue ->
        if (newValue.toInt() != getSleepTimerInMinutes()) {
            setSleepTimer(newValue.toInt())
            return true
        }
    }
    return false
}

fun HearThroughLevelSetting.update(feature: HearThrough): Boolean {
    feature.levelPercentage?.let { newValue ->
        val index = mapPercentageToClosestIndex(newValue, (allOptions.size - 1))
        // A null current selection always counts as a change, so the first reported level is
        // applied.
        if (indexOfSelectedOption == null || indexOfSelectedOption != index) {
            setSelectedOptionByIndex(index)
            return true
        }
    }
    return false
}

fun SideToneLevelSetting.update(feature: SideTone): Boolean {
    feature.levelPercentage?.let { newValue ->
        val index = mapPercentageToClosestIndex(newValue, (allOptions.size - 1))
        if (indexOfSelectedOption == null || indexOfSelectedOption != index) {
            setSelectedOptionByIndex(index)
            return true
        }
    }
    return false
}

fun InCallAudioSetting.update(setting: String): Boolean {
    // Unknown strings map to null, so the method returns false.
    val mode = when (setting) {
        "defaultBritetix" -> InCallAudioSetting.Mode.DEFAULT
        "enhanceBass" -> InCallAudioSetting.Mode.ENHANCE_BASS
        "enhanceTreble" -> InCallAudioSetting.Mode.ENHANCE_TREBLE
        else -> null
    }
    if (mode != null && this.mode != mode) {
        this.mode = mode
        return true
    }
    return false
}

@Suppress("detekt.CyclomaticComplexMethod")
fun AncSetting.update(feature: ActiveNoiseCancellation): Boolean {
    // Only the states on and off are acted on; any other string, or null, returns false.
    feature.state?.let {
        when (it) {
            "on" -> {
                // Returns true only when the value actually flips.
                if (!enabled) {
                    enabled = true
                    return true
                }
            }
            "off" -> {
                if (enabled) {
                    enabled = false
                    return true
                }
            }
        }
    }
    return false
}

private fun AncWithHearThroughtSetting.hearthroughEnabled(): Boolean =
    mode == AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY ||
        mode == AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS

fun InCallBusyLightSetting.update(feature: InCallBusyLight): Boolean {
    // A null enabled means nothing was reported, so the busy-light setting stays as it is.
    feature.enabled?.let {
        if (enabled != it) {
            enabled = it
            return true
        }
    }
    return false
}

fun MultiVibrationSetting.update(setting: String): Boolean {
    // Accepts off, on and incomingCalls; anything else leaves the mode unchanged.
    val mode = when (setting) {
        "off" -> MultiVibrationSetting.Mode.OFF
        "on" -> MultiVibrationSetting.Mode.ON
        "incomingCalls" -> MultiVibrationSetting.Mode.INCOMING_CALLS
        else -> null
    }
    if (mode != null && this.mode != mode) {
        this.mode = mode
        return true
    }
    return false
}

fun AudioAnnouncementSetting.update(setting: String): Boolean {
    val mode = when (setting) {
        "off" -> AudioAnnouncementSetting.Mode.OFF
        "tones" -> AudioAnnouncementSetting.Mode.TONES
        "voice" -> AudioAnnouncementSetting.Mode.VOICE
        else -> null
    }
    if (mode != null && this.mode != mode) {
        this.mode = mode
        return true
    }
    return false
}

fun AudioAnnouncementBoomArmSetting.update(setting: String): Boolean {
    // The boom-arm variant accepts the same three strings as the plain announcement setting.
    val mode = when (setting) {
        "off" -> AudioAnnouncementBoomArmSetting.Mode.OFF
        "tones" -> AudioAnnouncementBoomArmSetting.Mode.TONES
        "voice" -> AudioAnnouncementBoomArmSetting.Mode.VOICE
        else -> null
    }
    if (mode != null && this.mode != mode) {
        this.mode = mode
        return true
    }
    return false
}

/**
 * Works for any OnOffFeature, such as MuteReminderTone or SideTone; a null enabled returns false.
 */
fun OnOffSetting.update(feature: OnOffFeature): Boolean {
    feature.enabled?.let {
        if (enabled != it) {
            this.enabled = it
            return true
        }
    }
    return false
}

fun PairingListSetting.update(currentSelectedIndex: Int?): Boolean {
    // Unlike the other updates, any non-null index is written and reported as a change, even when
    // it equals the current one.
    currentSelectedIndex?.let {
        this.currentSelectedIndex = it
        return true
    }
    return false
}

/**
 * rangeMax here is the highest index, not the option count; 25% of max index 2 gives 0.5, which
 * roundToInt rounds up to 1.
 */
private fun mapPercentageToClosestIndex(percentage: Int, maxIndex: Int): Int =
    RangeUtils.percentageToIndexOfARange(percentage, maxIndex)
