/*
 * Controls an external media player through media key events and reports whether music is playing.
 * A button press sends a key and updates the UI at once. Awaiting flags then block further presses
 * until a poll of AudioManager.isMusicActive, every 500 ms, settles the request. Subscribing
 * reports the current state immediately and starts polling.
 */
package com.britetix.moments.ui.moments.equalizer

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent

import com.britetix.moments.app.MomentsApp

class MusicPlayerDataProvider {
	private val playbackStatePoller = Poller({ updatePlaybackState(audioManager?.isMusicActive == true) }, PLAYBACK_POLLING_INTERVAL)
	private var onPlaybackStateChanged: (Boolean) -> Unit = {}
	/**
	 * Null when the service is unavailable; every read then counts music as not active.
	 */
	private var audioManager: AudioManager? = MomentsApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
	private var awaitingPlayState = false
	private var awaitingPauseState = false
	private var awaitingTrackChange = false

	fun subscribeToChanges(onPlaybackStateChanged: (Boolean) -> Unit) {
		this.onPlaybackStateChanged = onPlaybackStateChanged
		updatePlaybackState(audioManager?.isMusicActive == true)
		playbackStatePoller.startAfterInterval()
	}

	fun unsubscribeFromChanges() {
		onPlaybackStateChanged = {}
		playbackStatePoller.stop()
	}

	fun play() {
		if (!awaitingPlayState && !awaitingPauseState) {
			sendAudioKeyevent(audioManager, KeyEvent.KEYCODE_MEDIA_PLAY)
			// Updates the UI before the player confirms; the awaiting flag blocks further play or
			// pause until a poll shows music active or a poll finds it still inactive.
			onPlaybackStateChanged(true)
			awaitingPlayState = true
		}
	}

	fun pause() {
		if (!awaitingPlayState && !awaitingPauseState) {
			sendAudioKeyevent(audioManager, KeyEvent.KEYCODE_MEDIA_PAUSE)
			onPlaybackStateChanged(false)
			awaitingPauseState = true
		}
	}

	fun next() {
		if (!awaitingPlayState && !awaitingPauseState && !awaitingTrackChange) {
			sendAudioKeyevent(audioManager, KeyEvent.KEYCODE_MEDIA_NEXT)
			awaitingTrackChange = true
			// Restarting delays the next poll by a full interval, which gives the player time to
			// switch tracks; that poll clears awaitingTrackChange.
			playbackStatePoller.startAfterInterval()
		}
	}

	fun previous() {
		if (!awaitingPlayState && !awaitingPauseState && !awaitingTrackChange) {
			sendAudioKeyevent(audioManager, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
			awaitingTrackChange = true
			playbackStatePoller.startAfterInterval()
		}
	}

	// Reports the polled state only once a pending play/pause request has been reflected by the player
	private fun updatePlaybackState(musicPlaying: Boolean) {
		awaitingTrackChange = false
		// Example: after play() with music still stopped, the first poll hits the third branch and
		// only clears awaitingPlayState, so the next poll reports false. After pause() while music
		// plays, no branch matches, so awaitingPauseState stays set until a poll sees the music
		// stop.
		when {
			!awaitingPauseState && musicPlaying -> {
				awaitingPlayState = false
				onPlaybackStateChanged(true)
			}
			!awaitingPlayState && !musicPlaying -> {
				awaitingPauseState = false
				onPlaybackStateChanged(false)
			}
			awaitingPlayState && !musicPlaying -> awaitingPlayState = false
		}
	}

	companion object {
		private const val PLAYBACK_POLLING_INTERVAL = 500L
	}
}
