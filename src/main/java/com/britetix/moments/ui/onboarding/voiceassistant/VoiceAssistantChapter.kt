/*
 * Onboarding chapter for the voice assistant step: getEntryPoint returns a VoiceAssistantActivity
 * intent with the onboarding entry point and popOnDisconnect set. Its showSkip starts false,
 * unlike SpotifyChapter, which opens the same activity.
 */
package com.britetix.moments.ui.onboarding.voiceassistant

import android.content.Context
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.onboarding.Chapter

class VoiceAssistantChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.VOICE_ASSISTANT

    override suspend fun getEntryPoint(context: Context) = VoiceAssistantActivity.getIntent(
        context = context,
        voiceAssistantUiEntryPoint = VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.ONBOARDING,
        popOnDisconnect = true
    )
}
