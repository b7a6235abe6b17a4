/*
 * Groups the two find-my discover cards under a sealed parent, so a when over FindMyBritetix has
 * exactly these two cases. Activate invites turning the feature on. It is not device specific and
 * uses an outlined button with the feature-not-tried style. LocationPermission asks for location
 * access. It is device-id specific and uses a solid primary button, the needing-focus style and
 * its own priority entry. Both open the same find-my screen, are swipeable, hide the right arrow
 * and carry separate keys.
 */
package com.britetix.moments.ui.home.discoverpage.findmyjabra

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.home.discoverpage.Reappearance
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.home.discoverpage.TimeBasedReappearance


sealed class FindMyBritetix : DiscoverCard() {
    /**
     * Added by the provider only while the feature is not activated, and removed once activation
     * is reported.
     */
    object Activate : FindMyBritetix(), Swipeable {
        override val showRightArrow: Boolean
            get() = false
        override val title: StringWrapper = SingleStringWrapper(R.string.card_fmj)
        override val iconRes: Int = R.drawable.ic_location_circle_icon
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_get_started)
        override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_fmj_activate_to_get)
        override val persistanceKey = "FIND_MY_BRITETIX_ACTIVATE"
        override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
        override val onClickAction: OnClickAction = OnClickAction.OPEN_FIND_MY_BRITETIX
        override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
        /**
         * Not device specific, unlike LocationPermission, so its state is not tied to one headset
         * id.
         */
        override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC
        override fun priority(): Int = DiscoverPageItem.CardPriority.FIND_MY_BRITETIX.priority
        override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
        /**
         * Nullable var on an object, so a runtime change applies to this single shared instance.
         */
        override var maxDismissValue: Int? = 1
    }

    /**
     * Added by the provider only when activated and location is not granted, and only while its
     * per-device dismiss count is below two.
     */
    object LocationPermission : FindMyBritetix(), Swipeable {
        override val showRightArrow: Boolean
            get() = false
        override val title: StringWrapper = SingleStringWrapper(R.string.card_fmj_no_location)
        override val iconRes: Int = R.drawable.ic_location_circle_icon
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_fmj_btn_use_fmj)
        override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_fmj_turn_on_location_data)
        /**
         * Solid rather than outlined, matching the needing-focus card style below.
         */
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_PRIMARY
        override val onClickAction: OnClickAction = OnClickAction.OPEN_FIND_MY_BRITETIX
        override val cardStyle: CardStyle = CardStyle.FEATURE_NEEDING_FOCUS
        override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
        /**
         * A separate priority entry lets this card rank independently of Activate.
         */
        override fun priority(): Int = DiscoverPageItem.CardPriority.FIND_MY_BRITETIX_PERMISSION.priority
        override val persistanceKey = "FIND_MY_BRITETIX_ACTIVATE_LOCATION"
        /**
         * A new reappearance object is built on each call from a one-element list.
         */
        override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(8))
        override var maxDismissValue: Int? = 1
    }
}
