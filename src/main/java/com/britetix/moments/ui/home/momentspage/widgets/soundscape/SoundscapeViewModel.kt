/*
 * Backs the play/pause control of the soundscape widget. On inflate, it gets the shared
 * SoundscapePlayerController from the Hilt entry point. Each click then toggles playback based on
 * the controller's current isPlaying value.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.di.AppModule
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import dagger.hilt.android.EntryPointAccessors

class SoundscapeViewModel(
    lifecycleOwner: LifecycleOwner,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.widget_soundscape
    /**
     * Set in inflateView; calling onPlayPauseClicked before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundscapeController: SoundscapePlayerController

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View {
        val contextInterfaceEntryPoint = EntryPointAccessors.fromApplication(
            inflater.context.applicationContext,
            AppModule.ProvideSoundscapePlayerControllerInterface::class.java,
        )
        soundscapeController = contextInterfaceEntryPoint.get()
        return super.inflateView(inflater, container, attachToParent)
    }

    fun onPlayPauseClicked() {
        // If isPlaying holds no value yet, the click does nothing.
        val isPlaying = soundscapeController.isPlaying.value ?: return

        if (isPlaying.not()) {
            // Starts from here are tagged WIDGET, while starts from the picker are tagged PICKER.
            soundscapeController.playSoundscape(SoundscapeWidgetUsedEvent.StartedFrom.WIDGET)
        } else {
            soundscapeController.stopSoundscape()
        }
    }
}
