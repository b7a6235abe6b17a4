/*
 * Onboarding chapter for renaming the headset: getEntryPoint returns a RenamingHeadsetActivity
 * intent with popOnDisconnect set and no entry-point value, and showSkip starts false.
 */
package com.britetix.moments.ui.onboarding.renamingheadset

import android.content.Context
import com.britetix.moments.ui.onboarding.Chapter
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetActivity

class RenamingHeadsetChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.RENAME_HEADSET

    override suspend fun getEntryPoint(context: Context) = RenamingHeadsetActivity.getIntent(
        context = context,
        popOnDisconnect = true
    )
}
