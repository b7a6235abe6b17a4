/*
 * Builds the soundscape player widget: the outer model supplies the header, a selection button
 * that calls the optional listener, and an inner model bound to the widget layout. The inner model
 * looks up the configured soundscape once and shows its name. Between onStart and onStop, it
 * copies provider callbacks for the current soundscape and playback state into observable fields.
 * The play/pause click reads the playback field to decide whether to pause or play.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.widgets.SoundscapePlayerWidget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class SoundScapeWidgetViewModel(
    soundscapePlayer: SoundscapePlayerWidget,
    listener: Listener?,
    momentsEngine: MomentsEngine,
) : WidgetViewModel(soundscapePlayer) {

    override val widgetViewModel: SoundscapeViewModel = SoundscapeViewModel(
        soundscapePlayer,
        SoundScapeWidgetDataProvider(momentsEngine, ServiceStarterImpl())
    )

    override var actionButton: ObservableField<ActionButton>? =
        SmartObservableField(
            ActionButton(R.drawable.widget_soundscape_selection) {
                // With no listener passed, tapping the button does nothing.
                listener?.openSoundscapeSelection()
            }
        )

    override val header: String = getString(R.string.widget_soundscape_header)

    interface Listener {
        fun openSoundscapeSelection()
    }

    class SoundscapeViewModel(
        soundscapePlayer: SoundscapePlayerWidget,
        private val dataProvider: SoundScapeWidgetDataProvider,
    ) : BaseViewModel() {
        val isPlaying = ObservableBoolean()
        val soundscapeName = ObservableField<String>()
        override val bindingLayoutRes: Int = R.layout.widget_soundscape

        /**
         * Found once at construction; null when no entry's id matches the widget's soundscape,
         * which leaves the name unset and makes play clicks do nothing.
         */
        val soundscape: SoundscapeFile? = Soundscapes.soundscapes.firstOrNull { it.id == soundscapePlayer.soundscape }

        init {
            soundscape?.let {
                soundscapeName.set(getString(it.nameResId))
            }
        }

        override fun onStart() {
            super.onStart()
            dataProvider.subscribeToChanges(::onSoundscapeChange, ::onPlaybackStateChang)
        }

        override fun onStop() {
            super.onStop()
            // Unsubscribing here stops the callbacks from updating the fields while stopped.
            dataProvider.unsubscribeFromChanges()
        }

        fun onPlayPauseClicked(view: View) {
            // Uses the last playback state the provider reported: playing means pause, otherwise
            // play this widget's soundscape.
            if (isPlaying.get()) {
                dataProvider.pause()
            } else soundscape?.let { dataProvider.play(it) }
        }

        private fun onSoundscapeChange(soundScape: SoundscapeFile) {
            // The shown name follows whichever soundscape the provider reports, which may differ
            // from the one found at construction.
            soundscapeName.set(getString(soundScape.nameResId))
        }

        private fun onPlaybackStateChang(playbackState: Boolean) {
            isPlaying.set(playbackState)
        }
    }
}
