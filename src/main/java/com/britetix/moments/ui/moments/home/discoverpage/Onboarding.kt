/*
 * A single swipeable card that explains swipe-to-dismiss. It has a title and two description
 * strings but no button, icon or click action. It is not device specific, has no reappearance rule
 * and uses the DISCOVER_INFO priority.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.R

object Onboarding : DiscoverCard(), Swipeable {
    override val persistanceKey: String = "ONBOARDING"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_swipe_to_dismiss)
    override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_these_cards_shows)
    override val descriptionRes2: Int? = R.string.card_import_cards_no_swipe
    override val buttonStyle: ButtonStyle? = null
    override val buttonTextWrapper: StringWrapper? = null
    override val iconRes: Int? = null
    override var onClickAction: OnClickAction? = OnClickAction.NONE

    override fun deviceSpecific() = DeviceSpecific.NOT_DEVICE_SPECIFIC

    override fun reappearance(): Reappearance? = null

    override fun priority(): Int = DiscoverPageItem.CardPriority.DISCOVER_INFO.priority
}
