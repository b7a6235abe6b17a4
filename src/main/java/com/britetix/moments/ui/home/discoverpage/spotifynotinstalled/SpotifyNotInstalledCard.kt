/*
 * Defines the single discover card shown when the Spotify app is absent. Its solid button text
 * refers to Google Play, and its click action is OPEN_SPOTIFY_NOT_INSTALLED.
 * SpotifyNotInstalledCardDataProvider decides when it appears.
 */
package com.britetix.moments.ui.home.discoverpage.spotifynotinstalled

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
 * As an object, this card has one instance, so its var properties onClickAction and
 * maxDismissValue are shared by every use. Unlike in SpotifyCard, buttonStyle here is a val.
 */
object SpotifyNotInstalledCard : DiscoverCard(), Swipeable {
    override val showRightArrow: Boolean? = false
    override val title: StringWrapper =
        SingleStringWrapper(R.string.card_spotify_hdr)
    override val iconRes: Int? = R.drawable.ic_spotify_circle_icon
    override val descriptionTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.card_spotify_not_installed_txt)
    override val buttonTextWrapper: StringWrapper =
        SingleStringWrapper(R.string.va_go_to_google_play)
    override val persistanceKey: String = "SPOTIFY_NOT_INSTALLED"
    override val buttonStyle: ButtonStyle =
        ButtonStyle.SOLID_PRIMARY
    override var onClickAction: OnClickAction = OnClickAction.OPEN_SPOTIFY_NOT_INSTALLED
    override val cardStyle: CardStyle = CardStyle.FEATURE_NEEDING_FOCUS
    /**
     * This card is NOT_DEVICE_SPECIFIC, whereas SpotifyCard is DEVICE_ID_SPECIFIC. Its provider
     * still passes the connected device to isTimeToShowCard.
     */
    override fun deviceSpecific(): DeviceSpecific = DeviceSpecific.NOT_DEVICE_SPECIFIC
    override var maxDismissValue: Int? = 1
    override fun reappearance(): Reappearance =
        TimeBasedReappearance(listOf(1))
    override fun priority(): Int = DiscoverPageItem.CardPriority.SPOTIFY_NOT_INSTALLED.priority
}
