/*
 * Shows or hides the WearingDetection card from head detection problem reports while a subscriber
 * is attached. subscribe starts listening through isProblemDetectedCallback, and unsubscribe stops
 * it. The card is added and removed through the subscriber and is never built here.
 */
package com.britetix.moments.ui.home.discoverpage.wearingdetection

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListener
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber

class OnHeadDetectionCardDataProvider(private val headDetectionProblemListener: HeadDetectionProblemListener) :
    CardPublisher() {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        headDetectionProblemListener.listenToHeadDetectionProblems(this::isProblemDetectedCallback)
    }

    override fun unsubscribe() {
        super.unsubscribe()
        headDetectionProblemListener.stopListeningToHeadDetectionProblems(this::isProblemDetectedCallback)
    }

    private fun addCard() {
        subscriber?.addDiscoverCard(WearingDetection)
    }

    private fun removeCard() {
        subscriber?.removeDiscoverCard(WearingDetection)
    }

    /**
     * A reported problem adds the card only for a non-null device that is not true wireless
     * earbuds. A null device or earbuds add nothing. A report of no problem always removes the
     * card, whatever the device.
     */
    private fun isProblemDetectedCallback(isProblemDetected: Boolean, device: Device?) {
        if (isProblemDetected) {
            if (device != null &&
                device.definition.productType != DeviceProductId.BritetixProductType.TRUE_WIRELESS_EARBUDS)
                addCard()
        } else {
            removeCard()
        }
    }
}
