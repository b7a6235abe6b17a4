/*
 * Defines the single shared discover-page card that promotes custom equalizer presets and opens
 * the equalizer screen when its button is tapped. CustomEqPresetsCardDataProvider adds and removes
 * this same object. It checks the card's timing with isTimeToShowCard without passing a device,
 * which matches the card's NOT_DEVICE_SPECIFIC setting.
 */
package com.britetix.moments.ui.home.discoverpage.customeqpresets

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

object CustomEqPresets : DiscoverCard(), Swipeable {

    override val showRightArrow: Boolean? = false
    override val persistanceKey = "CUSTOM_EQ_PRESETS"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_hdr_new_feature)

    override val iconRes: Int = R.drawable.ic_promoting_new_feature
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_txt_custom_eq)
    override val onClickAction: OnClickAction = OnClickAction.OPEN_EQUALIZER_SCREEN
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC
    override fun priority(): Int = DiscoverPageItem.CardPriority.CUSTOM_EQ_PRESETS.priority
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    /**
     * The reappearance schedule is a one-entry list, the same one RegisterDevice uses.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
    /**
     * This is a mutable var on a singleton, so any change to it is seen by every holder of
     * CustomEqPresets.
     */
    override var maxDismissValue: Int? = 1
}
