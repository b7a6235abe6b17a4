/*
 * Holds settings explanation texts: one for auto-answer, an on and an off text for auto
 * pause/resume audio, and ear-cup microphone strings with a separator.
 */
package com.britetix.moments.jabralib.devices.definition

data class SettingsDefinition(
    val autoAnswerCallSettingExplanation: StringDefinition,
    val autoPauseResumeAudioSettingExplanations: AutoPauseResumeAudioSettingExplanations,
    val earCupMicrophoneSettingInfo: EarCupMicrophoneSettingInfo
) {
    data class AutoPauseResumeAudioSettingExplanations(
        val on: StringDefinition,
        val off: StringDefinition
    )
    data class EarCupMicrophoneSettingInfo(
        val separator: String,
        val strings: List<StringDefinition>
    )
}
