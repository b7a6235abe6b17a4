/*
 * Adds SpotifyNotInstalledCard only when four conditions hold: the headset supports Spotify tap,
 * its button control is set to SPOTIFY_ONE_TOUCH, the Spotify app is missing, and the card
 * repository says it is time. Otherwise the card is withdrawn. The checks run in a coroutine on
 * the injected dispatcher, and a disconnect removes the card straight away.
 */
package com.britetix.moments.ui.home.discoverpage.spotifynotinstalled

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.spotify.SpotifyApkChecker
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SpotifyNotInstalledCardDataProvider(
    private var cardRepository: CardRepository,
    private var deviceProvider: DeviceProvider,
    private var spotifyApkChecker: SpotifyApkChecker,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : CardPublisher(),
    HeadsetConnectionListener {
    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            val spotifyTapSupported = device.definition.isSpotifyTapSupported()
            // The button state comes from deviceProvider.connectedDevice, not from the device
            // argument. A null device or handler makes buttonControl null.
            val buttonControl = deviceProvider.connectedDevice?.buttonControlsHandler

            // A null handler or a failed result gives null, which is not SPOTIFY_ONE_TOUCH, so the
            // card is removed.
            val spotifyTapEnabled =
                buttonControl?.getButtonControlState()?.successOrNull() ==
                    ButtonControl.SPOTIFY_ONE_TOUCH

            // All four values are computed before the if, so the install check and
            // isTimeToShowCard run even when tap is unsupported.
            val isSpotifyInstalled = spotifyApkChecker.isSpotifyInstalled()
            val isTimeToShowCard =
                isTimeToShowCard(cardRepository, SpotifyNotInstalledCard, device)
            if (spotifyTapSupported &&
                spotifyTapEnabled &&
                !isSpotifyInstalled &&
                isTimeToShowCard
            ) {
                subscriber?.addDiscoverCard(SpotifyNotInstalledCard)
            } else {
                subscriber?.removeDiscoverCard(SpotifyNotInstalledCard)
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(SpotifyNotInstalledCard)
    }
}
