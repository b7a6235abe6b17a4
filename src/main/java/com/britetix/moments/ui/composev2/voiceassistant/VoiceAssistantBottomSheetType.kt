package com.britetix.moments.ui.composev2.voiceassistant

/**
 * NONE, like any type without a case, maps to the empty sheet.
 */
enum class VoiceAssistantBottomSheetType {
    NONE, ALEXA, ALEXA_AMA, BISTO_GENERIC, BISTO, BISTO_DEEPLINK, SPOTIFY, SPOTIFY_DEEPLINK
}
