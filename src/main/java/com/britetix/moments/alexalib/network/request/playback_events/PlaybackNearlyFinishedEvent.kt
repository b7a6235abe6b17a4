package com.britetix.moments.alexalib.network.request.playback_events

/**
 * Only the event name differs. The token and offset payload is inherited.
 */
class PlaybackNearlyFinishedEvent(playToken: String?, offsetInMillis: Long) :
    PlaybackEvent(playToken, offsetInMillis) {
    override fun getEventName(): String {
        return "PlaybackNearlyFinished"
    }
}
