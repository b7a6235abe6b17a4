/*
 * Decides, on each headset connection, whether the My Sound card is offered. The card is added
 * only when the device reports My Sound as supported but not yet configured and isTimeToShowCard
 * agrees for that device. It is removed in every other case and on disconnect.
 */
package com.britetix.moments.ui.home.discoverpage.mysound

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MySoundCardDataProvider(var cardRepository: CardRepository, private val dispatcher: CoroutineContext = Dispatchers.Default) :
    CardPublisher(),
    HeadsetConnectionListener {

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(MySound)
    }

    override fun headsetConnected(device: Device) {
        // Each connection starts a new coroutine on dispatcher, which is Dispatchers.Default
        // unless another context is given, so the subscriber is called off the caller's thread.
        CoroutineScope(dispatcher).launch {
            if (device.mySoundHandler.getMySoundState().supported && !device.mySoundHandler.getMySoundState().configured &&
                (isTimeToShowCard(cardRepository, MySound, device))
            ) {
                subscriber?.addDiscoverCard(MySound)
            } else {
                subscriber?.removeDiscoverCard(MySound)
            }
        }
    }
}
