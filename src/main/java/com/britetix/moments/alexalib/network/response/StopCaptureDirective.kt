/*
 * Represents a directive that carries only header data. from reads the message id, name, namespace
 * and dialogRequestId from a ResponsePart, and mock builds one without any response.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * Stop capture directive.
 */
class StopCaptureDirective private constructor(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * The constructor is private, so from and mock are the only builders. from needs the directive
     * and header present but never reads the payload.
     */
    companion object {

        /**
         * Constructs instance of StopCaptureDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): StopCaptureDirective = StopCaptureDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.header!!.dialogRequestId
        )

        fun mock(): StopCaptureDirective =
            StopCaptureDirective(
                "",
                "",
                "",
                ""
            )
    }
}
