/*
 * Hosts the audio experience settings screen. It builds an AudioExperienceViewModel from the
 * headset manager, stored preferences and the moments engine, and passes itself in as the listener
 * so the view model and its auto-pause child can call back into it. Those callbacks close the
 * screen, open the equalizer, or show a dialog saying the on-ear setting is disabled. That
 * dialog's Settings button opens the global settings screen sliding in from the bottom.
 */
package com.britetix.moments.ui.moments.settings.audioexperience

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.equalizer.EqualizerActivity
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingRepoImpl
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsActivity
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.Transition
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.util.DialogHelper

class AudioExperienceActivity : BaseActivity(), AudioExperienceViewModel.Listener {

    /**
     * Built once per activity instance in the field initializer, with this activity as its
     * listener.
     */
    private val viewModel = AudioExperienceViewModel(
        GlobalSettingRepoImpl(HeadsetManager, getPreferences()),
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.getContext()),
            getMomentsEngine()
        ),
        this,
        getMomentsEngine()
    )

    override fun getViewModel(): AudioExperienceViewModel {
        return viewModel
    }

    companion object {
        /**
         * The intent carries no extras, which matches the empty extractIntentData below.
         */
        fun getIntent(context: Context) = Intent(context, AudioExperienceActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun showGlobalSettingsDialog() {
        // The first lambda handles the Settings button. The trailing empty lambda means OK
        // triggers no further action here.
        DialogHelper.showMessageDialog(this, getString(R.string.on_ear_setting_disabled), getString(R.string.on_ear_setting_disabled_expl), DialogHelper.ButtonSetup.CUSTOM(getString(R.string.settings), getString(R.string.ok)), {
            launchActivity(GlobalSettingsActivity.getIntent(
                this,
                GlobalSettingsActivity.StartedFrom.DIALOG
            ), Transition.IN_FROM_BOTTOM)
        }) {
        }
    }

    override fun openEqualizerScreen() {
        launchActivity(EqualizerActivity.getIntent(this))
    }
}
