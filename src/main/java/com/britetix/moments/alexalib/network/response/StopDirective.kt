/*
 * A header-only directive that adds no fields to AlexaDirective. from builds it from a
 * ResponsePart, and mock builds it without one.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * Stop directive.
 */
class StopDirective private constructor(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * The private constructor leaves these factories as the only way to build one. A missing
     * directive or header throws NullPointerException, while the payload is not read.
     */
    companion object {

        /**
         * Constructs instance of StopDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): StopDirective = StopDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.header!!.dialogRequestId
        )

        fun mock(): StopDirective =
            StopDirective(
                "",
                "",
                "",
                ""
            )
    }
}
