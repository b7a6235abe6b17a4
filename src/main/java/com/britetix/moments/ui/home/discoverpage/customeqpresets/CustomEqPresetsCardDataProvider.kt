/*
 * Decides whether the custom equalizer presets card should be on the discover page each time a
 * headset connects, and takes it off when the headset disconnects. The decision runs in a new
 * coroutine on the injected dispatcher. It then adds or removes the CustomEqPresets singleton
 * through the subscriber inherited from CardPublisher.
 */
package com.britetix.moments.ui.home.discoverpage.customeqpresets

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomEqPresetsCardDataProvider(
    private val cardRepository: CardRepository,
    private val appRepo: AppRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            val equalizerState = device.equalizerHandler.getEqualizerState()
            // The checks short-circuit in order, so install age and card timing are only checked
            // for headsets whose equalizer is available and supports custom presets. If any check
            // fails, the card is removed.
            if (equalizerState.available &&
                equalizerState.customEqualizerSupported &&
                daysPassedSinceInstall(NUMBER_OF_DAYS_TO_SHOW_AFTER, appRepo) &&
                isTimeToShowCard(cardRepository, CustomEqPresets)
            ) {
                addCard()
            } else {
                removeCard()
            }
        }
    }

    override fun headsetDisconnected() {
        removeCard()
    }

    private fun addCard() {
        subscriber?.addDiscoverCard(CustomEqPresets)
    }

    private fun removeCard() {
        subscriber?.removeDiscoverCard(CustomEqPresets)
    }

    companion object {
        private const val NUMBER_OF_DAYS_TO_SHOW_AFTER = 10
    }
}
