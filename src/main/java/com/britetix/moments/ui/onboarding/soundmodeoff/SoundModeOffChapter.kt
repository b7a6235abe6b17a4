/*
 * Onboarding chapter for the sound-mode-off step: getEntryPoint returns a plain
 * SoundModeCarouselActivity intent with no entry-point value, and showSkip starts true.
 */
package com.britetix.moments.ui.onboarding.soundmodeoff

import android.content.Context
import com.britetix.moments.ui.onboarding.Chapter
import com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselActivity

class SoundModeOffChapter : Chapter {
    override val type = Chapter.Type.SOUND_MODE_OFF

    override var showSkip = true

    override suspend fun getEntryPoint(context: Context) = SoundModeCarouselActivity.getIntent(
        context
    )
}
