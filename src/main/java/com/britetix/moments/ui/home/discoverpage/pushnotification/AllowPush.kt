/*
 * Defines a fixed discover card that asks the user to turn on notifications, with a solid button
 * that opens notification settings. Marked NOT_DEVICE_SPECIFIC, it is the same card whatever
 * headset is connected. AllowPushCardDataProvider uses these values and adds the card only while
 * notifications are off.
 */
package com.britetix.moments.ui.home.discoverpage.pushnotification

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.home.discoverpage.TimeBasedReappearance

object AllowPush : DiscoverCard(), Swipeable {
    override val title: StringWrapper = SingleStringWrapper(R.string.card_allow_push_notific_hdr)
    /**
     * Shares the PUSH_NOTIFICATION prefix with PushNotification keys, but those always add an
     * underscore and an id, so the two never produce the same key.
     */
    override val persistanceKey = "PUSH_NOTIFICATION"
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC
    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.PUSH_NOTIFICATION_PERMISSION.priority
    }

    override val onClickAction: OnClickAction
        get() = OnClickAction.OPEN_NOTIFICATION_SETTINGS
    override val iconRes = R.drawable.ic_bell_circle_icon

    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_allow_push_notific_txt)

    override fun reappearance(): Reappearance {
        // List(4) { 6 } yields [6, 6, 6, 6]: four entries, the same count as maxDismissValue
        // below.
        val reappearanceCycle = 6
        return TimeBasedReappearance(List(4) { reappearanceCycle })
    }
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_accept)
    override val buttonStyle: ButtonStyle
        get() = ButtonStyle.SOLID_PRIMARY
    override var maxDismissValue: Int? = 4

    override val cardStyle: CardStyle
        get() = CardStyle.FEATURE_NEEDING_FOCUS
    override val showRightArrow = false
}
