/*
 * Defines the mono usage discover card as a singleton. It is swipeable and shows a title and
 * description, with no button, no click action and no right arrow. Its visibility is scoped by
 * device model, and it sets no dismiss limit and no reappearance of its own, so
 * MonoUsageCardDataProvider decides when it is shown.
 */
package com.britetix.moments.ui.home.discoverpage.monousage

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable

object MonoUsage : DiscoverCard(), Swipeable {
    override val persistanceKey = "MONO_USAGE"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_mono_usage_hdr)
    override val iconRes: Int = R.drawable.ic_mono_usage_circle_icon

    override fun priority() = DiscoverPageItem.CardPriority.MONO_USAGE.priority

    /**
     * This card uses model-level scope, while MyControls uses DEVICE_ID_SPECIFIC.
     */
    override fun deviceSpecific() = DeviceSpecific.DEVICE_MODEL_SPECIFIC

    override val buttonStyle: ButtonStyle? = null
    override val buttonTextWrapper = null
    override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_mono_usage_txt)
    override val onClickAction = OnClickAction.NONE
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow: Boolean = false
    /**
     * Left null because MonoUsageCardDataProvider applies the one-dismissal limit itself, hiding
     * the card once the repository's count reaches 1.
     */
    override var maxDismissValue: Int? = null
    override fun reappearance(): Reappearance? = null
}
