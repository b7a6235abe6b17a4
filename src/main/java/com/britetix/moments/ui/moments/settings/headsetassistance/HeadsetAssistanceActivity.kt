/*
 * Hosts the headset assistance screen. It builds the view model with a global settings repository
 * and a moment feature data provider that share HeadsetManager and momentsEngine, and passes
 * itself as the listener. The view model calls back into the activity to close the screen or to
 * show a message dialog with two actions. Other screens open it through getIntent.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import android.content.Context
import android.content.Intent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingRepoImpl
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.DialogHelper

class HeadsetAssistanceActivity : BaseActivity(), HeadsetAssistanceViewModel.Listener {

    /**
     * Built as a property initializer, so every argument, including getPreferences() and
     * momentsEngine, is evaluated when the activity object is constructed.
     */
    override val viewModel = HeadsetAssistanceViewModel(
        GlobalSettingRepoImpl(HeadsetManager, getPreferences()),
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.context),
            momentsEngine,
        ),
        this,
        ResourceProvider(),
        momentsEngine,
    )
    override fun closeScreen() = finishActivity()

    /**
     * No extras are read, which matches getIntent adding none.
     */
    override fun extractIntentData(intent: Intent) {
    }

    override fun showDialog(
        title: Int,
        message: Int,
        okAction: () -> Unit,
        reverseAction: () -> Unit,
    ) {
        // Both actions are passed unchanged to DialogHelper, which decides which button runs each
        // one.
        DialogHelper.showMessageDialog(this, title, message, okAction, reverseAction)
    }

    companion object {
        fun getIntent(context: Context): Intent =
            Intent(context, HeadsetAssistanceActivity::class.java)
    }
}
