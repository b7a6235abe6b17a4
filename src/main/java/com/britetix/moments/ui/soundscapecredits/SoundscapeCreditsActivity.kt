/*
 * Hosts the soundscape credits screen: getIntent builds the launch Intent, and the activity lazily
 * creates its view model over Soundscapes.soundscapes, registering itself as the listener so a
 * close request from the view model finishes the activity.
 */
package com.britetix.moments.ui.soundscapecredits

import android.content.Context
import android.content.Intent
import com.britetix.moments.soundscapes.Soundscapes
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.ViewModel

class SoundscapeCreditsActivity : Hilt_SoundscapeCreditsActivity(), SoundscapeCreditsViewModel.Listener {
    companion object {
        private fun createViewModel(activity: SoundscapeCreditsActivity) =
            SoundscapeCreditsViewModel(Soundscapes.soundscapes, ResourceProvider(), activity)

        fun getIntent(context: Context): Intent {
            return Intent(context, SoundscapeCreditsActivity::class.java)
        }
    }

    /**
     * Built on first access and then reused, so viewModel always returns the same instance.
     */
    private val creditsViewModel by lazy { createViewModel(this) }

    override val viewModel: ViewModel
        get() = creditsViewModel

    override fun extractIntentData(intent: Intent) {
    }

    override fun closeScreen() {
        finishActivity()
    }
}
