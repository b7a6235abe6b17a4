/*
 * Holds one push notification as a discover card, with a Gson serialized name on each field for
 * JSON reading and writing. The second constructor copies a received push message into it.
 */
package com.britetix.moments.data.local.room

import com.google.gson.annotations.SerializedName
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.pushnotification.FlurryFeatureType

class PushNotificationDiscoverCardEntity(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("body")
    var body: String,
    @SerializedName("action")
    var action: String?,
    @SerializedName("pid")
    var pid: String?,
    @SerializedName("featureType")
    var featureTypeString: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("imgUrl")
    var imgUrl: String?
) {
    // Resolved from the feature type string on each read; it has no field of its own for Gson
    val featureType: FlurryFeatureType get() = FlurryFeatureType.from(featureTypeString)

    /**
     * Copies every field of the message across, with the id fixed at 0 whatever the message holds.
     */
    constructor(message: FirebaseMessagingService.PushMessage) : this(
        id = 0,
        title = message.title,
        body = message.body,
        action = message.action,
        pid = message.pid,
        featureTypeString = message.featureType,
        url = message.url,
        imgUrl = message.imgUrl
    )
}
