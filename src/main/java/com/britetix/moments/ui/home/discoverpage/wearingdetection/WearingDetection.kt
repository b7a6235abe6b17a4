/*
 * Defines the single urgent discover card for head detection problems, which
 * OnHeadDetectionCardDataProvider adds and removes. It has no description and no right arrow, and
 * its solid secondary button opens the global settings screen.
 */
package com.britetix.moments.ui.home.discoverpage.wearingdetection

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper

object WearingDetection : DiscoverCard() {
    override fun priority(): Int = DiscoverPageItem.CardPriority.WEARING_DETECTION.priority
    /**
     * title and onClickAction are var, so any code holding this object can change them for every
     * place the card is shown.
     */
    override var title: StringWrapper = SingleStringWrapper(R.string.card_on_ear_not_correct)
    override val descriptionTextWrapper: StringWrapper? = null
    override val iconRes: Int? = R.drawable.ic_headset_error
    override val showRightArrow: Boolean? = false
    override val buttonTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_btn_investigate)
    override val buttonStyle: ButtonStyle? = ButtonStyle.SOLID_SECONDARY
    override var onClickAction: OnClickAction = OnClickAction.OPEN_GLOBAL_SETTINGS_SCREEN
    override val cardStyle: CardStyle = CardStyle.URGENT
}
