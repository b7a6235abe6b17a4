/*
 * A single, device-independent swipeable card telling the user that discover cards can be swiped
 * away. It has no button, arrow, reappearance rule or dismiss limit, and it ranks at the
 * DISCOVER_INFO priority.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.R

object Onboarding : DiscoverCard(), Swipeable {
    override val title: StringWrapper = SingleStringWrapper(R.string.cards_swipe_to_dismiss)
    override val buttonTextWrapper: StringWrapper? = null
    override val iconRes: Int = R.drawable.ic_swipe_circle_icon
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.card_these_cards_shows)
    override val buttonStyle: ButtonStyle? = null
    override val showRightArrow: Boolean = false
    override var maxDismissValue: Int? = null
    /**
     * With NONE, DiscoverPageViewModel.onDiscoverCardClick takes its empty branch, so tapping this
     * card does nothing.
     */
    override var onClickAction: OnClickAction = OnClickAction.NONE
    /**
     * Not URGENT, so the discover page binds it with the plain card layout.
     */
    override var cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC
    override val persistanceKey: String = "ONBOARDING"
    override fun reappearance(): Reappearance? = null
    override fun priority(): Int = DiscoverPageItem.CardPriority.DISCOVER_INFO.priority
}
