/*
 * Describes the discover-page card that asks the user to register their headset and opens the
 * registration screen when tapped. Its title and description are getters, so each read reflects
 * current state. The title names the last connected headset, and the description changes with
 * whether the connected device's definition has a warranty. Its DEVICE_ID_SPECIFIC setting pairs
 * with RegisterDeviceCardDataProvider passing the device into isTimeToShowCard.
 */
package com.britetix.moments.ui.home.discoverpage.deviceregistration

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.hasWarranty
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.home.discoverpage.TimeBasedReappearance

class RegisterDevice(
    val repo: HeadsetRepo,
) : DiscoverCard(), Swipeable {

    override val showRightArrow = false
    override val persistanceKey = "REGISTER_DEVICE"
    override val title: StringWrapper
        get() {
            // The name is looked up by repo.lastConnectedHeadsetId on every read rather than
            // cached, so the title follows whichever headset connected last.
            return SingleStringWrapper(R.string.card_register_headset_hdr, repo.getNameById(repo.lastConnectedHeadsetId))
        }
    override val iconRes: Int = R.drawable.ic_register_circle_icon
    override val descriptionTextWrapper: StringWrapper
        get() {
            // connectedDevice is read through a safe call, so hasWarranty is evaluated on a
            // definition that may be null.
            return if (HeadsetManager.connectedDevice?.definition.hasWarranty) {
                SingleStringWrapper(R.string.card_register_headset_2year_txt)
            } else {
                SingleStringWrapper(R.string.card_register_headset_txt)
            }
        }
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_register_headset)
    override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
    override fun priority(): Int = DiscoverPageItem.CardPriority.REGISTER_DEVICE.priority
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
    override var onClickAction: OnClickAction = OnClickAction.OPEN_REGISTER_DEVICE_SCREEN
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override var maxDismissValue: Int? = 1
}
