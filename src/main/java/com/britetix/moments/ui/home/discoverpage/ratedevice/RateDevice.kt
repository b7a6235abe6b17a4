/*
 * Defines the swipeable rate-your-device card, which opens the device rating screen and shows a
 * right arrow with no button. Unlike RateApp it is a class, so each provider owns its own
 * instance, including its mutable maxDismissValue. Its description is rebuilt on every read from
 * the name of the headset repository's last connected headset.
 */
package com.britetix.moments.ui.home.discoverpage.ratedevice

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.home.discoverpage.TimeBasedReappearance


class RateDevice(val headsetRepo: HeadsetRepo) : DiscoverCard(), Swipeable {
    override var maxDismissValue: Int? = 1
    override val iconRes: Int = R.drawable.ic_speech_bubble_circle_icon
    override val persistanceKey: String = "RATE_DEVICE"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_your_opinion_matters_hdr)
    override val buttonTextWrapper: StringWrapper? = null
    override val descriptionTextWrapper: StringWrapper
        get() = SingleStringWrapper(R.string.card_your_opinion_matters_txt, headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId))
    override val buttonStyle: ButtonStyle? = null
    override val onClickAction: OnClickAction = OnClickAction.OPEN_RATE_DEVICE_SCREEN
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override val showRightArrow: Boolean = true
    override fun deviceSpecific(): DeviceSpecific {
        // The card is marked specific to the device model. The provider passes the connected
        // device to isTimeToShowCard together with this card.
        return DeviceSpecific.DEVICE_MODEL_SPECIFIC
    }
    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.RATE_DEVICE.priority
    }
    override fun reappearance(): Reappearance {
        // A single-entry schedule, the same as RateApp.
        return TimeBasedReappearance(listOf(8))
    }
}
