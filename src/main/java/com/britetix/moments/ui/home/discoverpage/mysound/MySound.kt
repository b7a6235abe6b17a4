/*
 * Defines a single, stateless discover card whose every property is a fixed value: string and
 * drawable resources, an outlined button that opens the My Sound screen, its priority slot, the
 * key it persists under, and a rule for coming back after dismissal. MySoundCardDataProvider
 * passes this same object to its subscriber, so any change here shows wherever the card is added
 * or removed.
 */
package com.britetix.moments.ui.home.discoverpage.mysound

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

object MySound : DiscoverCard(), Swipeable {
    override val title: StringWrapper = SingleStringWrapper(R.string.card_mysound_hdr)
    override val iconRes = R.drawable.ic_mysound_circle_icon
    override val buttonTextWrapper: SingleStringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_mysound_txt)
    override val buttonStyle: ButtonStyle
        get() = ButtonStyle.OUTLINED_PRIMARY
    override val onClickAction: OnClickAction
        get() = OnClickAction.OPEN_MY_SOUND_SCREEN
    override val cardStyle: CardStyle
        get() = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow = false

    /**
     * One allowed dismissal, matching the single entry in the reappearance list below.
     */
    override var maxDismissValue: Int? = 1
    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.MY_SOUND.priority
    }

    override val persistanceKey = "MY_SOUND"

    override fun reappearance(): Reappearance {
        // The list holds one value, 2 * 3 + 3 = 9.
        return TimeBasedReappearance(
            listOf(
                2 * 3 + 3
            )
        )
    }

    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
}
