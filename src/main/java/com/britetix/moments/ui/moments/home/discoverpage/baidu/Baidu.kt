/*
 * Defines the two Baidu discover cards as singleton objects in a sealed DiscoverCard hierarchy.
 * Each object fixes its title, icon, button, description, click action and priority as constants.
 * Both cards open the voice assistant screen and share the Baidu card priority. They differ in
 * button and description text, and only Promotion is Swipeable and sets a persistence key,
 * reappearance and device-specific rule. Because they are objects, callers add and remove the same
 * instance each time.
 */
package com.britetix.moments.ui.moments.home.discoverpage.baidu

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

sealed class Baidu : DiscoverCard() {

    /**
     * Promotion card, which the data provider offers while Baidu is supported and voice assistant
     * setup was skipped.
     */
    object Promotion : Baidu(), Swipeable {
        override val descriptionRes2: Int? = null
        override val title: StringWrapper = SingleStringWrapper(R.string.card_baidu_alexa)
        override val iconRes: Int? = R.drawable.baidu_icon
        override val buttonTextWrapper: StringWrapper = SingleStringWrapper(R.string.card_btn_use_baidu)
        override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_baidu_included)
        /**
         * A fixed string key, so renaming it would no longer match anything stored under the old
         * value.
         */
        override val persistanceKey: String = "BAIDU_PROMOTION"
        override fun reappearance(): Reappearance {
            // Reappearance is time based and takes a one-element list.
            return TimeBasedReappearance(
                listOf(8)
            )
        }

        override fun deviceSpecific(): DeviceSpecific {
            return DeviceSpecific.DEVICE_ID_SPECIFIC
        }

        override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY

        override val onClickAction: OnClickAction? = OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN

        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.BAIDU_CARD.priority
        }
    }
    /**
     * Error card for when Baidu is the preferred assistant but its app is missing. It is not
     * Swipeable and overrides no persistence key, reappearance or device rule, so whatever
     * DiscoverCard provides for those applies.
     */
    object AppNotInstalled : Baidu() {

        override val descriptionRes2: Int? = null
        override val title: StringWrapper = SingleStringWrapper(R.string.card_baidu_alexa)
        override val iconRes: Int? = R.drawable.baidu_icon
        override val buttonTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_btn_get_baidu)
        override val buttonStyle: ButtonStyle? = ButtonStyle.OUTLINED_PRIMARY
        override val descriptionTextWrapper: StringWrapper? = SingleStringWrapper(R.string.card_baidu_unavailable)

        override val onClickAction: OnClickAction? = OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN

        /**
         * Both cards return the same BAIDU_CARD priority, so their order relative to each other is
         * not decided here.
         */
        override fun priority(): Int {
            return DiscoverPageItem.CardPriority.BAIDU_CARD.priority
        }
    }
}
