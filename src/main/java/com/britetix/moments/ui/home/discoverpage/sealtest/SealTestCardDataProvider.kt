/*
 * Decides whether the seal test card is shown for a connected headset and tells the current
 * subscriber. On connect, a coroutine on the injected context checks feature support and the
 * repository's timing rule, then adds or removes SealTest. On disconnect the card is removed at
 * once.
 */
package com.britetix.moments.ui.home.discoverpage.sealtest

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SealTestCardDataProvider(
    var cardRepository: CardRepository,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            // A null, failed or false result all give false here, because only a success holding
            // true equals true.
            val isSealTestSupported = device.featureSupportHandler.isSealTestSupported().successOrNull() == true
            if (isSealTestSupported) {
                if (isTimeToShowCard(cardRepository, SealTest, device)) {
                    subscriber?.addDiscoverCard(SealTest)
                    // Returning skips the removal below, so the card is kept only when it is both
                    // supported and due.
                    return@launch
                }
            }
            subscriber?.removeDiscoverCard(SealTest)
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(SealTest)
    }
}
