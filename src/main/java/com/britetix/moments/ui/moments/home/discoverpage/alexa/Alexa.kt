/*
 * Defines the two Alexa cards that the discover page can show, each as a singleton object so that
 * providers pass the same instance to add and remove calls. Both cards open the voice assistant
 * screen, share the Alexa title, icon and outlined button style, and rank at the same Alexa card
 * priority. Promotion invites the user to use the assistant, while LoggedOut asks them to log back
 * in.
 */
package com.britetix.moments.ui.moments.home.discoverpage.alexa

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
 * Because the class is sealed, every Alexa card is one of the two objects below, so a when over
 * Alexa needs no else branch.
 */
sealed class Alexa : DiscoverCard() {
    object Promotion : Alexa(), Swipeable {
        /**
         * This is a var on a singleton, so any reassignment changes the click action everywhere
         * this card is used for the rest of the process.
         */
        override var onClickAction: DiscoverCard.OnClickAction? = DiscoverCard.OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN
        override val descriptionRes2: Int? = null
        override val title: StringWrapper = SingleStringWrapper(R.string.card_amazon_alexa)
        override val iconRes = R.drawable.alexa_icon
        override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_alexa_included)
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_use_alexa)
        override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
        /**
         * Only Promotion supplies a persistence key, a reappearance rule and a device scope;
         * LoggedOut inherits whatever DiscoverCard provides for these.
         */
        override val persistanceKey: String = "ALEXA_PROMOTION"
        override fun priority() = DiscoverPageItem.CardPriority.ALEXA_CARD.priority

        override fun reappearance(): Reappearance {
            // The list is handed unchanged to TimeBasedReappearance, which owns the rule for when
            // this card may come back.
            return TimeBasedReappearance(listOf(8))
        }

        override fun deviceSpecific() = DeviceSpecific.DEVICE_ID_SPECIFIC
    }

    /**
     * Unlike Promotion, this card is not Swipeable, and its button reuses the login dialog's
     * button text.
     */
    object LoggedOut : Alexa() {
        override var onClickAction: DiscoverCard.OnClickAction? = DiscoverCard.OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN
        override val descriptionRes2: Int? = null
        override val title: StringWrapper = SingleStringWrapper(R.string.card_amazon_alexa)
        override val iconRes = R.drawable.alexa_icon
        override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_logged_out_of_alexa)
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.alexa_login_dialog_login_btn_text)
        override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
        override fun priority() = DiscoverPageItem.CardPriority.ALEXA_CARD.priority
    }
}
