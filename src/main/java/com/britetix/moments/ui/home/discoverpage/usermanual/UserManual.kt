/*
 * Defines the permanent discover card that opens the user manual and shows the name of the last
 * connected headset. UserManualCardDataProvider builds a new instance whenever the headset product
 * changes and hands it to its subscriber.
 */
package com.britetix.moments.ui.home.discoverpage.usermanual

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper

class UserManual(val repo: HeadsetRepo
) : DiscoverCard() {

    override fun priority(): Int = DiscoverPageItem.CardPriority.DEVICE_USER_MANUAL.priority

    override val title: StringWrapper = SingleStringWrapper(R.string.card_perm_user_manual)

    /**
     * This is a getter, so each read looks up lastConnectedHeadsetId in the repo again and puts
     * that headset's name into the description string.
     */
    override val descriptionTextWrapper: StringWrapper
        get() = SingleStringWrapper(
            R.string.card_perm_user_manual_expl, repo.getNameById(
                repo.lastConnectedHeadsetId)
        )

    override val buttonTextWrapper: StringWrapper? = null
    override val iconRes: Int? = R.drawable.ic_user_manual_circle_icon
    override val showRightArrow: Boolean? = true
    override val buttonStyle: ButtonStyle? = null
    override val onClickAction: OnClickAction = OnClickAction.OPEN_USER_MANUAL
    override val cardStyle: CardStyle = CardStyle.PERMANENT
}
