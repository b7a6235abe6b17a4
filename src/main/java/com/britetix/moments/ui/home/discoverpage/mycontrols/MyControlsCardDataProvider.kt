/*
 * Adds or removes the My Controls card on the CardPublisher subscriber when a headset connects,
 * and always removes it on disconnect. The connect check runs in a new coroutine on the injected
 * dispatcher, so headsetConnected returns before the card changes.
 */
package com.britetix.moments.ui.home.discoverpage.mycontrols

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyControlsCardDataProvider(
    val cardRepository: CardRepository,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            when {
                // Any result other than true, whether false or null, removes the card. The && also
                // skips isTimeToShowCard unless support is confirmed.
                device.myControlsHandler.isSupported().successOrNull() == true &&
                    isTimeToShowCard(cardRepository, MyControls, device) -> {
                    subscriber?.addDiscoverCard(MyControls)
                }
                else -> {
                    subscriber?.removeDiscoverCard(MyControls)
                }
            }
        }
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(MyControls)
    }
}
