/*
 * Shows the video LED instructions: it builds its view model with itself as lifecycle owner and
 * listener, and calls finishActivity when the model asks to close.
 */
package com.britetix.moments.ui.home.videopage.ledinstructions

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.home.videopage.BaseVideoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoLEDInstructionsActivity : Hilt_VideoLEDInstructionsActivity(), VideoLEDInstructionsViewModel.Listener {

    /**
     * Lazy, so the model is made on first use, once the activity exists.
     */
    override val viewModel: VideoLEDInstructionsViewModel by lazy {
        VideoLEDInstructionsViewModel(
            lifecycleOwner = this,
            listener = this
        )
    }

    override fun extractIntentData(intent: Intent) {
    }

    override fun closeScreen() {
        finishActivity()
    }

    companion object {
        fun getIntent(context: Context) =
            Intent(context, VideoLEDInstructionsActivity::class.java)
    }
}
