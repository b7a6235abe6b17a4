package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

// Reasons the voice-assistant analytics events carry for a tile click that did not activate an
// assistant; VO_NA marks an activation that went through.
const val VO_NA = "NA"
const val VO_ALEXA_LOGIN = "alexa_login"
const val VO_MICROPHONE_PERMISSION = "microphone_permission"
const val VO_ALARM_PERMISSION = "alarm_permission"
const val VO_FIREBASE_KEY = "firebase_key"
const val VO_ALEXA_AMA_NOT_INSTALLED = "alexa_ama_not_installed"
const val VO_ALEXA_AUTHENTICATION_NEEDED = "alexa_authentication_needed"
const val VO_GOOGLE_PLAY = "google_play"
const val VO_BT_HANDSET_CONNECTION = "bt_handset_connection"

/**
 * Assistants that listen for a wake word on the headset: the Alexa app and Google (Bisto).
 */
fun VoiceAssistantApplication.isWakeWordApplication(): Boolean =
    this == VoiceAssistantApplication.ALEXAAMA || this == VoiceAssistantApplication.GOOGLE_BISTO
