/*
 * Connects the music player buttons to the provider and mirrors its playback reports into
 * showPlayCommand. It subscribes in onStart and unsubscribes in onStop.
 */
package com.britetix.moments.ui.moments.equalizer

import android.view.View

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class MusicPlayerViewModel(private val dataProvider: MusicPlayerDataProvider) : BaseViewModel() {
	override val bindingLayoutRes: Int = R.layout.view_music_player
	/**
	 * True means nothing is playing, so the toggle issues play; it starts false until the first
	 * report.
	 */
	val showPlayCommand: ObservableBoolean = ObservableBoolean()

	override fun onStart() {
		super.onStart()
		dataProvider.subscribeToChanges(this::onPlaybackStateChanged)
	}

	override fun onStop() {
		super.onStop()
		dataProvider.unsubscribeFromChanges()
	}

	fun onPreviousClicked(view: View) {
		dataProvider.previous()
	}

	fun onTogglePlaybackClicked(view: View) {
		if (showPlayCommand.get()) {
			dataProvider.play()
		} else {
			dataProvider.pause()
		}
	}

	fun onNextClicked(view: View) {
		dataProvider.next()
	}

	private fun onPlaybackStateChanged(playing: Boolean) {
		showPlayCommand.set(!playing)
	}
}
