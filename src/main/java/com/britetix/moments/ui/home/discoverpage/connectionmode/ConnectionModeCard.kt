/*
 * Describes the Discover page card that points users to the Bluetooth connection mode screen. It
 * is built field for field like AlexaWakewordCard. It differs only in its key, strings, icon,
 * click action, priority and reappearance value.
 */
package com.britetix.moments.ui.home.discoverpage.connectionmode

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

object ConnectionModeCard : DiscoverCard(), Swipeable {
    override val showRightArrow: Boolean = false
    /**
     * Distinct from AlexaWakewordCard's ALEXA_WAKEWORD key.
     */
    override val persistanceKey = "CONNECTION_MODE"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_bt_connection_mode_hdr)
    override val iconRes = R.drawable.ic_bluetooth_connection_circle_icon
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_bt_connection_mode_txt)
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    /**
     * Declared var with an explicit type, so on this shared object any reassignment affects every
     * reader.
     */
    override var onClickAction: OnClickAction = OnClickAction.OPEN_CONNECTION_MODE
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override var maxDismissValue: Int? = 1
    /**
     * Priority is taken from the CONNECTION_MODE entry of DiscoverPageItem.CardPriority rather
     * than a literal.
     */
    override fun priority() = DiscoverPageItem.CardPriority.CONNECTION_MODE.priority

    /**
     * A one-element list holding 8, against 24 for the Alexa card.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))

    override fun deviceSpecific() =
        DeviceSpecific.DEVICE_ID_SPECIFIC
}
