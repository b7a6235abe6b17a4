/*
 * Shows or hides the wind mode card as headsets connect and disconnect, and reports each change to
 * the subscriber held by the CardPublisher base.
 */
package com.britetix.moments.ui.home.discoverpage.windmode

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WindModeCardDataProvider(
    var cardRepository: CardRepository,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : CardPublisher(), HeadsetConnectionListener {
    override fun headsetConnected(device: Device) {
        // Each connection starts a fresh coroutine on the injected dispatcher, which defaults to
        // Dispatchers.Default, so the support query runs off the calling thread.
        CoroutineScope(dispatcher).launch {
            val isFeatureSupported = device.featureSupportHandler.isWindModeSupported()

            when {
                // The card is added only when the query succeeded with true and isTimeToShowCard
                // agrees. A false or failed result, or a card not yet due, removes it instead.
                isFeatureSupported.successOrNull() == true &&
                    isTimeToShowCard(cardRepository, WindModeCard, device) ->
                    subscriber?.addDiscoverCard(WindModeCard)
                else -> subscriber?.removeDiscoverCard(WindModeCard)
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(WindModeCard)
    }
}
