/*
 * Defines the three discover-page cards for firmware update states: an update is available, an
 * update is in progress, or an update was interrupted. Each card fixes its title, button text,
 * icon, button style and click action. All three use the urgent card style, hide the right arrow,
 * have no description and report the firmware-update card priority. The available and in-progress
 * cards check the last connected device definition once, when they are built, to pick speakerphone
 * or headset wording. The interrupted card is a single shared object with fixed text.
 */
package com.britetix.moments.ui.home.discoverpage.firmware

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper

/**
 * Sealed, so every firmware card is one of the three nested types below, and a `when` over them
 * can be exhaustive.
 */
sealed class Firmware : DiscoverCard() {

    class UpdateAvailable(headsetRepo: HeadsetRepo) : Firmware() {
        /**
         * Chosen once at construction: if the last connected device definition is a speakerphone,
         * the speakerphone string is used, otherwise the headset string. A device connected later
         * does not change this title unless a new instance is created.
         */
        override val title: StringWrapper =
            if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                SingleStringWrapper(R.string.firmware_update_available_speak)
            } else {
                SingleStringWrapper(R.string.firmware_update_available)
            }
        override val descriptionTextWrapper: StringWrapper? = null
        override val buttonTextWrapper: StringWrapper =
            SingleStringWrapper(R.string.card_btn_update_now)
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_SECONDARY
        override val onClickAction: OnClickAction =
            OnClickAction.OPEN_FIRMWARE_UPDATE_AVAILABLE_SCREEN
        override val iconRes: Int = R.drawable.ic_firmware_available_circle_icon
        override val showRightArrow: Boolean = false
        override val cardStyle: CardStyle = CardStyle.URGENT

        override fun priority(): Int =
            DiscoverPageItem.CardPriority.FIRMWARE_UPDATE.priority
    }

    class UpdateInProgress(headsetRepo: HeadsetRepo) : Firmware() {
        /**
         * Same speakerphone-or-headset choice as UpdateAvailable, fixed when the instance is
         * built.
         */
        override val title: StringWrapper =
            if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                SingleStringWrapper(R.string.card_speak_being_updated_txt)
            } else {
                SingleStringWrapper(R.string.card_headset_being_updated)
            }
        override val descriptionTextWrapper: StringWrapper? = null
        override val buttonTextWrapper: StringWrapper =
            SingleStringWrapper(R.string.card_check_progress)
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_SECONDARY
        override val onClickAction: OnClickAction =
            OnClickAction.OPEN_FIRMWARE_UPDATE_IN_PROGRESS_SCREEN
        override val cardStyle: CardStyle = CardStyle.URGENT
        override val iconRes: Int = R.drawable.ic_firmware_available_circle_icon
        override val showRightArrow: Boolean = false

        override fun priority(): Int =
            DiscoverPageItem.CardPriority.FIRMWARE_UPDATE.priority
    }

    /**
     * An object rather than a class, so every caller shares one instance and it can be removed by
     * identity without holding a reference.
     */
    object UpdateInterrupted : Firmware() {
        override val title: StringWrapper = SingleStringWrapper(R.string.card_firmware_update_error)
        override val descriptionTextWrapper: StringWrapper? = null
        override val buttonTextWrapper: StringWrapper =
            SingleStringWrapper(R.string.card_firmware_update_error_btn)
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_SECONDARY
        /**
         * Uses the same action as UpdateAvailable, so tapping this card opens the update-available
         * screen rather than a separate error screen.
         */
        override val onClickAction: OnClickAction =
            OnClickAction.OPEN_FIRMWARE_UPDATE_AVAILABLE_SCREEN
        override val iconRes: Int = R.drawable.ic_firmware_available_circle_icon
        override val showRightArrow: Boolean = false
        override val cardStyle: CardStyle = CardStyle.URGENT

        override fun priority(): Int =
            DiscoverPageItem.CardPriority.FIRMWARE_UPDATE.priority
    }
}
