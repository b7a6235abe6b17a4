/*
 * Defines the seal test discover card as one shared object that supplies its text, icon, button,
 * click action, priority, device scoping and reappearance rule. SealTestCardDataProvider passes
 * this same instance to its subscriber when adding or removing the card.
 */
package com.britetix.moments.ui.home.discoverpage.sealtest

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

/**
 * Being an object, every reference to SealTest is the same instance.
 */
object SealTest : DiscoverCard(), Swipeable {

    /**
     * Differs from SmartButtonCard's key, SMART_BUTTON.
     */
    override val persistanceKey = "SEAL_TEST"

    override val title: StringWrapper = SingleStringWrapper(R.string.ft_discover_card_hdr)
    override val iconRes = R.drawable.ic_myfit_circle_icon
    override val buttonTextWrapper = SingleStringWrapper(R.string.ft_discover_card_take_test_btn)
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.ft_discover_card_txt)
    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val onClickAction = OnClickAction.OPEN_SEAL_TEST_SCREEN
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow = false

    /**
     * Declared var with a start value of 1, so unlike the val properties it can be reassigned
     * while the app runs.
     */
    override var maxDismissValue: Int? = 1

    override fun priority() = DiscoverPageItem.CardPriority.SEAL_TEST.priority

    override fun deviceSpecific() = DeviceSpecific.DEVICE_ID_SPECIFIC

    /**
     * Builds a new TimeBasedReappearance from a one-element list on each call.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
}
