/*
 * Holds a ClearQueue directive whose payload gives a clearBehavior string, to be compared with the
 * BEHAVIOR_ constants below. Unlike most directives here, its constructor is public.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

class ClearQueueDirective(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    val clearBehavior: String?
) : AlexaDirective(
    messageId,
    name,
    namespace,
    dialogRequestId
) {
    companion object {

        /**
         * Copies clearBehavior exactly as read; it is nullable, and a null value matches neither
         * constant.
         */
        fun from(response: ResponsePart): ClearQueueDirective {
            return ClearQueueDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload.clearBehavior
            )
        }

        fun mock(clearBehavior: String): ClearQueueDirective {
            return ClearQueueDirective(
                "",
                "",
                "",
                "",
                clearBehavior
            )
        }

        /**
         * These values match the clearBehavior strings sent in the directive payload, without a "BEHAVIOR_" prefix.
         */
        const val BEHAVIOR_CLEAR_ALL = "CLEAR_ALL"
        const val BEHAVIOR_CLEAR_ENQUEUED = "CLEAR_ENQUEUED"
    }
}
