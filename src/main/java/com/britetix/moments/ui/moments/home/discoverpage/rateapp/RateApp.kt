/*
 * Defines the rate-app discover card as one shared object: its title, icon, outlined button with
 * the rate text, an action that opens the rating screen, and no description text. It is not device
 * specific, so its provider checks timing without a device. Unlike the quick start guide, all its
 * properties are val.
 */
package com.britetix.moments.ui.moments.home.discoverpage.rateapp

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable
import com.britetix.moments.ui.moments.home.discoverpage.TimeBasedReappearance

object RateApp : DiscoverCard(), Swipeable {

    override val persistanceKey: String = "RATE_APP"
    /**
     * Returns a non-null Reappearance, which is narrower than the nullable type the quick start
     * guide declares.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
    override fun priority() = DiscoverPageItem.CardPriority.RATE_APP.priority
    override val title: StringWrapper = SingleStringWrapper(R.string.card_rate_app)

    override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY
    override val onClickAction: OnClickAction? = OnClickAction.OPEN_RATE_APP_SCREEN
    override fun deviceSpecific() = DeviceSpecific.NOT_DEVICE_SPECIFIC

    override val iconRes: Int? = R.drawable.rate_this_app
    override val descriptionRes2: Int? = null
    override val descriptionTextWrapper: StringWrapper? = null
    override val buttonTextWrapper: SingleStringWrapper = SingleStringWrapper(R.string.rate_this_app)
}
