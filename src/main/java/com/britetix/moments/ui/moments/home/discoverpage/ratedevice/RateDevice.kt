/*
 * Defines the discover-page card that invites the user to rate their headset. Fixed properties
 * give the card's title, icon, button style, persistence key and click action. The button text is
 * built on each read. The three functions supply its priority, its reappearance rule and its
 * model-specific scope.
 */
package com.britetix.moments.ui.moments.home.discoverpage.ratedevice

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable
import com.britetix.moments.ui.moments.home.discoverpage.TimeBasedReappearance

object RateDevice : DiscoverCard(), Swipeable {

    override val title = SingleStringWrapper(R.string.card_your_opinion_matters)
    override val iconRes = R.drawable.rate_icon
    /**
     * This is a getter, not a stored value, so each read builds the text again from the
     * last-connected headset, instead of fixing it when the object is first created.
     */
    override val buttonTextWrapper get() = SingleStringWrapper(
        R.string.device_details_rate_device,
        HeadsetPreferences(MomentsApp.context).let {
            // Looks up the display name for the stored last-connected headset id. That name is
            // passed as an argument to the rate-device string.
            it.getNameById(it.lastConnectedHeadsetId)
        }
    )
    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val descriptionTextWrapper: StringWrapper? = null
    override val descriptionRes2: Int? = null
    override val persistanceKey = "RATE_DEVICE"
    override val onClickAction = OnClickAction.OPEN_RATE_DEVICE_SCREEN

    override fun priority() = DiscoverPageItem.CardPriority.RATE_YOUR.priority
    /**
     * Passes a single interval, 8, to the time-based reappearance rule. The unit is interpreted by
     * that class.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
    /**
     * Marks the card as specific to a device model, not shown for every headset.
     */
    override fun deviceSpecific() = DeviceSpecific.DEVICE_MODEL_SPECIFIC
}
