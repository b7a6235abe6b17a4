/*
 * Defines the single discover card that prompts the user to register their headset. The icon,
 * button text, button style and click action are fixed fields. The title and description are
 * rebuilt on each call from stored headset preferences and the currently connected device.
 * Reappearance, device specificity and priority are the settings the card framework reads for this
 * card.
 */
package com.britetix.moments.ui.moments.home.discoverpage.deviceregistration

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable
import com.britetix.moments.ui.moments.home.discoverpage.TimeBasedReappearance

object RegisterDevice : DiscoverCard(), Swipeable {

    override val persistanceKey: String = "REGISTER_DEVICE"
    override val iconRes: Int? = R.drawable.warranty
    override val descriptionRes2: Int? = null
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_register_headset)
    override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY
    /**
     * Declared var, so the click action can be reassigned on this shared object.
     */
    override var onClickAction: OnClickAction? = OnClickAction.OPEN_REGISTER_DEVICE_SCREEN

    /**
     * Builds the header from the name stored for the last connected headset id. If no name is
     * found, an empty string is passed as the name argument.
     */
    override fun getTitle(): StringWrapper {
        val headsetPreferences: HeadsetRepo = HeadsetPreferences(MomentsApp.getContext())
        return SingleStringWrapper(
            R.string.card_register_headset_hdr,
            headsetPreferences.getNameById(headsetPreferences.lastConnectedHeadsetId) ?: "",
        )
    }

    override fun getDescriptionTextWrapper(): StringWrapper? {
        // The 2-year warranty text is chosen only when a device is connected and its data reports
        // the flag as true. No device, no data, or false all fall back to the standard text.
        if (HeadsetManager.getConnectedDevice()?.headsetData()?.has2YearWarrantyAvailable == true) {
            return SingleStringWrapper(R.string.card_register_headset_2year_txt)
        }
        return SingleStringWrapper(R.string.card_register_headset_txt)
    }

    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))

    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC

    override fun priority(): Int {
        return DiscoverPageItem.CardPriority.REGISTER_DEVICE.priority
    }
}
