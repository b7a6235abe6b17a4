/*
 * Hosts the soundscape credits list and builds its view model from the static
 * Soundscapes.soundscapes list. The only callback it serves is closing itself.
 */
package com.britetix.moments.ui.aboutapp

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.ui.moments.widgets.soundscape.Soundscapes

class SoundscapeCreditsActivity : BaseActivity(), SoundscapeCreditsViewModel.Listener {
    override val viewModel: ViewModel = SoundscapeCreditsViewModel(Soundscapes.soundscapes, ResourceProvider(), this)

    /**
     * Reads no extras, matching getIntent, which adds none.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun closeScreen() {
        finishActivity()
    }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, SoundscapeCreditsActivity::class.java)
        }
    }
}
