/*
 * Describes the permanent quick start guide card on the discover page: fixed icon, title, click
 * action and priority, with no button and a right arrow shown. Its description text is built from
 * the headset repository and names the headset the repository reports as last connected.
 */
package com.britetix.moments.ui.home.discoverpage.quickstartguide

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper

class QuickStartGuide(val repo: HeadsetRepo) : DiscoverCard() {
    override val iconRes: Int = R.drawable.ic_qsg_circle_icon
    override val title: StringWrapper = SingleStringWrapper(R.string.card_perm_qsg)
    override val buttonTextWrapper: StringWrapper? = null
    /**
     * A getter rather than a stored value, so each read picks up the current last connected
     * headset without creating a new card.
     */
    override val descriptionTextWrapper: StringWrapper
        get() = SingleStringWrapper(R.string.card_perm_qsg_expl, repo.getNameById(repo.lastConnectedHeadsetId))
    override val buttonStyle: ButtonStyle? = null
    override val onClickAction: OnClickAction = OnClickAction.OPEN_QUICK_START_GUIDE_SCREEN
    override val showRightArrow: Boolean = true
    override val cardStyle: CardStyle = CardStyle.PERMANENT
    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.QUICK_START_GUIDE.priority
    }
}
