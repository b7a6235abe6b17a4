/*
 * Describes the single discover card for an on-head detection problem, whose button opens the
 * global settings screen. It can be swiped away and is stored under its persistence key. It
 * returns under a connection-based rule built with 2, and that rule is specific to the device
 * model.
 */
package com.britetix.moments.ui.moments.home.discoverpage.headdetection

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.ConnectionBasedReappearance
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable

object OnHeadDetection : DiscoverCard(), Swipeable {
    override val title: StringWrapper = SingleStringWrapper(R.string.card_on_ear_not_correct)
    override val iconRes = R.drawable.headset_error
    override val descriptionTextWrapper: StringWrapper? = null
    override val descriptionRes2: Int? = null
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_investigate)
    override val buttonStyle = ButtonStyle.SOLID_PRIMARY
    override val persistanceKey = "HEAD_DETECTION"
    override fun reappearance(): Reappearance = ConnectionBasedReappearance(2)
    override fun deviceSpecific() = DeviceSpecific.DEVICE_MODEL_SPECIFIC
    override fun priority() = DiscoverPageItem.CardPriority.ON_HEAD_DETECTION.priority
    /**
     * Declared var, so reassigning it changes the action everywhere this shared singleton is used.
     */
    override var onClickAction: OnClickAction? = OnClickAction.OPEN_GLOBAL_SETTINGS_SCREEN
}
