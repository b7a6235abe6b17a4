/*
 * Onboarding chapter whose entry point is the quick start guide opened in onboarding mode with
 * pop-on-disconnect set.
 */
package com.britetix.moments.ui.quickstartguide

import android.content.Context
import android.content.Intent
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.ui.onboarding.Chapter

class QuickStartGuideChapter : Chapter {

    override val type: Chapter.Type = Chapter.Type.QUICK_START_GUIDE
    /**
     * Also decides whether the guide shows its toolbar.
     */
    override var showSkip = true

    override suspend fun getEntryPoint(context: Context): Intent {
        return QuickStartGuideActivity.getIntent(
            context = context,
            openedFrom = QuickStartGuideUsedInsightEvent.OpenedFrom.ONBOARDING,
            showToolbar = showSkip,
            popOnDisconnect = true,
        )
    }
}
