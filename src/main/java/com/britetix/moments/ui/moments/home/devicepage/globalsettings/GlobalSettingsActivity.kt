/*
 * Hosts the global settings screen on BaseActivity with GlobalSettingsViewModel. getIntent stores
 * a StartedFrom value as a serializable extra and extractIntentData reads it back into
 * startedFrom. Since the view model is created lazily with startedFrom, extractIntentData must run
 * before viewModel is first read. The activity passes itself as the view model's listener, so
 * closeScreen is how the view model finishes it.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import android.content.Context
import android.content.Intent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.getPreferences

class GlobalSettingsActivity :
    BaseActivity(),
    GlobalSettingsViewModel.Listener {

    /**
     * Which entry point opened the screen; handed to the view model.
     */
    enum class StartedFrom { ABOUT_PAGE, DIALOG }

    lateinit var startedFrom: StartedFrom

    override val viewModel: GlobalSettingsViewModel by lazy {
        GlobalSettingsViewModel(
            this,
            MomentFeatureDataProvider(
                HeadsetManager,
                HeadsetPreferences(MomentsApp.getContext()),
                getMomentsEngine()
            ),
            GlobalSettingRepoImpl(HeadsetManager, getPreferences()),
            this,
            HeadsetManager,
            startedFrom
        )
    }

    companion object {
        fun getIntent(context: Context, startedFrom: StartedFrom) =
            Intent(context, GlobalSettingsActivity::class.java).apply {
                putExtra(STARTED_FROM, startedFrom)
            }

        const val STARTED_FROM = "STARTED_FROM"
    }

    override fun extractIntentData(intent: Intent) {
        startedFrom = intent.extras?.getSerializable(STARTED_FROM) as StartedFrom
    }

    override fun closeScreen() {
        finishActivity()
    }
}
