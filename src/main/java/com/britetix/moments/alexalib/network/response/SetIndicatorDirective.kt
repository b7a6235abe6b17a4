/*
 * Describes whether to keep a visual indicator and whether to play an audio one, plus an optional
 * asset. The constructor turns the payload's Asset into a NotificationAsset holding its id and
 * url, and from fills every field from a ResponsePart.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.network.response.model.ResponsePart
import com.britetix.moments.alexalib.network.response.model.avs.Asset

class SetIndicatorDirective(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?,
    val persistVisualIndicator: Boolean,
    val playAudioIndicator: Boolean,
    asset: Asset?
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId) {

    /**
     * Null when the payload had no asset.
     */
    val asset = parseAvsAsset(asset)

    private fun parseAvsAsset(avsAsset: Asset?): NotificationAsset? {
        return if (avsAsset != null) {
            NotificationAsset(avsAsset.assetId, avsAsset.url)
        } else {
            null
        }
    }

    /**
     * The setters are internal, so only code in this module can change the id or url after
     * construction.
     */
    inner class NotificationAsset(assetId: String, url: String) {
        var assetId: String = assetId
            internal set
        var url: String = url
            internal set
    }

    companion object {

        /**
         * Fails with NullPointerException if the directive, header or payload is missing.
         */
        fun from(response: ResponsePart): SetIndicatorDirective =
            SetIndicatorDirective(response.jsonContent.directive!!.header!!.messageId,
                response.jsonContent.directive!!.header!!.name,
                response.jsonContent.directive!!.header!!.namespace,
                response.jsonContent.directive!!.header!!.dialogRequestId,
                response.jsonContent.directive!!.payload!!.persistVisualIndicator,
                response.jsonContent.directive!!.payload!!.playAudioIndicator,
                response.jsonContent.directive!!.payload!!.asset
            )

        /**
         * Both indicator flags are true and no asset is attached.
         */
        @JvmStatic
        fun mock(): SetIndicatorDirective =
            SetIndicatorDirective("",
                "",
                "",
                "",
                true,
                true,
                null
            )
    }
}
