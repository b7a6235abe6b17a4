/*
 * Publishes or withdraws one quick start guide card as headsets connect and disconnect. Both
 * callbacks compare the current product id with lastHeadsetPid and refresh the card only when it
 * differs. The connect path asks the guide repository about the live device, while the disconnect
 * path reads the stored last connected product id and guide flag from the headset repository.
 */
package com.britetix.moments.ui.home.discoverpage.quickstartguide

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.quickstartguide.QsgGuideRepository
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener

class QuickStartGuideCardDataProvider(
    private var qsgGuideRepository: QsgGuideRepository,
    private val headsetRepo: HeadsetRepo,
) : CardPublisher(), HeadsetConnectionListener {
    /**
     * One instance is reused, so every remove and add refers to the same card object.
     */
    private val quickStartGuideCard: QuickStartGuide =
        QuickStartGuide(headsetRepo)
    /**
     * Product id seen in the previous callback, or null before the first one. Connecting pid 5
     * twice in a row refreshes the card only the first time.
     */
    private var lastHeadsetPid: Int? = null

    override fun headsetConnected(device: Device) {
        val pid = device.infoHandler.productId.pid
        val qsgSupportedForDevice = qsgGuideRepository.isQsgSupportedForDevice(device)
        if (lastHeadsetPid == null || lastHeadsetPid != pid) {
            // Removing before the support check means a switch to an unsupported model leaves no
            // card behind.
            subscriber?.removeDiscoverCard(quickStartGuideCard)
            if (qsgSupportedForDevice) {
                subscriber?.addDiscoverCard(quickStartGuideCard)
            }
        }
        // Updated even when no subscriber is set.
        lastHeadsetPid = pid
    }

    override fun headsetDisconnected() {
        with(headsetRepo) {
            try {
                // An exception here, for example from toInt on a non-numeric id, is caught,
                // leaving the card and lastHeadsetPid unchanged.
                val pid = lastConnectedHeadsetProductId.toInt()
                val qsgSupportedForDevice = lastConnectedHeadsetHasQuickStartGuideEnabled
                if (lastHeadsetPid == null || lastHeadsetPid != pid) {
                    subscriber?.removeDiscoverCard(quickStartGuideCard)
                    if (qsgSupportedForDevice) {
                        subscriber?.addDiscoverCard(quickStartGuideCard)
                    }
                }
                lastHeadsetPid = pid
            } catch (e: Exception) {
            }
        }
    }
}
