/*
 * Onboarding chapter of type MY_SOUND that opens MySoundActivity with the ONBOARDING entry point;
 * showSkip starts false but can be changed.
 */
package com.britetix.moments.ui.mysound

import android.content.Context
import android.content.Intent

import com.britetix.moments.ui.onboarding.Chapter

class MySoundChapter : Chapter {
    override val type = Chapter.Type.MY_SOUND
    override var showSkip: Boolean = false

    override suspend fun getEntryPoint(context: Context): Intent =
        MySoundActivity.getIntent(context, MySoundActivity.MySoundEntryPoint.ONBOARDING)
}
