/*
 * Keeps ConnectionModeCard on the Discover page in line with the connected headset. On connect it
 * launches a coroutine on the injected dispatcher, which defaults to Main. The card is added when
 * the device supports connection mode and isTimeToShowCard agrees, and removed otherwise.
 * Disconnect removes it directly, without a coroutine.
 */
package com.britetix.moments.ui.home.discoverpage.connectionmode

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isConnectionModeSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ConnectionModeCardDataProvider(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            if (device.definition.isConnectionModeSupported() &&
                isTimeToShowCard(cardRepository, ConnectionModeCard, device)
            ) {
                // When subscriber is null, the ?. call skips the add or remove and nothing
                // happens.
                subscriber?.addDiscoverCard(ConnectionModeCard)
            } else {
                subscriber?.removeDiscoverCard(ConnectionModeCard)
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(ConnectionModeCard)
    }
}
