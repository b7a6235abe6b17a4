/*
 * Kinds of voice assistant bottom sheet; VoiceAssistantBottomSheetHelper builds content for seven,
 * an empty sheet otherwise.
 */
package com.britetix.moments.ui.composev2.voiceassistant

enum class VoiceAssistantBottomSheetType {
    NONE, ALEXA, ALEXA_AMA, BISTO_GENERIC, BISTO, BISTO_DEEPLINK, SPOTIFY, SPOTIFY_DEEPLINK,
    ALEXA_LOGIN, MICROPHONE_PERMISSION, ALARM_PERMISSION, ALEXA_GENERIC, ALEXA_AMA_NOT_INSTALLED,
    ALEXA_AMA_NOT_LOGGEED, BISTO_WIZARD, TAKE_AMA_ACTION
}
