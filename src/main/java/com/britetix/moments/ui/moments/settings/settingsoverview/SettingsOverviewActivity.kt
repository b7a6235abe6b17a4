/*
 * Settings overview screen that builds SettingsOverviewViewModel from a SettingsOverviewComponent
 * over momentsEngine and registers itself as the model's Listener. Each click callback opens one
 * settings screen through launchActivity. showDialog passes its arguments to DialogHelper, and
 * closeScreen finishes the activity. getIntent in the companion builds an explicit intent for this
 * screen.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.moments.equalizer.EqualizerActivity
import com.britetix.moments.ui.moments.settings.audioexperience.AudioExperienceActivity
import com.britetix.moments.ui.moments.settings.callexperience.CallExperienceActivity
import com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceActivity
import com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.util.DialogHelper

class SettingsOverviewActivity : BaseActivity(), SettingsOverviewViewModel.Listener {

    /**
     * This is a property initializer, so momentsEngine is read when the activity object is
     * constructed, not in a lifecycle callback.
     */
    override val viewModel: SettingsOverviewViewModel = SettingsOverviewViewModel(
        SettingsOverviewComponent(momentsEngine),
        this
    )

    override fun extractIntentData(intent: Intent) {
    }

    override fun onSurroundingAudioClicked() {
        launchActivity(SurroundingAudioActivity.getIntent(this))
    }

    override fun onMusicEqualizerClicked() {
        launchActivity(EqualizerActivity.getIntent(this))
    }

    override fun onAudioExperienceClicked() {
        launchActivity(AudioExperienceActivity.getIntent(this))
    }

    override fun onCallExperienceClicked() {
        launchActivity(CallExperienceActivity.getIntent(this))
    }

    override fun onHeadsetAssistanceClicked() {
        launchActivity(HeadsetAssistanceActivity.getIntent(this))
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        positiveText: String,
        negativeText: String
    ) {
        // The arguments are passed positionally, so their order must match
        // DialogHelper.showMessageDialog: title, message, positive action, negative action,
        // positive text, then negative text.
        DialogHelper.showMessageDialog(this,title,message,positiveAction,negativeAction,positiveText,negativeText)
    }

    override fun closeScreen() {
        finishActivity()
    }
    companion object {
        /**
         * The intent names this class explicitly and carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingsOverviewActivity::class.java)
        }
    }
}
