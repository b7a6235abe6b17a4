/*
 * Onboarding chapter for the microphone quality indicator step: getEntryPoint returns a
 * MicrophoneQualityIndicatorActivity intent with the onboarding entry point and true as the third
 * argument, and showSkip starts true.
 */
package com.britetix.moments.ui.onboarding.microphonequalityindicator

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity
import com.britetix.moments.ui.onboarding.Chapter

class MicrophoneQualityIndicatorChapter : Chapter {
    override val type = Chapter.Type.MICROPHONE_QUALITY_INDICATOR

    override var showSkip = true

    /**
     * Declared suspend to match Chapter, although the body makes no suspending call.
     */
    override suspend fun getEntryPoint(context: Context): Intent {
        return MicrophoneQualityIndicatorActivity.getIntent(
            context,
            MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint.ONBOARDING,
            true
        )
    }
}
