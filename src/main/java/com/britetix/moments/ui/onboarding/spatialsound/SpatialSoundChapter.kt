/*
 * Onboarding chapter for spatial sound: getEntryPoint returns a SpatialSoundActivity intent with
 * the onboarding entry point passed as mySoundEntryPoint and popOnDisconnect set, and showSkip
 * starts false.
 */
package com.britetix.moments.ui.onboarding.spatialsound

import android.content.Context
import com.britetix.moments.ui.onboarding.Chapter
import com.britetix.moments.ui.spatialsound.SpatialSoundActivity

class SpatialSoundChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.SPATIAL_SOUND

    override suspend fun getEntryPoint(context: Context) = SpatialSoundActivity.getIntent(
        context = context,
        mySoundEntryPoint = SpatialSoundActivity.SpatialSoundEntryPoint.ONBOARDING,
        popOnDisconnect = true
    )
}
