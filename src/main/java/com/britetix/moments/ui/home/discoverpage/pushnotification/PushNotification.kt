/*
 * Wraps one stored push-notification entity as a discover card. The id, title, body, feature type
 * and image URL are read from the entity once, at construction, and every other property is a
 * fixed value.
 */
package com.britetix.moments.ui.home.discoverpage.pushnotification

import com.britetix.moments.R
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.PushDiscoverCard
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.pushnotification.FlurryFeatureType

/*
* Dynamic card, converts a push notification entity into a discover card
 */
class PushNotification(entity: PushNotificationDiscoverCardEntity) : PushDiscoverCard(), Swipeable {
    override val id: Int = entity.id
    override val title: String = entity.title
    override val description: String = entity.body
    override val featureType: FlurryFeatureType = entity.featureType
    override val imgUrl = entity.imgUrl
    /**
     * Null here and from reappearance(), unlike the fixed cards, which set a dismissal count and a
     * time-based reappearance.
     */
    override var maxDismissValue: Int? = null
    override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_PRIMARY
    override fun priority(): Int = DiscoverPageItem.CardPriority.PUSH_NOTIFICATION.priority
    /**
     * Keyed per entity, so entity 42 gets the key PUSH_NOTIFICATION_42 and each notification card
     * keeps its own state.
     */
    override val persistanceKey = "PUSH_NOTIFICATION_$id"
    override val buttonTextWrapper: SingleStringWrapper = SingleStringWrapper(R.string.card_dcc_btn_show_me)
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
    override fun reappearance(): Reappearance? = null
}
