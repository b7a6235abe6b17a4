/*
 * Carries an endpoint value from a directive payload. from copies three header fields and the
 * payload's endpoint, and the superclass always receives a null dialogRequestId.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

class SetEndpointDirective(
    messageId: String,
    name: String,
    nameSpace: String,
    val endpoint: String?
) : AlexaDirective(messageId, name, nameSpace, null) {

    /**
     * from throws NullPointerException when the directive, header or payload is absent, while a
     * null endpoint is kept as null.
     */
    companion object {

        /**
         * Constructs instance of SetEndpointDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): SetEndpointDirective = SetEndpointDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.payload!!.endpoint
        )
    }
}
