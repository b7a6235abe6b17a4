/*
 * Returns a new SpeechBubbleDrawable for the given type on every call, with nothing cached.
 */
package com.britetix.moments.ui.settings.voiceassistant

class SpeechBubbleFactory() {
    fun getSpeechBubble(type: SpeechBubbleDrawable.Type): SpeechBubbleDrawable {
        return SpeechBubbleDrawable(type)
    }
}
