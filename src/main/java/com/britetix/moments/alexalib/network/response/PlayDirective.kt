/*
 * Holds an audio Play directive, keeping the whole DirectivePayload private and exposing stream
 * details through computed properties. Each getter walks payload.audioItem.stream with safe calls
 * on every access, so a missing audioItem, stream or progressReport gives null instead of
 * throwing. Raw audio bytes from the response part are carried separately in audio.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart
import com.britetix.moments.alexalib.network.response.model.avs.DirectivePayload

class PlayDirective(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    private val payload: DirectivePayload,
    val audio: ByteArray?
) : AlexaDirective(messageId, name, namespace, dialogRequestId) {

    val token: String? get() {
        return payload.audioItem?.stream?.token
    }

    val audioItemId: String? get() {
        return payload.audioItem?.audioItemId
    }

    val startOffset: Long? get() {
        return payload.audioItem?.stream?.offsetInMilliseconds
    }

    val playBehavior: String? get() {
        return payload.playBehavior
    }

    val progressReportDelay: Long? get() {
        return payload.audioItem?.stream?.progressReport?.delayInMilliseconds
    }

    val progressReportInterval: Long? get() {
        return payload.audioItem?.stream?.progressReport?.intervalInMilliseconds
    }

    /**
     * True only when a progressReport exists and its delay is not 0L: a delay of 5000 gives true,
     * 0 gives false, and a missing audioItem gives false because the first check fails.
     */
    fun shouldSendDelayProgressReport(): Boolean {
        return payload.audioItem?.stream?.progressReport != null &&
            payload.audioItem?.stream?.progressReport?.delayInMilliseconds != 0L
    }

    /**
     * The same rule applies to the interval: an interval of 0L turns off the interval report even
     * when a progressReport is present.
     */
    fun shouldSendIntervalProgressReport(): Boolean {
        return payload.audioItem?.stream?.progressReport != null &&
            payload.audioItem?.stream?.progressReport?.intervalInMilliseconds != 0L
    }

    val url: String? get() {
        return payload.audioItem?.stream?.url
    }

    companion object {
        /**
         * The audio comes from response.audio, beside the JSON, not from the directive payload.
         */
        fun from(response: ResponsePart): PlayDirective {
            return PlayDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload,
                response.audio
            )
        }

        /**
         * Passes the behavior to DirectivePayload.mock and attaches an empty byte array, not null,
         * as the audio.
         */
        fun mock(behavior: String) = PlayDirective(
            "",
            "",
            "",
            "",
            DirectivePayload.mock(behavior),
            byteArrayOf()
        )

        /**
         * Values without a prefix, compared against playBehavior.
         */
        const val BEHAVIOR_REPLACE_ALL = "REPLACE_ALL"
        const val BEHAVIOR_REPLACE_ENQUEUED = "REPLACE_ENQUEUED"
        const val BEHAVIOR_ENQUEUE = "ENQUEUE"
    }
}
