/*
 * Hosts the global settings menu. The activity builds its view model on first access through
 * `viewModel`, passing itself as both lifecycle owner and listener. The view model then calls back
 * into the three open methods. Each one starts a sub-screen and passes on the same
 * `popOnDisconnect` flag this screen was given.
 */
package com.britetix.moments.ui.globalsettings

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceActivity
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceActivity
import com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationActivity
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.util.ResourceProvider

@AndroidEntryPoint
class GlobalSettingsActivity : Hilt_GlobalSettingsActivity(), GlobalSettingsViewModel.Listener {

    /**
     * `by lazy` defers construction until `viewModel` is first read, so `headsetRepo` and
     * `popOnDisconnect` are read at that moment, not when the activity object is created.
     */
    private val viewModelLazy: GlobalSettingsViewModel by lazy {
        GlobalSettingsViewModel(
            this,
            headsetRepo,
            BaseMenuComponent(HeadsetManager.deviceProvider),
            popOnDisconnect,
            ResourceProvider(),
            GetGlobalSettingsItemsUseCase(HeadsetManager.deviceProvider, headsetRepo),
            this
        )
    }

    override val viewModel: GlobalSettingsViewModel
        get() = viewModelLazy

    /**
     * Each open method passes `popOnDisconnect` down, so the child screen reacts to a disconnect
     * the same way this one does.
     */
    override fun openAudioExperienceScreen() {
        launchActivity(AudioExperienceActivity.getIntent(this, popOnDisconnect))
    }

    override fun openHeadsetConfigurationScreen() {
        launchActivity(HeadsetConfigurationActivity.getIntent(this, popOnDisconnect))
    }

    override fun openCallExperienceScreen() {
        launchActivity(CallExperienceActivity.getIntent(this, popOnDisconnect))
    }

    companion object {
        /**
         * The flag is stored as a boolean extra under `POP_ON_DISCONNECT`, the same key that
         * `AudioExperienceActivity.getIntent` uses.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean) = Intent(context, GlobalSettingsActivity::class.java).apply {
            putExtra("POP_ON_DISCONNECT", popOnDisconnect)
        }
    }
}
