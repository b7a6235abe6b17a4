/*
 * Defines the quick start guide discover card as one shared object: its title, icon, outlined
 * button, an action that opens the guide screen, its priority and a time-based reappearance rule.
 * It is marked device-model specific, which matches its provider passing the connected device when
 * deciding whether to show it.
 */
package com.britetix.moments.ui.moments.home.discoverpage.quickstartguide

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable
import com.britetix.moments.ui.moments.home.discoverpage.TimeBasedReappearance

object QuickStartGuide : DiscoverCard(), Swipeable {

    override val persistanceKey: String = "QUICK_START_GUIDE_PRIORITY"
    override fun reappearance(): Reappearance? = TimeBasedReappearance(listOf(8))
    override fun priority() = DiscoverPageItem.CardPriority.QUICK_START_GUIDE.priority
    override val title: StringWrapper = SingleStringWrapper(R.string.card_hdr_qsg)

    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    /**
     * Declared var on a singleton object, so any assignment changes the action for every holder of
     * QuickStartGuide.
     */
    override var onClickAction: OnClickAction? = OnClickAction.OPEN_QUICK_START_GUIDE_SCREEN
    override fun deviceSpecific() = DeviceSpecific.DEVICE_MODEL_SPECIFIC

    override val iconRes: Int? = R.drawable.qsg_icon
    override val descriptionRes2: Int? = null
    override val descriptionTextWrapper: StringWrapper
        get() {
            val momentsApp = MomentsApp.context
            val headsetRepo: HeadsetRepo = HeadsetPreferences(momentsApp)
            // Description is formatted with the name of the last connected headset
            return SingleStringWrapper(
                R.string.card_txt_qsg,
                headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId) ?: ""
            )
        }
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.btn_read_qsg)
}
