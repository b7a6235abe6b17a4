/*
 * Hosts the video technical-info screen. The Hilt-enabled activity builds its view model lazily
 * and passes itself in as both lifecycle owner and listener. When the view model asks to close,
 * the activity finishes.
 */
package com.britetix.moments.ui.home.videopage.technicalinfo

import android.content.Context
import android.content.Intent

import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.video.VideoPreferences

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoTechnicalInfoActivity :
    Hilt_VideoTechnicalInfoActivity(),
    VideoTechnicalInfoViewModel.Listener {
    override fun closeScreen() {
        finishActivity()
    }

    companion object {
        /**
         * The intent carries no extras, which is why extractIntentData below does nothing.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, VideoTechnicalInfoActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
    }

    override val viewModel by lazy {
        VideoTechnicalInfoViewModel(
            this,
            this,
            ResourceProvider(),
            VideoPreferences(),
        )
    }
}
