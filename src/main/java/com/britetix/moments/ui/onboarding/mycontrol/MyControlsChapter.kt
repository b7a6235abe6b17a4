/*
 * Onboarding chapter for the my-controls step: getEntryPoint returns a MyControlsMenuActivity
 * intent with the onboarding entry point, and showSkip starts false.
 */
package com.britetix.moments.ui.onboarding.mycontrol

import android.content.Context
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.onboarding.Chapter

class MyControlsChapter : Chapter {
    override var showSkip = false

    override val type = Chapter.Type.MY_CONTROLS

    override suspend fun getEntryPoint(context: Context) = MyControlsMenuActivity.getIntent(
        context = context,
        myControlsUiEntryPoint = MyControlsMenuActivity.MyControlsUiEntryPoint.ONBOARDING
    )
}
