/*
 * Resource IDs for a wakeword example: the utterance text, the response text and the response
 * icon.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WakewordInformation(
    @StringRes val utterance: Int,
    @StringRes val response: Int,
    @DrawableRes val responseIcon: Int
)
