/*
 * Shows or hides the on-head detection card as problem reports arrive. subscribe starts listening
 * after the base subscription, and unsubscribe stops after it. Each report adds the card when it
 * is time for that device, or removes it.
 */
package com.britetix.moments.ui.moments.home.discoverpage.headdetection

import com.britetix.moments.jabralib.HeadDetectionProblemListener
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemSubscriber

class OnHeadDetectionCardDataProvider(
    private val cardRepository: CardRepository,
    private val headDetectionProblemListener: HeadDetectionProblemListener
) : CardPublisher() {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        // Bound references to the same member on the same receiver compare equal, so the reference
        // made in unsubscribe equals this one.
        headDetectionProblemListener.listenToHeadDetectionProblems(::isProblemDetectedCallback)
    }

    override fun unsubscribe() {
        super.unsubscribe()
        headDetectionProblemListener.stopListeningToHeadDetectionProblems(::isProblemDetectedCallback)
    }

    private fun isProblemDetectedCallback(isProblemDetected: Boolean, byDevice: Device?) {
        if (isProblemDetected) {
            // A problem reported without a device is ignored, and any shown card stays.
            byDevice?.let {
                addCard(byDevice)
            }
        } else {
            removeCard()
        }
    }

    private fun addCard(device: Device) {
        if (isTimeToShowCard(cardRepository, OnHeadDetection, device)) {
            subscriber?.addDiscoverCard(OnHeadDetection)
        } else {
            removeCard()
        }
    }

    private fun removeCard() {
        subscriber?.removeDiscoverCard(OnHeadDetection)
    }
}
