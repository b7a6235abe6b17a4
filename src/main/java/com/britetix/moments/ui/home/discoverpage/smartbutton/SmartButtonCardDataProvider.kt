/*
 * Decides whether the smart button card is shown for a connected headset and tells the current
 * subscriber. On connect, a coroutine on the injected context checks the device definition and the
 * repository's timing rule, then adds or removes SmartButtonCard. On disconnect the card is
 * removed at once.
 */
package com.britetix.moments.ui.home.discoverpage.smartbutton

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSmartButtonSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SmartButtonCardDataProvider(
    var cardRepository: CardRepository,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            // Support comes from the device definition as a plain Boolean, not from a result that
            // can fail.
            if (device.definition.isSmartButtonSupported()) {
                if (isTimeToShowCard(cardRepository, SmartButtonCard, device)) {
                    subscriber?.addDiscoverCard(SmartButtonCard)
                    // Returning skips the removal below, so only a supported and due card stays.
                    return@launch
                }
            }
            subscriber?.removeDiscoverCard(SmartButtonCard)
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(SmartButtonCard)
    }
}
