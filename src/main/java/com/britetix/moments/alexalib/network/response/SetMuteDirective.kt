/*
 * Holds the mute flag of a SetMute directive. from reads the header fields and the payload's mute
 * value from a ResponsePart, and the flag is exposed only through shouldMute.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * SetMute directive.
 */
class SetMuteDirective(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?,
    private val mute: Boolean
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * Returns the flag exactly as read from the payload, so true means mute.
     */
    fun shouldMute(): Boolean {
        return mute
    }

    /**
     * from throws NullPointerException when the directive, header or payload is absent.
     */
    companion object {

        /**
         * Constructs instance of SetMuteDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): SetMuteDirective = SetMuteDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.header!!.dialogRequestId,
            response.jsonContent.directive!!.payload!!.mute
        )
    }
}
