/*
 * Builds a speech recognition event whose body streams recorder audio while the request is being
 * written. build writes metadata as AlexaEvent does, adds the dialog id to the header, then adds a
 * second part that reads from the AudioRecord. If the recorder is not recording when OkHttp writes
 * that part, the audio part is empty; stopping the recorder ends the upload.
 */
package com.britetix.moments.alexalib.network.request

import android.media.AudioRecord
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import com.britetix.moments.alexalib.network.response.model.avs.Initiator
import com.britetix.moments.alexalib.network.util.AlexaUtils
import com.britetix.moments.alexalib.util.loge
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Request
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

class RecognizeEvent : AlexaEvent {

    private val dialogId: String

    private val recorder: AudioRecord

    private val initiator: Initiator?

    override var context: AlexaContext? = null

    override fun getNameSpace(): String {
        return NS_SPEECH_RECOGNIZER
    }

    override fun getEventName(): String {
        return N_RECOGNIZE
    }

    /**
     * With no initiator, a TAP initiator with an empty payload is sent; otherwise the initiator's
     * value is used as it is.
     */
    @Throws(JSONException::class)
    override fun getPayload(): JSONObject =
        JSONObject()
            .put("profile", PROFILE)
            .put("format", FORMAT)
            .put(
                "initiator",
                if (initiator != null) initiator.value else JSONObject()
                    .put("type", INITIATOR_TYPE)
                        .put(
                            "payload", JSONObject()
                        )
            )

    constructor(dialogId: String, recorder: AudioRecord, initiator: Initiator?, context: AlexaContext?) : super("/events") {
        this.dialogId = dialogId
        this.initiator = initiator
        this.context = context
        this.recorder = recorder
    }

    /**
     * Replaces the base build entirely and adds no authorization header, so the only one is
     * whatever setAccessToken added.
     */
    override fun build(): Request {
        val json = JSONObject()
        try {
            if (context != null) {
                json.put("context", context!!.toJSON())
            }
            json.put(
                "event",
                JSONObject()
                    .put(
                        "header",
                        JSONObject()
                            .put("namespace", getNameSpace())
                            .put("name", getEventName())
                            .put(
                                "messageId",
                                AlexaUtils.generateRandomId()
                            )
                            .put(
                                "dialogRequestId",
                                dialogId
                            )
                    )
                    .put("payload", getPayload())
            )
        } catch (e: JSONException) {
            // The error is logged, and the metadata part carries whatever json held so far.
            loge(
                this,
                "Failed to build directive",
                e
            )
        }

        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("metadata", "metadata", json.toString().toRequestBody("application/json".toMediaType()))
            .addFormDataPart("audio", "audio", object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "application/octet-stream".toMediaType()
                }

                // Streams recorded audio for as long as the recorder keeps recording
                override fun writeTo(sink: BufferedSink) {
                    // writeTo blocks the sending thread until recording stops; contentLength keeps
                    // its default of -1, so the body length is not known in advance.
                    val data = ByteArray(BUFFER_SIZE)
                    var read: Int

                    while (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        read = recorder.read(data, 0, BUFFER_SIZE)
                        // A negative count is an AudioRecord error code and ends the stream; a
                        // zero count writes nothing and the loop checks the state again.
                        if (read < 0) {
                            break
                        }
                        sink.write(data, 0, read)
                    }
                }
            })
            .build()
        return builder.post(requestBody).build()
    }

    companion object {
        private const val PROFILE = "NEAR_FIELD"
        private const val FORMAT = "AUDIO_L16_RATE_16000_CHANNELS_1"
        private const val INITIATOR_TYPE = "TAP"
        /**
         * 320 bytes is 160 samples of 16-bit audio, which is 10 ms per read at the 16000 Hz mono
         * rate that FORMAT declares.
         */
        private const val BUFFER_SIZE = 320
    }
}
