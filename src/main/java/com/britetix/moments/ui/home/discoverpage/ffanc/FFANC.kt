/*
 * Defines the FFANC discover-page card as a singleton object, so every provider adds and removes
 * the same instance. The card is swipeable and hides the right arrow. Its outlined primary button
 * opens the FFANC screen, and it uses the feature-not-tried style. It is scoped per device id, and
 * its ordering comes from the central priority table.
 */
package com.britetix.moments.ui.home.discoverpage.ffanc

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


object FFANC : DiscoverCard(), Swipeable {
    override val showRightArrow: Boolean
        get() = false
    override val title: StringWrapper = SingleStringWrapper(R.string.discover_ffanc_hdr)
    override val iconRes: Int = R.drawable.ic_personal_anc_circle_icon
    override val buttonTextWrapper: SingleStringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_adjustable_anc_txt)
    override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val onClickAction: OnClickAction = OnClickAction.OPEN_FFANC_SCREEN
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
    /**
     * Priority is read from the shared CardPriority entry, so its rank against other cards is set
     * in one place rather than here.
     */
    override fun priority(): Int = DiscoverPageItem.CardPriority.FFANC.priority
    /**
     * Each card in this document has a distinct key literal, so renaming it changes the identity
     * this card is known by.
     */
    override val persistanceKey = "FFANC"
    /**
     * A new TimeBasedReappearance is built on every call, from a one-element list.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
    /**
     * Declared as a nullable var on an object, so any change or clearing made at runtime is shared
     * by every use of FFANC.
     */
    override var maxDismissValue: Int? = 1
}
