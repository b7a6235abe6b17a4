/*
 * Publishes the two find-my cards. Activate shows while the feature is not activated and its time
 * to show has come. LocationPermission shows while the feature is activated but location is not
 * granted. On subscribe it registers an activation listener, plus a location-settings listener
 * when the feature is activated and enabled; unsubscribe removes both. connectedDevice, set on
 * each connection, lets location callbacks count dismissals per device.
 */
package com.britetix.moments.ui.home.discoverpage.findmyjabra

import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.util.LocationRequirementChecker

class FindMyBritetixCardDataProvider(
    private var cardRepository: CardRepository,
    private var applicationRepo: ApplicationRepo,
    private val locationRequirementChecker: LocationRequirementChecker
) : CardPublisher(), HeadsetConnectionListener {
    /**
     * Null until the first connection, and while null, location callbacks add nothing. It is not
     * cleared on disconnect.
     */
    private var connectedDevice: Device? = null
    /**
     * Kept in a field so the same lambda instance is passed to both the add and remove calls. A
     * false value does nothing here, so the Activate card is never re-added from this listener.
     */
    private var fmjActivatedListener: (Boolean) -> Unit = { isActivated ->
        if (isActivated) {
            subscriber?.removeDiscoverCard(FindMyBritetix.Activate)
        }
    }

    private fun checkForDiscoverCards() {
        if (!applicationRepo.getFindMyBritetixActivated()) {
            // Even when the feature is not activated, the card is only added once the reappearance
            // timing allows it.
            if (isTimeToShowCard(cardRepository, FindMyBritetix.Activate)) {
                subscriber?.addDiscoverCard(FindMyBritetix.Activate)
            }
        } else {
            subscriber?.removeDiscoverCard(FindMyBritetix.Activate)
            // The location check runs only after activation, with locationSettingsChange as its
            // callback.
            locationRequirementChecker.checkLocationSettingsAndPermissions(
                ::locationSettingsChange
            )
        }
    }

    private fun locationSettingsChange(isLocationGranted: Boolean) {
        if (!isLocationGranted) {
            connectedDevice?.let { device ->
                if (dismissCount(cardRepository, FindMyBritetix.LocationPermission, device) < 2) {
                    subscriber?.addDiscoverCard(FindMyBritetix.LocationPermission)
                    // The glow item is registered together with the card and unregistered in the
                    // granted branch, so the two stay paired.
                    DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FMJ_LOCATION)
                }
            }
        } else {
            subscriber?.removeDiscoverCard(FindMyBritetix.LocationPermission)
            DiscoverGlowManager.unregisterDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.FMJ_LOCATION)
        }
    }

    override fun headsetConnected(device: Device) {
        connectedDevice = device
        checkForDiscoverCards()
    }

    override fun headsetDisconnected() {
        // Both cards are removed regardless of which one was showing.
        subscriber?.removeDiscoverCard(FindMyBritetix.LocationPermission)
        subscriber?.removeDiscoverCard(FindMyBritetix.Activate)
    }

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        applicationRepo.addFindMyBritetixActivatedListener(fmjActivatedListener)
        // Checked once at subscribe time, so a later activation does not add this subscription
        // within this class.
        if (applicationRepo.getFindMyBritetixActivated() && applicationRepo.getFindMyBritetixEnabled()) {
            locationRequirementChecker.subscribeToLocationSettingsChanges(::locationSettingsChange)
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        applicationRepo.removeFindMyBritetixActivatedListener(fmjActivatedListener)
        // A new bound reference to the same function on the same receiver compares equal in
        // Kotlin, so it matches the one registered earlier.
        locationRequirementChecker.unsubscribe(::locationSettingsChange)
    }
}
