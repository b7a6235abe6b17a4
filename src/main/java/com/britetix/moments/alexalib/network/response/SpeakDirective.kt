/*
 * Wraps speech to be played. from combines the JSON header, the payload's url and token, and the
 * audio bytes carried on the ResponsePart itself rather than in the JSON.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * Speak directive.
 */
class SpeakDirective private constructor(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?,
    val url: String?,
    val audio: ByteArray?,
    val token: String?
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * The constructor is private, so these factories are the only builders. from throws
     * NullPointerException if the directive, header or payload is missing, while url, audio and
     * token may each be null.
     */
    companion object {

        /**
         * Constructs instance of SpeakDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): SpeakDirective = SpeakDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.header!!.dialogRequestId,
            response.jsonContent.directive!!.payload!!.url,
            response.audio,
            response.jsonContent.directive!!.payload!!.token
        )
        /**
         * Gives an empty audio array rather than null.
         */
        fun mock(): SpeakDirective =
            SpeakDirective(
                "",
                "",
                "",
                "",
                "",
                byteArrayOf(),
                ""
            )
    }
}
