/*
 * Builds the JSON metadata that event requests share and posts it as a multipart form body.
 * Subclasses supply the namespace, event name and payload through the three abstract methods.
 * build puts these, with the optional context, into {context, event: {header, payload}}, wraps
 * that in one "metadata" part and posts it on the builder inherited from AlexaRequest. The
 * constructor fixes the URL; the subclass methods are read only when build runs.
 */
package com.britetix.moments.alexalib.network.request

import com.britetix.moments.alexalib.network.request.context.AlexaContext
import com.britetix.moments.alexalib.network.util.AlexaUtils
import com.britetix.moments.alexalib.util.log
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Request
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Abstract class for events.
 */
abstract class AlexaEvent : AlexaRequest {

    abstract fun getNameSpace(): String

    abstract fun getEventName(): String

    @Throws(JSONException::class)
    abstract fun getPayload(): JSONObject

    private val accessToken: String
        get() = ""

    /**
     * A getter, not a stored value: every read calls AlexaUtils.generateRandomId again, so two
     * reads on one event are two separate calls.
     */
    val messageId: String
        get() = AlexaUtils.generateRandomId()

    constructor(path: String) : super(path)

    constructor(path: String, context: AlexaContext) : super(path, context)

    /**
     * The builder is mutable and kept across calls, and addHeader appends rather than replaces, so
     * calling build twice on one event adds a second authorization header.
     */
    override fun build(): Request {
        builder.addHeader(
            "authorization",
            "Bearer $accessToken"
        )

        val json = JSONObject()
        try {
            // The context key is written only when a context was passed to the constructor.
            context?.let { json.put("context", it.toJSON()) }
            // put evaluates its arguments first, so if getPayload throws JSONException the whole
            // event object is never added.
            json.put(
                "event",
                JSONObject()
                    .put(
                        "header",
                        JSONObject().put("namespace", getNameSpace())
                            .put("name", getEventName())
                            .put("messageId", messageId)
                    )
                    .put("payload", getPayload())
            )
        } catch (e: JSONException) {
            // The error is only logged; build goes on and posts whatever json holds so far, which
            // may be just the context or an empty object.
            log(
                this,
                "Failed to build directive" + e.message
            )
        }

        // Multipart form body with a single JSON metadata part
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "metadata", null,
                json.toString().toRequestBody("application/json".toMediaType())
            )
            .build()
        builder.post(requestBody)
        return builder.build()
    }

    /**
     * Namespace (NS_) and event name (N_) strings that subclasses return from getNameSpace and
     * getEventName; AlertEvent uses NS_ALERTTS.
     */
    companion object {
        const val NS_ALERTTS: String = "Alerts"
        const val NS_AUDIO_PLAYER: String = "AudioPlayer"
        const val NS_SETTINGS: String = "Settings"
        const val NS_SPEAKER: String = "Speaker"
        const val NS_SPEECH_RECOGNIZER: String = "SpeechRecognizer"
        const val NS_SPEECH_SYNTHESIZER: String = "SpeechSynthesizer"

        const val N_ALERT_ENTERED_BACKGROUND: String = "AlertEnteredBackground"
        const val N_ALERT_ENTERED_FOREGROUND: String = "AlertEnteredForeground"
        const val N_ALERT_STARTED: String = "AlertStarted"
        const val N_ALERT_STOPPED: String = "AlertStopped"
        const val N_DELETE_ALERT_FAILED: String = "DeleteAlertFailed"
        const val N_DELETE_ALERT_SUCCEEDED: String = "DeleteAlertSucceeded"
        const val N_EXPECT_SPEECH_TIMED_OUT: String = "ExpectSpeechTimedOut"
        const val N_PLAYBACK_FAILED: String = "PlaybackFailed"
        const val N_PLAYBACK_FINISHED: String = "PlaybackFinished"
        const val N_PLAYBACK_NEARLY_FINISHED: String = "PlaybackNearlyFinished"
        const val N_PLAYBACK_PAUSED: String = "PlaybackPaused"
        const val N_PLAYBACK_QUEUE_CLEARED: String = "PlaybackQueueCleared"
        const val N_PLAYBACK_REPORT_DELAY_ELAPSED: String =
            "ProgressReportDelayElapsed"
        const val N_PLAYBACK_REPORT_INTERVAL_ELAPSED: String =
            "ProgressReportIntervalElapsed"
        const val N_PLAYBACK_RESUMED: String = "PlaybackResumed"
        const val N_PLAYBACK_STARTED: String = "PlaybackStarted"
        const val N_PLAYBACK_STOPPED: String = "PlaybackStopped"
        const val N_PLAYBACK_STUTTER_FINISHED: String = "PlaybackStutterFinished"
        const val N_PLAYBACK_STUTTER_STARTED: String = "PlaybackStutterStarted"
        const val N_RECOGNIZE: String = "Recognize"
        const val N_SETTINGS_UPDATED: String = "SettingsUpdated"
        const val N_SET_ALERT_FAILED: String = "SetAlertFailedEvent"
        const val N_SET_ALERT_SUCCEEDED: String = "SetAlertSucceeded"
        const val N_SPEECH_FINISHED: String = "SpeechFinished"
        const val N_SPEECH_STARTED: String = "SpeechStarted"
        const val N_VOLUME_CHANGED: String = "VolumeChanged"
    }
}
