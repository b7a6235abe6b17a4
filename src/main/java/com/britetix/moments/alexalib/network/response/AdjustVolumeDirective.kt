/*
 * Holds an AdjustVolume directive: the header fields plus a Long volume read from the parsed
 * response part.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart

/**
 * The constructor is private, so from() is the only way to build one.
 */
class AdjustVolumeDirective private constructor(
    messageId: String,
    name: String,
    namespace: String,
    dialogRequestId: String?,
    val volume: Long
) :
    AlexaDirective(messageId, name, namespace, dialogRequestId) {
    companion object {
        /**
         * Reads every value from response.jsonContent.directive; the volume is copied from
         * payload.volume unchanged.
         */
        fun from(response: ResponsePart): AdjustVolumeDirective {
            return AdjustVolumeDirective(
                response.jsonContent.directive.header.messageId,
                response.jsonContent.directive.header.name,
                response.jsonContent.directive.header.namespace,
                response.jsonContent.directive.header.dialogRequestId,
                response.jsonContent.directive.payload.volume
            )
        }
    }
}
