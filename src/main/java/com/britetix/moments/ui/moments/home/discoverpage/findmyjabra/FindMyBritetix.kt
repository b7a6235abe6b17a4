/*
 * Defines the two singleton discover cards for the FMJ feature. Each fixes its title, description,
 * icon, button text and outlined button style as resources, and a tap on either opens FMJ.
 * Activate is also Swipeable, has its own persistence key, reappears on a time-based rule and is
 * not device specific. LocationPermission overrides none of those, so it takes whatever
 * DiscoverCard provides for them.
 */
package com.britetix.moments.ui.moments.home.discoverpage.findmyjabra

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.Reappearance
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.Swipeable
import com.britetix.moments.ui.moments.home.discoverpage.TimeBasedReappearance

/**
 * Cards for the Find My Britetix feature; both cases share the FMJ card priority, so neither outranks
 * the other.
 */
sealed class FindMyBritetix : DiscoverCard() {

    /**
     * Card that invites the user to set up FMJ. FmjCardDataProvider shows it only while the
     * feature is not yet activated.
     */
    object Activate : FindMyBritetix(), Swipeable {

        override val title: StringWrapper =
            SingleStringWrapper(R.string.card_fmj)
        override val descriptionRes2: Int? = null
        override val iconRes: Int? = R.drawable.find_my_britetix
        override val buttonTextWrapper: StringWrapper =
            SingleStringWrapper(R.string.card_btn_get_started)
        override val descriptionTextWrapper: StringWrapper? =
            SingleStringWrapper(R.string.card_fmj_activate_to_get)

        /**
         * Key that identifies this card's stored state. Changing it would orphan any state already
         * saved under the old value.
         */
        override val persistanceKey: String = "FMJ_ACTIVATE"

        override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY

        override val onClickAction: DiscoverCard.OnClickAction? = DiscoverCard.OnClickAction.OPEN_FMJ

        /**
         * The single value in the list drives when the card may come back. Its unit and meaning
         * are defined by TimeBasedReappearance.
         */
        override fun reappearance(): Reappearance =
            TimeBasedReappearance(listOf(8))

        override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC

        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.FMJ.priority
        }
    }

    /**
     * Card shown once FMJ is activated but the location check reports that location is
     * unavailable.
     */
    object LocationPermission : FindMyBritetix() {

        override val title: StringWrapper =
            SingleStringWrapper(R.string.card_fmj_no_location)
        override val descriptionRes2: Int? = null
        override val iconRes: Int? = R.drawable.find_my_britetix
        override val buttonTextWrapper: StringWrapper =
            SingleStringWrapper(R.string.card_fmj_btn_use_fmj)
        override val descriptionTextWrapper: StringWrapper? =
            SingleStringWrapper(R.string.card_fmj_turn_on_location_data)

        override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY

        /**
         * Both cards lead to the same FMJ screen, so fixing location and activating share one
         * entry point.
         */
        override val onClickAction: DiscoverCard.OnClickAction? = DiscoverCard.OnClickAction.OPEN_FMJ

        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.FMJ.priority
        }
    }
}
