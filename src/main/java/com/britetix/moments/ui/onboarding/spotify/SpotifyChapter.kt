/*
 * Onboarding chapter of type SPOTIFY whose getEntryPoint returns a VoiceAssistantActivity intent
 * with the onboarding entry point and true as the third argument. It opens the same activity as
 * VoiceAssistantChapter, but its showSkip starts true.
 */
package com.britetix.moments.ui.onboarding.spotify

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.onboarding.Chapter

class SpotifyChapter : Chapter {
    override val type = Chapter.Type.SPOTIFY

    override var showSkip = true

    override suspend fun getEntryPoint(context: Context): Intent {
        return VoiceAssistantActivity.getIntent(
            context,
            VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.ONBOARDING,
            true
        )
    }
}
