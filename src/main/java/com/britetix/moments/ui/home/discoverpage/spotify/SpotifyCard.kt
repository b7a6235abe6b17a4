/*
 * Defines the single discover card that promotes Spotify tap setup: fixed texts, icon, outlined
 * button, click action and scheduling values that the discover page reads. SpotifyCardDataProvider
 * decides when the card is added or removed.
 */
package com.britetix.moments.ui.home.discoverpage.spotify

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
 * Because this is an object, there is one shared instance, so changing buttonStyle, onClickAction
 * or maxDismissValue affects every place that shows this card.
 */
object SpotifyCard :
    DiscoverCard(),
    Swipeable {
    override val showRightArrow: Boolean? = false
    override val title: StringWrapper =
        SingleStringWrapper(R.string.setup_spotify_tap_hdr)
    override val iconRes: Int? = R.drawable.ic_spotify_circle_icon
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.setup_spotify_tap_txt)
    override val buttonTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.setup_va_spotify_discover_btn)
    /**
     * This key must differ from SpotifyNotInstalledCard's SPOTIFY_NOT_INSTALLED key so the two
     * Spotify cards are not confused.
     */
    override val persistanceKey: String = "SPOTIFY_TAP"
    override var buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_PRIMARY
    override var onClickAction: OnClickAction = OnClickAction.OPEN_SPOTIFY_TAP
    override val cardStyle: CardStyle = CardStyle.FEATURE_NOT_TRIED
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.DEVICE_ID_SPECIFIC
    override var maxDismissValue: Int? = 1
    /**
     * The reappearance schedule is a one-element list holding 12, while SpotifyNotInstalledCard
     * passes 1 here.
     */
    override fun reappearance(): Reappearance =
        TimeBasedReappearance(listOf(12))
    override fun priority(): Int = DiscoverPageItem.CardPriority.SPOTIFY.priority
}
