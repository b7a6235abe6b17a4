/*
 * Defines the wind noise reduction card for the discover page as a singleton object, so every
 * provider and repository call refers to the same instance. It supplies the card's fixed header,
 * text, icon, outlined button and wind mode click action. It also marks itself swipeable and
 * device ID specific, and takes its priority from the WIND_MODE entry of CardPriority.
 */
package com.britetix.moments.ui.home.discoverpage.windmode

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

object WindModeCard : DiscoverCard(), Swipeable {

    override val showRightArrow = false
    override val persistanceKey = "WIND_MODE"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_wind_noise_reduction_hdr)
    override val iconRes: Int? = R.drawable.ic_wind_tab_icon
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.card_wind_noise_reduction_txt)
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle = ButtonStyle.OUTLINED_SECONDARY
    override var onClickAction: OnClickAction = OnClickAction.OPEN_WIND_MODE
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override fun deviceSpecific() = DeviceSpecific.DEVICE_ID_SPECIFIC

    override fun priority() = DiscoverPageItem.CardPriority.WIND_MODE.priority

    /**
     * One dismissal is allowed, and reappearance() pairs this with a time-based reappearance built
     * from a one-entry list.
     */
    override var maxDismissValue: Int? = 1
    override fun reappearance(): Reappearance = TimeBasedReappearance(
        listOf(8)
    )
}
