/*
 * Drives the alert state handler through a stub processor. The stub records audio-focus requests
 * and releases in order and notes whether playback stopped. Every other processor callback is a
 * no-op, so only these effects are checked.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.audio.processor.AlertDirectiveProcessorStateHandler.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The alert's state handler: a stop command for a playing alert, or the alert's expiry while it plays, stops it and
 * gives up the audio focus it took.
 */
@RunWith(RobolectricTestRunner::class)
class AlertDirectiveProcessorStateHandlerTest {
    /**
     * Order matters: each test expects exactly one request followed by one release.
     */
    private val focus = mutableListOf<String>()
    private var playbackStopped = false

    private val handler = AlertDirectiveProcessorStateHandler(object : AlertDirectiveProcessorStateHandler.Processor {
        override fun requestAudioFocus() { focus.add("request") }
        override fun releaseAudioFocus() { focus.add("release") }
        override fun startPlayback() = Unit
        override fun stopPlayback() { playbackStopped = true }
        override fun pausePlayback() = Unit
        override fun resumePlayback() = Unit
        override fun cancelPlayback() = Unit
        override fun sendAlertEnteredForegroundEvent() = Unit
        override fun sendAlertEnteredBackgroundEvent() = Unit
        override fun sendAlertStartedEvent() = Unit
        override fun sendAlertStoppedEvent() = Unit
        override fun notifyProcessed() = Unit
        override fun clearDirective() = Unit
    })

    @Test
    fun aStoppedAlertReleasesTheAudioFocus() {
        // FOCUS_RECEIVED after START_ALERT puts the alert into playing with focus held before the
        // stop arrives.
        handler.onEvent(Event.START_ALERT)
        handler.onEvent(Event.FOCUS_RECEIVED)
        handler.onEvent(Event.STOP_ALERT_COMMAND)
        assertEquals(false, handler.isProcessing())
        assertEquals(listOf("request", "release"), focus)
    }

    @Test
    fun anAlertExpiringWhilePlayingStopsAndReleasesTheAudioFocus() {
        handler.onEvent(Event.START_ALERT)
        handler.onEvent(Event.FOCUS_RECEIVED)
        // This time expiry ends the alert instead of a stop command.
        handler.onEvent(Event.ALERT_EXPIRED)
        assertEquals(true, playbackStopped)
        // Focus is released once, just as with the stop command.
        assertEquals(listOf("request", "release"), focus)
    }
}
