/*
 * Carries a volume level from a SetVolume directive. from copies the header fields and the
 * payload's volume out of a ResponsePart into the constructor.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * SetVolume directive.
 */
class SetVolumeDirective(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?,
    val volume: Long
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * The volume is passed on unchanged with no range check here, and a missing directive, header
     * or payload throws NullPointerException.
     */
    companion object {

        /**
         * Constructs instance of SetVolumeDirective
         *
         * @param response response part that contains payload for this directive
         */
        fun from(response: ResponsePart): SetVolumeDirective = SetVolumeDirective(
            response.jsonContent.directive!!.header!!.messageId,
            response.jsonContent.directive!!.header!!.name,
            response.jsonContent.directive!!.header!!.namespace,
            response.jsonContent.directive!!.header!!.dialogRequestId,
            response.jsonContent.directive!!.payload!!.volume
        )
    }
}
