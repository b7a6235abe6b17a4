/*
 * Describes the discover card that invites the user to enable in-call experience settings. A
 * primary-style button opens the in-call experience screen, and the card uses the
 * feature-needing-focus style. The card is swipeable, carries a persistence key and a maximum
 * dismiss value of 1, declares itself device-ID specific and returns no reappearance rule.
 */
package com.britetix.moments.ui.home.discoverpage.incallexperience

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable

object InCallExperience : DiscoverCard(), Swipeable {
    override val title: StringWrapper =
        SingleStringWrapper(R.string.cards_in_call_exp_setting_hdr)
    override val iconRes: Int = R.drawable.ic_call_settings_circle_icon
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.cards_in_call_exp_setting_txt)
    override val buttonTextWrapper: SingleStringWrapper =
        SingleStringWrapper(R.string.cards_in_call_exp_enable_btn)
    override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_PRIMARY
    override val onClickAction: OnClickAction = OnClickAction.OPEN_IN_CALL_EXPERIENCE
    override val showRightArrow: Boolean = false
    override val cardStyle: CardStyle = CardStyle.FEATURE_NEEDING_FOCUS
    override val persistanceKey: String = "IN_CALL_EXPERIENCE"
    /**
     * Declared as a var, so this limit of 1 can be reassigned on the shared object at runtime.
     */
    override var maxDismissValue: Int? = 1
    override fun priority(): Int = DiscoverPageItem.CardPriority.IN_CALL_EXPERIENCE.priority
    /**
     * The connected device is passed alongside this card to isTimeToShowCard in
     * InCallExperienceCardDataProvider.
     */
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
    override fun reappearance(): Reappearance? = null
}
