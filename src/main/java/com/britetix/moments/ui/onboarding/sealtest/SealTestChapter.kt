/*
 * Onboarding chapter for the seal test: getEntryPoint returns a SealTestActivity intent with the
 * onboarding entry point, and showSkip starts false.
 */
package com.britetix.moments.ui.onboarding.sealtest

import android.content.Context
import com.britetix.moments.ui.onboarding.Chapter
import com.britetix.moments.ui.sealtest.SealTestActivity

class SealTestChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.SEAL_TEST

    override suspend fun getEntryPoint(context: Context) = SealTestActivity.getIntent(
        context = context,
        sealTestUiEntryPoint = SealTestActivity.SealTestUiEntryPoint.ONBOARDING
    )
}
