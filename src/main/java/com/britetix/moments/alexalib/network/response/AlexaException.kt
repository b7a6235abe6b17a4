/*
 * Holds an Exception directive: the usual header fields plus a nullable code and description taken
 * from the payload.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

class AlexaException(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    val code: String?,
    val description: String?
) :
    AlexaDirective(messageId, name, namespace, dialogRequestId) {
    companion object {
        /**
         * Declared to return AlexaDirective, so callers must cast to AlexaException to reach code
         * and description; both are nullable and passed through as read.
         */
        fun from(response: ResponsePart): AlexaDirective {
            return AlexaException(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload.code,
                response.jsonContent.directive.payload.description
            )
        }
    }
}
