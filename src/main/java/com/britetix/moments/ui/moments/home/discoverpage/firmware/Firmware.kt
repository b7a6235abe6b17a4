/*
 * Defines the two firmware-update cards the discover page can show, as singleton subclasses of a
 * sealed type, so a `when` over Firmware covers both. They share the title, the icon, the empty
 * descriptions and the FWU_CARD priority. They differ only in button text, button style and the
 * screen the click opens. Because each card is an object, callers pass the same instance to add
 * and remove calls and can swap one card for the other by identity.
 */
package com.britetix.moments.ui.moments.home.discoverpage.firmware

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageItem
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper

sealed class Firmware : DiscoverCard() {

    object UpdateAvailable : Firmware() {
        override val title: StringWrapper = SingleStringWrapper(R.string.firmware_update_available)
        override val iconRes = R.drawable.fw_update_available
        override val descriptionTextWrapper: StringWrapper? = null
        override val descriptionRes2: Int? = null
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.download)
        override val buttonStyle = ButtonStyle.SOLID_PRIMARY
        override val onClickAction = OnClickAction.OPEN_FWU_AVAILABLE_SCREEN
        override fun priority() = DiscoverPageItem.CardPriority.FWU_CARD.priority
    }

    /**
     * Uses the same title and icon as UpdateAvailable, so only the outlined button and the
     * in-progress screen tell the two apart.
     */
    object UpdateInProgress : Firmware() {
        override val title: StringWrapper = SingleStringWrapper(R.string.firmware_update_available)
        override val iconRes = R.drawable.fw_update_available
        override val descriptionTextWrapper: StringWrapper? = null
        override val descriptionRes2: Int? = null
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_check_progress)

        override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
        override val onClickAction = OnClickAction.OPEN_FWU_IN_PROGRESS_SCREEN
        override fun priority() = DiscoverPageItem.CardPriority.FWU_CARD.priority
    }
}
