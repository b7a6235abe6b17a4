/*
 * Screen for the surrounding-audio settings that builds its view model from a feature data
 * provider and the moments engine, and closes itself when the view model asks. The provider
 * combines the headset manager, stored headset preferences and the engine.
 */
package com.britetix.moments.ui.moments.settings.surroundingaudio

import android.content.Context
import android.content.Intent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseActivity

class SurroundingAudioActivity : BaseActivity(), SurroundingAudioViewModel.Listener {
    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SurroundingAudioActivity::class.java)
    }

    /**
     * No intent extras are read, so the screen needs no input.
     */
    override fun extractIntentData(intent: Intent) {
    }

    /**
     * This is initialised at construction, so momentsEngine from BaseActivity must already be
     * usable when the activity is created.
     */
    override val viewModel: SurroundingAudioViewModel = SurroundingAudioViewModel(
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.context),
            momentsEngine,
        ),
        this,
        momentsEngine,
    )

    override fun closeScreen() = finishActivity()
}
