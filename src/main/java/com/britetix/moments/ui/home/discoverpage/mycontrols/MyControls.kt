/*
 * Defines the My Controls discover card as a singleton. It is swipeable, with an outlined button
 * that opens the My Controls screen, and its visibility is scoped per device ID. It allows one
 * dismissal and supplies a time-based reappearance, and MyControlsCardDataProvider passes it to
 * isTimeToShowCard before showing it.
 */
package com.britetix.moments.ui.home.discoverpage.mycontrols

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


object MyControls : DiscoverCard(), Swipeable {
    private const val maxDismissedCount = 1
    override val persistanceKey = "MY_CONTROLS"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_mycontrols_hdr)
    override val iconRes: Int = R.drawable.ic_setup_mycontrol_icon
    override val buttonTextWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_mycontrols_txt)
    override val onClickAction = OnClickAction.OPEN_MY_CONTROLS_SCREEN
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow: Boolean = false
    /**
     * Declared var, so it can be reassigned at runtime. It starts at maxDismissedCount, which is
     * 1.
     */
    override var maxDismissValue: Int? = maxDismissedCount

    override fun priority() = DiscoverPageItem.CardPriority.MY_CONTROLS.priority

    /**
     * Scoped to the individual device, unlike MonoUsage, which uses model-level scope.
     */
    override fun deviceSpecific() = DeviceSpecific.DEVICE_ID_SPECIFIC

    /**
     * A new TimeBasedReappearance is built on each call. Its one-element list holds an interval of
     * 8 days between reappearances.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(
        daysBetweenReappearance = listOf(8)
    )
}
