/*
 * Onboarding chapter that reports type WELCOME and whose entry point is an intent for
 * OnboardingActivity; skipping is off by default.
 */
package com.britetix.moments.ui.onboarding.connection

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.onboarding.Chapter

class ConnectionChapter : Chapter {
    override val type: Chapter.Type = Chapter.Type.WELCOME
    override var showSkip: Boolean = false

    override suspend fun getEntryPoint(context: Context): Intent {
        return OnboardingActivity.getIntent(context)
    }
}
