/*
 * Creates a new SpeechBubbleDrawable of the requested type on every call.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

class SpeechBubbleFactory {
    fun getSpeechBubble(type: SpeechBubbleDrawable.Type): SpeechBubbleDrawable {
        return SpeechBubbleDrawable(type)
    }
}
