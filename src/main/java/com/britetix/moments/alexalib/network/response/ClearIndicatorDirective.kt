/*
 * Holds a ClearIndicator directive, which carries only header fields and no payload values.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * Private constructor: instances come only from from() or mock().
 */
class ClearIndicatorDirective private constructor(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?
) :
    AlexaDirective(messageId, name, namespace, dialogRequestId) {
    companion object {
        fun from(response: ResponsePart): ClearIndicatorDirective {
            return ClearIndicatorDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId
            )
        }

        /**
         * JvmStatic lets Java callers write ClearIndicatorDirective.mock() without going through
         * Companion; every field, dialogRequestId included, is an empty string.
         */
        @JvmStatic
        fun mock(): ClearIndicatorDirective {
            return ClearIndicatorDirective(
                "",
                "",
                "",
                ""
            )
        }
    }
}
