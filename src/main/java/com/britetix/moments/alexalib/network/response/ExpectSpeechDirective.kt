/*
 * Holds an ExpectSpeech directive: a timeout in milliseconds and an optional Initiator from the
 * payload, next to the header fields.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart
import com.britetix.moments.alexalib.network.response.model.avs.Initiator

class ExpectSpeechDirective(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    val timeoutMillis: Long,
    val initiator: Initiator?
) :
    AlexaDirective(messageId, name, namespace, dialogRequestId) {
    companion object {
        /**
         * Renames payload.timeoutInMilliseconds to timeoutMillis without changing the unit, so
         * 8000 in the payload stays 8000 here; the initiator is passed through as read and may be
         * null.
         */
        fun from(response: ResponsePart): ExpectSpeechDirective {
            return ExpectSpeechDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload.timeoutInMilliseconds,
                response.jsonContent.directive.payload.initiator
            )
        }

        /**
         * Uses a zero timeout, no initiator and empty header strings; the constructor is public,
         * so callers can also build one directly.
         */
        fun mock(): ExpectSpeechDirective {
            return ExpectSpeechDirective(
                "",
                "",
                "",
                "",
                0,
                null
            )
        }
    }
}
