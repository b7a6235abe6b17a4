/*
 * Defines the smart button discover card as one shared object that supplies its text, icon,
 * button, click action, priority, device scoping and reappearance rule.
 * SmartButtonCardDataProvider passes this instance to its subscriber when adding or removing it.
 */
package com.britetix.moments.ui.home.discoverpage.smartbutton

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

object SmartButtonCard : DiscoverCard(), Swipeable {

    override val persistanceKey = "SMART_BUTTON"

    override val title: StringWrapper = SingleStringWrapper(R.string.card_smart_btn_hdr)
    override val iconRes = R.drawable.ic_smart_button_circle_icon
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_smart_btn_txt)
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    /**
     * Declared var, so the click action can be reassigned while the app runs, whereas SealTest's
     * is fixed.
     */
    override var onClickAction: OnClickAction = OnClickAction.OPEN_SMART_BUTTON
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow = false

    /**
     * Starts at 1 and, being var, can be changed while the app runs.
     */
    override var maxDismissValue: Int? = 1

    override fun priority() = DiscoverPageItem.CardPriority.SMART_BUTTON.priority

    /**
     * Builds a new TimeBasedReappearance from a one-element list on each call, the same list
     * SealTest uses.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))

    override fun deviceSpecific() = DeviceSpecific.DEVICE_ID_SPECIFIC
}
