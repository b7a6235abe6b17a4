/*
 * Defines the single permanent discover card that points to the video tab. VideoCardDataProvider
 * adds it while the tab is disabled and removes it once the tab is enabled.
 */
package com.britetix.moments.ui.home.discoverpage.video

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper

/**
 * Because this is an object, every add and remove call from the provider refers to this same
 * instance.
 */
object Video : DiscoverCard() {

    override fun priority(): Int = DiscoverPageItem.CardPriority.VIDEO.priority

    override val title: StringWrapper = SingleStringWrapper(R.string.card_add_video_tab_hdr)

    override val buttonTextWrapper: StringWrapper? = null

    override val iconRes: Int? = R.drawable.ic_video_circle_icon

    override val buttonStyle: ButtonStyle? = null
    override val showRightArrow: Boolean? = true
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.card_add_video_tab_txt)
    override val onClickAction: OnClickAction = OnClickAction.OPEN_VIDEO_TAP

    override val cardStyle: CardStyle = CardStyle.PERMANENT
}
