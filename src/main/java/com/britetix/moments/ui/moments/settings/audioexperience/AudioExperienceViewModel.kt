/*
 * Drives the audio experience screen bound to view_audio_experience and owns an auto-pause child
 * view model. Its own onStart and onStop forward start and stop to that child. While started, it
 * subscribes to moment feature changes and closes the screen through the listener when either of
 * two of those callbacks fires.
 */
package com.britetix.moments.ui.moments.settings.audioexperience

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel

class AudioExperienceViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    private val dataProvider: MomentFeatureDataProvider,
    private val listener: Listener,
    momentsEngine: MomentsEngine
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_audio_experience

    var moment: Moment? = null

    /**
     * Extends the OHD listener so one activity can serve both this view model and the auto-pause
     * child.
     */
    interface Listener : SettingAffectedByOHDViewModel.Listener {
        fun closeScreen()
        fun openEqualizerScreen()
    }

    override fun onStart() {
        super.onStart()
        autoPauseMusicFeatureViewModel.onStart()
        // The first callback is empty; the second and third both close the screen.
        dataProvider.subscribeToChanges({ }, { listener.closeScreen() }, listener::closeScreen)
    }

    override fun onStop() {
        super.onStop()
        autoPauseMusicFeatureViewModel.onStop()
        // Mirrors onStart: the child is stopped and the subscription made there is dropped.
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * Takes a View so it can be bound as a click handler from the layout.
     */
    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    /**
     * Gets its own MomentFeatureDataProvider rather than sharing dataProvider.
     */
    val autoPauseMusicFeatureViewModel = AutoPauseMusicFeatureViewModel(
        globalSettingsRepo,
        listener,
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.getContext()),
            momentsEngine
        )
    )
}
