/*
 * Defines the three Alexa discover cards (logged out, promotion, missing microphone permission) as
 * singleton subclasses of DiscoverCard, each a fixed set of icon, texts, button style, click
 * action, card style and priority. Since each card is an object, a publisher adds and removes it
 * by that one instance, and the card carries no per-device data. All three are Swipeable and
 * report DEVICE_ID_SPECIFIC. They differ in persistanceKey, priority, maxDismissValue and whether
 * reappearance() returns a schedule.
 */
package com.britetix.moments.ui.home.discoverpage.alexa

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


/**
 * Sealed, so every AlexaCard is one of the objects below, and a when over AlexaCard needs no else
 * branch.
 */
sealed class AlexaCard : DiscoverCard() {

    /**
     * Card for the logged-out state: its button uses the login label, and a click opens the voice
     * assistant screen.
     */
    object LoggedOut : AlexaCard(), Swipeable {
        override val showRightArrow: Boolean = false
        /**
         * The three objects use different persistanceKey strings, so keep them unique when adding
         * a card.
         */
        override val persistanceKey: String = "ALEXA_LOGGED_OUT"
        override val iconRes: Int = R.drawable.ic_alexa_icon
        override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_logged_out_of_alexa)
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.alexa_login_dialog_login_btn_text)
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_PRIMARY
        override val title: StringWrapper = SingleStringWrapper(R.string.card_amazon_alexa)
        override var onClickAction: DiscoverCard.OnClickAction = DiscoverCard.OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN
        override val cardStyle: DiscoverCard.CardStyle = DiscoverCard.CardStyle.FEATURE_NEEDING_FOCUS
        /**
         * Left null here and on MissingMicrophonePermission; only Promotion sets a value.
         */
        override var maxDismissValue: Int? = null

        override fun deviceSpecific(): DeviceSpecific {
            return DeviceSpecific.DEVICE_ID_SPECIFIC
        }

        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.ALEXA_LOGGED_OUT.priority
        }

        /**
         * Returns null, so unlike Promotion this card gives no reappearance schedule.
         */
        override fun reappearance(): Reappearance? {
            return null
        }
    }

    /**
     * Card promoting Alexa, styled FEATURE_NOT_TRIED with an outlined button; the provider never
     * adds it for users who are flagged fromChina.
     */
    object Promotion : AlexaCard(), Swipeable {
        override val showRightArrow: Boolean = false
        override val persistanceKey: String = "ALEXA_PROMOTION"
        override val iconRes: Int = R.drawable.ic_alexa_icon
        override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_alexa_included)
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_use_alexa)
        override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
        override val title: StringWrapper = SingleStringWrapper(R.string.card_amazon_alexa)
        override var onClickAction: DiscoverCard.OnClickAction = DiscoverCard.OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN
        override val cardStyle: DiscoverCard.CardStyle = DiscoverCard.CardStyle.FEATURE_NOT_TRIED
        /**
         * A value of 1, the only non-null maxDismissValue among the three cards.
         */
        override var maxDismissValue: Int? = 1

        override fun deviceSpecific(): DeviceSpecific {
            return DeviceSpecific.DEVICE_ID_SPECIFIC
        }

        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.ALEXA.priority
        }

        /**
         * After a dismissal the card may come back once 12 days have passed.
         */
        override fun reappearance(): Reappearance? {
            return TimeBasedReappearance(
                listOf(12)
            )
        }
    }

    /**
     * Card for a missing microphone permission: it uses the URGENT style and an error icon, and
     * its Settings button carries the OPEN_SETTINGS action.
     */
    object MissingMicrophonePermission : AlexaCard(), Swipeable {
        override val showRightArrow: Boolean = false
        override val persistanceKey: String = "ALEXA_MICROPHONE_PERMISSION"
        /**
         * Title and description both point at card_alexa_microphone_permission, so they show the
         * same text.
         */
        override val title: StringWrapper = SingleStringWrapper(R.string.card_alexa_microphone_permission)
        override val iconRes: Int = R.drawable.ic_headset_error_circle_icon
        override val descriptionTextWrapper: StringWrapper = SingleStringWrapper(
            R.string.card_alexa_microphone_permission
        )
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.common_settings_btn)
        override val buttonStyle: ButtonStyle = ButtonStyle.SOLID_SECONDARY
        override var onClickAction: DiscoverCard.OnClickAction = DiscoverCard.OnClickAction.OPEN_SETTINGS
        override val cardStyle: DiscoverCard.CardStyle = DiscoverCard.CardStyle.URGENT
        override var maxDismissValue: Int? = null

        override fun deviceSpecific(): DeviceSpecific {
            return DeviceSpecific.DEVICE_ID_SPECIFIC
        }

        override fun priority(): Int {
            // Each card maps to its own CardPriority entry, which sets its position relative to
            // other discover cards.
            return DiscoverPageItem.CardPriority.ALEXA_MICROPHONE_PERMISSION.priority
        }

        override fun reappearance(): Reappearance? {
            return null
        }
    }
}
