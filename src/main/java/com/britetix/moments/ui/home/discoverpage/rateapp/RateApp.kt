/*
 * Defines the rate-the-app discover card as one shared object that can be swiped away. It has an
 * outlined primary button, no right arrow and a fixed description, and it is marked as not
 * specific to any device. Its dismissal limit, persistence key and reappearance schedule come
 * through the Swipeable members and reappearance().
 */
package com.britetix.moments.ui.home.discoverpage.rateapp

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


object RateApp : DiscoverCard(), Swipeable {
    /**
     * This is a var on an object, so a change is seen by every user of RateApp for the life of the
     * process.
     */
    override var maxDismissValue: Int? = 1
    override val persistanceKey: String = "RATE_APP"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_rate_app)
    override val iconRes: Int = R.drawable.ic_thumbs_up_circle_icon
    override val buttonTextWrapper: SingleStringWrapper = SingleStringWrapper(R.string.rate_this_app_btn)
    override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_rate_app_txt)
    override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val onClickAction: OnClickAction = OnClickAction.OPEN_RATE_APP_SCREEN
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow: Boolean = false
    override fun deviceSpecific(): DeviceSpecific {
        return DeviceSpecific.NOT_DEVICE_SPECIFIC
    }
    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.RATE_APP.priority
    }
    override fun reappearance(): Reappearance {
        // A schedule list with a single entry, the same value RateDevice uses.
        return TimeBasedReappearance(listOf(8))
    }
}
