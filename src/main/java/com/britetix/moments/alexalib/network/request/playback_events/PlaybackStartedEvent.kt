/*
 * Reports PlaybackStarted, carrying the token and offset handed in by the caller.
 */
package com.britetix.moments.alexalib.network.request.playback_events

class PlaybackStartedEvent(token: String?, offsetInMilliseconds: Long) :
    PlaybackEvent(token, offsetInMilliseconds) {
    override fun getEventName(): String {
        return "PlaybackStarted"
    }

}
