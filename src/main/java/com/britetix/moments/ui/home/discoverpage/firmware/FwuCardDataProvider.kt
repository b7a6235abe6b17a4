/*
 * Shows or hides firmware cards on the discover page by observing the shared firmware-update
 * status LiveData while a headset is connected. A headset connection starts observing. A
 * disconnect clears the cards and stops observing, and unsubscribe also stops observing. Each
 * status change first removes every firmware card. It then adds a freshly built update-available
 * card, or the reused in-progress card, and registers or unregisters the firmware-update glow item
 * to match.
 */
package com.britetix.moments.ui.home.discoverpage.firmware

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.util.log
import androidx.lifecycle.Observer

class FwuCardDataProvider(headsetRepo: HeadsetRepo) : CardPublisher(), HeadsetConnectionListener {

    /**
     * A var because the observer replaces it on each FirmwareAvailable status, so the title
     * reflects the current device. removeActiveCards relies on this field pointing at the most
     * recently added instance.
     */
    private var updateAvailable: Firmware.UpdateAvailable =
        Firmware.UpdateAvailable(headsetRepo)
    /**
     * Built once and reused, so its title keeps whatever device definition was current when the
     * provider was created.
     */
    private val updateInProgress: Firmware.UpdateInProgress =
        Firmware.UpdateInProgress(headsetRepo)

    override fun headsetConnected(device: Device) {
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // headsetDisconnected or unsubscribe removes it. If the LiveData already holds a status,
        // it is delivered right away.
        fwuStateFlowLiveData.observeForever(fwuStateFlowObserver)
    }

    override fun unsubscribe() {
        super.unsubscribe()
        fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
    }

    override fun headsetDisconnected() {
        removeActiveCards()
        fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
    }

    private val fwuStateFlowLiveData = FWUStateFlow.getFwuStateFlowLiveData()

    // Replaces the shown firmware card whenever the update state changes
    private val fwuStateFlowObserver =
        Observer<FWUStatus> {
            val status = it as FWUStatus
            log(this, "FWU FwuCardDataProvider state observer -> $status")
            // Removing first ensures that at most one firmware card is shown after any status
            // change.
            removeActiveCards()
            when (status) {
                FWUStatus.FirmwareAvailable -> {
                    updateAvailable =
                        Firmware.UpdateAvailable(headsetRepo)
                    subscriber?.addDiscoverCard(
                        updateAvailable
                    )
                    DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FIRMWARE_UPDATE)
                }
                else -> {
                    // Only the in-progress status adds a card here. Every other status leaves no
                    // firmware card on screen and turns off the firmware glow.
                    if (status is FWUStatus.FirmwareUpdateInProgress) {
                        subscriber?.addDiscoverCard(updateInProgress)
                        DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FIRMWARE_UPDATE)
                    } else {
                        DiscoverGlowManager.unregisterDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FIRMWARE_UPDATE)
                    }
                }
            }
        }

    private fun removeActiveCards() {
        subscriber?.removeDiscoverCard(updateAvailable)
        subscriber?.removeDiscoverCard(updateInProgress)
        // UpdateInterrupted is removed even though this provider never adds it, so all three
        // firmware card types are cleared.
        subscriber?.removeDiscoverCard(Firmware.UpdateInterrupted)
    }
}
