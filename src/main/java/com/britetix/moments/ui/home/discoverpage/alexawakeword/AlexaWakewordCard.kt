/*
 * Describes the Discover page card that offers Alexa wake word access as a swipeable singleton.
 * Its title, description and button strings, icon, outlined button style, click action and card
 * style are fixed values. Alongside them sit a persistence key, a dismiss limit of 1, a priority,
 * a reappearance schedule and a device-specific setting.
 */
package com.britetix.moments.ui.home.discoverpage.alexawakeword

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

object AlexaWakewordCard : DiscoverCard(), Swipeable {
    override val showRightArrow: Boolean = false
    override val persistanceKey = "ALEXA_WAKEWORD"
    override val title: StringWrapper = SingleStringWrapper(R.string.card_amazon_alexa_access)
    override val iconRes = R.drawable.ic_alexa_icon
    override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_alexa_wake_word_included)
    override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_show_me)
    override val buttonStyle = ButtonStyle.OUTLINED_PRIMARY
    /**
     * Declared var on a singleton, so reassigning it changes the action for every user of this
     * card.
     */
    override var onClickAction = OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN
    override val cardStyle = CardStyle.FEATURE_NOT_TRIED
    override var maxDismissValue: Int? = 1
    override fun priority() = DiscoverPageItem.CardPriority.ALEXA.priority

    /**
     * Reappearance is a one-element list holding 24, where ConnectionModeCard passes 8.
     */
    override fun reappearance(): Reappearance = TimeBasedReappearance(listOf(24))

    override fun deviceSpecific() =
        DeviceSpecific.DEVICE_ID_SPECIFIC
}
