package com.britetix.moments.ui.moments.settings.voiceassistant.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Contains resources for selecting and invoking the wake word. [utterance] is the "Alexa" part
 * in "Alexa, how can I help you?". The [response] is the "how can I help you?" part, shown
 * together with [responseIcon].
 */
data class WakewordInformation(
    @StringRes val utterance: Int,
    @StringRes val response: Int,
    @DrawableRes val responseIcon: Int
)
