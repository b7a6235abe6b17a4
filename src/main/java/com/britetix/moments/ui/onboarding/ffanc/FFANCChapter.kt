/*
 * Onboarding chapter for the FFANC step: getEntryPoint returns an FFANCActivity intent with the
 * onboarding entry point, and showSkip starts false.
 */
package com.britetix.moments.ui.onboarding.ffanc

import android.content.Context
import com.britetix.moments.ui.ffanc.FFANCActivity
import com.britetix.moments.ui.onboarding.Chapter

class FFANCChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.FFANC

    override suspend fun getEntryPoint(context: Context) = FFANCActivity.getIntent(
        context = context,
        entryPoint = FFANCActivity.FFANCUiEntryPoint.ONBOARDING
    )
}
