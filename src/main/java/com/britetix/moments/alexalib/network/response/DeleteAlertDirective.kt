/*
 * Holds a DeleteAlert directive, carrying the nullable token from the payload alongside the header
 * fields.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

class DeleteAlertDirective private constructor(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    val token: String?
) :
    AlexaDirective(messageId, name, namespace, dialogRequestId) {
    companion object {
        /**
         * The token is copied from payload.token unchanged; with a private constructor, this and
         * mock() are the only ways to create an instance.
         */
        fun from(response: ResponsePart): DeleteAlertDirective {
            return DeleteAlertDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload.token
            )
        }

        /**
         * Static for Java callers; all five arguments, the token included, are empty strings.
         */
        @JvmStatic
        fun mock(): DeleteAlertDirective {
            return DeleteAlertDirective(
                "",
                "",
                "",
                "",
                ""
            )
        }
    }
}
