/*
 * Onboarding chapter for the smart button step: getEntryPoint returns a SmartButtonActivity intent
 * with the onboarding entry point and true as the third argument, and showSkip starts true.
 */
package com.britetix.moments.ui.onboarding.smartbutton

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity
import com.britetix.moments.ui.onboarding.Chapter

class SmartButtonChapter : Chapter {
    override val type = Chapter.Type.SMART_BUTTON

    override var showSkip = true

    override suspend fun getEntryPoint(context: Context): Intent {
        return SmartButtonActivity.getIntent(
            context,
            SmartButtonActivity.Companion.SmartButtonUiEntryPoint.ONBOARDING,
            true
        )
    }
}
