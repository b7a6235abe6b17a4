/*
 * Adds or withdraws SpotifyCard as headsets connect and disconnect. On connect, a coroutine on the
 * injected dispatcher checks the device definition and the card repository, then tells the current
 * subscriber to add or remove the card. On disconnect the card is removed at once. While
 * subscriber is null, the card is neither added nor removed.
 */
package com.britetix.moments.ui.home.discoverpage.spotify

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SpotifyCardDataProvider(
    private var cardRepository: CardRepository,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : CardPublisher(), HeadsetConnectionListener {
    override fun headsetConnected(device: Device) {
        // Each connection launches on a new scope, so the add or remove happens after
        // headsetConnected has returned, not during the call.
        CoroutineScope(dispatcher).launch {
            if (device.definition.isSpotifyTapSupported() &&
                isTimeToShowCard(cardRepository, SpotifyCard, device)
            ) {
                // When fromChina() returns true, neither addDiscoverCard nor removeDiscoverCard is
                // called for this connection.
                if (!PreferencesApplicationRepo(
                        MomentsApp.context, SharedPrefsAppRepo()
                    ).fromChina()
                ) {
                    subscriber?.addDiscoverCard(SpotifyCard)
                }
            } else {
                subscriber?.removeDiscoverCard(SpotifyCard)
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(SpotifyCard)
    }
}
