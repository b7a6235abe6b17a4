/*
 * Models an alert-scheduling directive. The companion's from reads header and payload fields out
 * of a ResponsePart and passes them to the constructor, which maps the type string to a Type and
 * copies the raw assets into AlertAsset objects. Callers then get the play order through
 * sortedAssets, the background sound through getBackgroundAlertAssetUrl and the repeat count
 * through getLoopCount. The first two look up assets by id in that copied list. mock builds an
 * instance from only a date and a type string.
 */
package com.britetix.moments.alexalib.network.response

import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.network.response.model.ResponsePart
import com.britetix.moments.alexalib.network.response.model.avs.Asset
import java.io.Serializable
import java.util.Date

/**
 * SetAlert directive.
 */
class SetAlertDirective(
    messageId: String,
    name: String,
    nameSpace: String,
    dialogRequestId: String?,
    val token: String?,
    type: String,
    val scheduledTime: String,
    assets: List<Asset>?,
    private val assetPlayOrder: List<String>?,
    private val backgroundAlertAsset: String?,
    private val loopCount: Long?,
    val loopPauseInMilliSeconds: Long
) : AlexaDirective(messageId, name, nameSpace, dialogRequestId), Serializable {

    /**
     * Unrecognised strings fall back to ALARM, and matching is case-sensitive, so "timer" becomes
     * ALARM while "TIMER" becomes TIMER.
     */
    val type: Type = Type.fromString(type)

    private val assets: List<AlertAsset>? = parseAvsAssets(assets)

    /**
     * Copies each Asset's id and url in the same order; a null list stays null and an empty list
     * gives an empty list.
     */
    private fun parseAvsAssets(avsAssets: List<Asset>?): List<AlertAsset>? {
        return if (avsAssets != null) {
            val parsedAssets = mutableListOf<AlertAsset>()
            for (avsAsset in avsAssets) {
                parsedAssets.add(
                    AlertAsset(avsAsset.assetId, avsAsset.url)
                )
            }
            parsedAssets
        } else {
            null
        }
    }

    enum class Type(private val alertType: String) {
        TIMER("TIMER"),
        ALARM("ALARM"),
        REMINDER("REMINDER");

        companion object {
            fun fromString(type: String) = values().find { it.alertType == type } ?: ALARM
        }
    }

    /**
     * An asset contains the asset ID & URl.
     */
    inner class AlertAsset(internal var assetId: String, url: String) : Serializable {
        var url: String = url
            internal set
    }

    /**
     * Returns the url of the first asset whose id equals backgroundAlertAsset, or null when either
     * field is null or no id matches.
     */
    fun getBackgroundAlertAssetUrl(): String? {
        if (backgroundAlertAsset != null && assets != null) {
            for (asset in assets) {
                if (asset.assetId == backgroundAlertAsset) {
                    return asset.url
                }
            }
        }
        return null
    }

    fun getLoopCount(): Long {
        // A missing loop count is reported as 0.
        return this.loopCount ?: 0
    }

    val sortedAssets: List<AlertAsset>
        /**
         * Get sorted alert assets.
         *
         * @return list of assets in play order
         */
        get() {
            // Built fresh on every read. For each id in assetPlayOrder it appends every asset with
            // that id, so the order ["b","a","b"] over assets a and b gives b, a, b. Ids with no
            // asset are skipped, and the list is empty if either source is null.
            val sortedAssets: MutableList<AlertAsset> = ArrayList()
            if (assets != null && assetPlayOrder != null) {
                for (orderItem in assetPlayOrder) {
                    for (asset in assets) {
                        if (orderItem == asset.assetId) {
                            sortedAssets.add(asset)
                        }
                    }
                }
            }
            return sortedAssets
        }

    companion object {

        /**
         * Throws NullPointerException if the directive, header or payload is missing, or if the
         * payload's type or scheduledTime is null.
         */
        fun from(response: ResponsePart): SetAlertDirective =
            SetAlertDirective(
                response.jsonContent.directive!!.header!!.messageId,
                response.jsonContent.directive!!.header!!.name,
                response.jsonContent.directive!!.header!!.namespace,
                response.jsonContent.directive!!.header!!.dialogRequestId,
                response.jsonContent.directive!!.payload!!.token,
                response.jsonContent.directive!!.payload!!.type!!,
                response.jsonContent.directive!!.payload!!.scheduledTime!!,
                response.jsonContent.directive!!.payload!!.assets,
                response.jsonContent.directive!!.payload!!.assetPlayOrder,
                response.jsonContent.directive!!.payload!!.backgroundAlertAsset,
                response.jsonContent.directive!!.payload!!.loopCount,
                response.jsonContent.directive!!.payload!!.loopPauseInMilliSeconds
            )

        const val EXPIRY_TIME = 1800000

        /**
         * The date becomes scheduledTime through AlertUtils.dateToString, and alertType goes
         * through Type.fromString, so an unknown type yields ALARM.
         */
        @JvmStatic
        fun mock(alertTime: Date, alertType: String): SetAlertDirective =
            SetAlertDirective(
                "",
                "",
                "",
                "",
                "",
                alertType,
                AlertUtils.dateToString(alertTime),
                emptyList<Asset>(),
                emptyList<String>(),
                "",
                0L,
                0L
            )
    }
}
