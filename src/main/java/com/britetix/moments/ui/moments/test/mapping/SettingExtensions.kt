/*
 * Extension functions that copy values from test-moment feature models onto headset setting
 * objects. Each returns true only when it writes a new value, so a caller can tell whether
 * anything needs applying. A null feature value or an unrecognised mode string is skipped and
 * reports no change. Level settings turn a percentage into an option index through RangeUtils
 * before comparing it with the current selection.
 */
package com.britetix.moments.ui.moments.test.mapping

import com.britetix.moments.jabralib.headset.settings.AncSetting
import com.britetix.moments.jabralib.headset.settings.AncWithHearThroughtSetting
import com.britetix.moments.jabralib.headset.settings.AutoSleepTimerSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughLevelSetting
import com.britetix.moments.jabralib.headset.settings.InCallAudioSetting
import com.britetix.moments.jabralib.headset.settings.InCallBusyLightSetting
import com.britetix.moments.jabralib.headset.settings.MultiVibrationSetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.ui.moments.settings.surroundingaudio.RangeUtils
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.AutoSleepTimer
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.features.InCallBusyLight
import com.britetix.moments.ui.moments.test.models.features.OnOffFeature
import com.britetix.moments.ui.moments.test.models.features.SideTone

/**
 * A null enabled in the feature leaves the setting alone. For example, with the setting off,
 * feature true writes true and returns true, while feature false returns false.
 */
fun OnOffSetting.update(feature: OnOffFeature): Boolean {
    var settingChanged = false
    feature.enabled?.let {
        if (enabled != it) {
            settingChanged = true
            enabled = it
        }
    }
    return settingChanged
}

/**
 * The minutes are compared with sleepTimerInMinutes and written through setSleepTimer only when
 * they differ.
 */
fun AutoSleepTimerSetting.update(feature: AutoSleepTimer): Boolean {
    var settingChanged = false
    feature.sleepTimer?.let {
        if (it != sleepTimerInMinutes) {
            settingChanged = true
            setSleepTimer(it)
        }
    }
    return settingChanged
}

fun HearThroughLevelSetting.update(feature: HearThrough): Boolean {
    var settingChanged = false
    if (feature.levelPercentage != null) {
        // The percentage is scaled against the last option index, options.size - 1, not against
        // the option count.
        val performanceSelectedIndex = mapPercentageToClosestIndex(
            feature.levelPercentage!!,
            options.size - 1
        )
        val currentIndex = indexOfSelectedOption
        // A missing current selection counts as a change, so in that case the computed index is
        // always written.
        if (currentIndex == null || currentIndex != performanceSelectedIndex) {
            settingChanged = true
            setSelectedOptionByIndex(performanceSelectedIndex)
        }
    }
    return settingChanged
}

/**
 * Works the same way as the hear-through level: percentage to index, then a write only when there
 * is no selection or it differs.
 */
fun SideToneLevelSetting.update(feature: SideTone): Boolean {
    var settingChanged = false
    if (feature.levelPercentage != null) {
        val selectedIndex = mapPercentageToClosestIndex(
            feature.levelPercentage!!,
            options.size - 1
        )
        val currentIndex = indexOfSelectedOption
        if (currentIndex == null || currentIndex != selectedIndex) {
            settingChanged = true
            setSelectedOptionByIndex(selectedIndex)
        }
    }
    return settingChanged
}

private fun mapPercentageToClosestIndex(percentage: Int, maxLevelIndex: Int): Int {
    return RangeUtils.percentageToIndexOfARange(
        percentage,
        maxLevelIndex
    )
}

fun InCallAudioSetting.update(setting: String): Boolean {
    var settingChanged = false
    // Only these three keys map to a mode. Any other string gives null and leaves the setting
    // untouched.
    val incomingSettingMode = when (setting) {
        "enhanceBass" -> InCallAudioSetting.Mode.ENHANCE_BASS
        "enhanceTreble" -> InCallAudioSetting.Mode.ENHANCE_TREBLE
        "defaultBritetix" -> InCallAudioSetting.Mode.DEFAULT
        else -> null
    }
    if (incomingSettingMode != null && mode != incomingSettingMode) {
        mode = incomingSettingMode
        settingChanged = true
    }
    return settingChanged
}

fun AncSetting.update(feature: ActiveNoiseCancellation): Boolean {
    var settingChanged = false
    if (feature.state != null) {
        feature.state?.let { state ->
            when (state) {
                ActiveNoiseCancellation.OFF -> {
                    if (enabled) {
                        enabled = false
                        settingChanged = true
                    }
                }
                ActiveNoiseCancellation.ON,
                ActiveNoiseCancellation.REDUCED -> {
                    if (!enabled) {
                        enabled = true
                        settingChanged = true
                    }
                }
            }
        }
    }
    return settingChanged
}

private fun AncWithHearThroughtSetting.hearthroughEnabled(): Boolean {
    return (
        mode == AncWithHearThroughtSetting.Mode.HT_SURROUNDINGS_ONLY ||
            mode == AncWithHearThroughtSetting.Mode.HT_MUSIC_AND_SURROUNDINGS
        )
}

fun InCallBusyLightSetting.update(feature: InCallBusyLight): Boolean {
    var settingChanged = false
    feature.enabled?.let {
        if (enabled != it) {
            settingChanged = true
            enabled = it
        }
    }
    return settingChanged
}

fun MultiVibrationSetting.update(setting: String): Boolean {
    var settingChanged = false
    // For example, "on" maps to Mode.ON. If mode is already ON, nothing is written and false is
    // returned.
    val incomingSettingMode = when (setting) {
        "incomingCalls" -> MultiVibrationSetting.Mode.INCOMING_CALLS
        "on" -> MultiVibrationSetting.Mode.ON
        "off" -> MultiVibrationSetting.Mode.OFF
        else -> null
    }
    if (incomingSettingMode != null && mode != incomingSettingMode) {
        mode = incomingSettingMode
        settingChanged = true
    }
    return settingChanged
}
