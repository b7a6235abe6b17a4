/*
 * Hosts the call experience settings screen. It builds a CallExperienceViewModel from the headset
 * manager, the stored preferences and the moments engine, and registers itself as that view
 * model's listener. Through that listener the activity either shows a dialog leading to the global
 * settings screen or closes itself.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import android.content.Context
import android.content.Intent

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingRepoImpl
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsActivity
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.Transition
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.util.DialogHelper

class CallExperienceActivity : BaseActivity(), CallExperienceViewModel.Listener {

    /**
     * Built as a property initializer, so these dependencies are created when the activity object
     * is constructed.
     */
    override val viewModel = CallExperienceViewModel(
        GlobalSettingRepoImpl(HeadsetManager, getPreferences()),
        MomentFeatureDataProvider(HeadsetManager, HeadsetPreferences(MomentsApp.getContext()), getMomentsEngine()),
        this,
        getMomentsEngine()
    )

    companion object {
        fun getIntent(context: Context) = Intent(context, CallExperienceActivity::class.java)
    }

    /**
     * The screen reads no extras, and getIntent adds none.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun showGlobalSettingsDialog() {
        // The first action opens global settings, marked as started from a dialog and sliding in
        // from the bottom; the second action does nothing.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.on_ear_setting_disabled),
            getString(R.string.on_ear_setting_disabled_expl),
            DialogHelper.ButtonSetup.CUSTOM(getString(R.string.settings), getString(R.string.ok)),
            {
                launchActivity(GlobalSettingsActivity.getIntent(this, GlobalSettingsActivity.StartedFrom.DIALOG), Transition.IN_FROM_BOTTOM)
            },
            {}
        )
    }

    override fun closeScreen() {
        finishActivity()
    }
}
