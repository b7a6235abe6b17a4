/*
 * Onboarding chapter that opens ChapterListViewActivity and passes it uiEntryPoint; skipping is
 * off by default.
 */
package com.britetix.moments.ui.onboarding.connection

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.onboarding.Chapter
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewActivity

class AvailableChapter : Chapter {
    override val type: Chapter.Type = Chapter.Type.AVAILABLECHAPTER
    override var showSkip: Boolean = false
    /**
     * Read on each getEntryPoint call, so a caller can change it before then; defaults to
     * ONBOARDING.
     */
    var uiEntryPoint = UiEntryPoint.ONBOARDING

    override suspend fun getEntryPoint(context: Context): Intent {
        return ChapterListViewActivity.getIntent(context, uiEntryPoint)
    }
}
