/*
 * Gathers five context entries into one JSON array in fixed order: playback, notifications,
 * alerts, speaker, speech; each element is whatever that entry's toJSONObject returns.
 */
package com.britetix.moments.alexalib.network.request.context

import org.json.JSONArray

class AlexaContext(
    private val playbackState: PlaybackState,
    private val notificationState: NotificationState,
    private val alertsState: AlertsState,
    private val speakerState: SpeakerState,
    private val speechState: SpeechState
) {

    fun toJSON(): JSONArray {
        return JSONArray()
            .put(playbackState.toJSONObject())
            .put(notificationState.toJSONObject())
            .put(alertsState.toJSONObject())
            .put(speakerState.toJSONObject())
            .put(speechState.toJSONObject())
    }
}
