/*
 * Holds one reusable composable lambda that renders VoiceAssistantScreenForTest with no arguments.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.runtime.Composable

object ComposableSingletonsVoiceAssistantScreenKt {
    val `lambda-1387940702`: @Composable () -> Unit = {
        VoiceAssistantScreenForTest()
    }
}
