/*
 * Publishes the FMJ cards to a discover-page subscriber, driven by headset connection, the
 * repository's activation flag and location availability. On connect, checkForDiscoverCards either
 * offers Activate or runs a location check. The result of that check feeds locationSettingsChange,
 * which toggles LocationPermission and the FMJ_LOCATION glow together. Every card change goes
 * through the nullable subscriber and is skipped when it is null.
 */
package com.britetix.moments.ui.moments.home.discoverpage.findmyjabra

import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.util.LocationRequirementChecker

class FmjCardDataProvider(
    private var cardRepository: CardRepository,
    private var applicationRepo: ApplicationRepo,
    private val locationRequirementChecker: LocationRequirementChecker
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * Kept in a field so the same instance can be removed in unsubscribe. A true value drops
     * Activate, and false changes nothing.
     */
    private var fmjActivatedListener: (Boolean) -> Unit = {
        if (it) subscriber?.removeDiscoverCard(FindMyBritetix.Activate)
    }

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        applicationRepo.addFindMyBritetixActivatedListener(fmjActivatedListener)
        // Live location updates are registered only when FMJ is both activated and enabled at
        // subscribe time. Otherwise, location is checked only once per headset connection.
        if (applicationRepo.findMyBritetixActivated && applicationRepo.findMyBritetixEnabled) {
            locationRequirementChecker.subscribeToLocationSettingsChanges(
                ::locationSettingsChange
            )
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        applicationRepo.removeFindMyBritetixActivatedListener(fmjActivatedListener)
        // Removed unconditionally, even if subscribe never registered it.
        locationRequirementChecker.unsubscribe(::locationSettingsChange)
    }

    override fun headsetConnected(device: Device) {
        checkForDiscoverCards()
    }

    /**
     * Only LocationPermission is withdrawn on disconnect, and Activate stays on the page.
     */
    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(FindMyBritetix.LocationPermission)
    }

    /**
     * If FMJ is not activated, Activate is added only when isTimeToShowCard allows it. If FMJ is
     * activated, Activate is removed and the location state decides whether LocationPermission is
     * shown.
     */
    private fun checkForDiscoverCards() {
        if (!applicationRepo.findMyBritetixActivated) {
            if (isTimeToShowCard(cardRepository, FindMyBritetix.Activate)) {
                subscriber?.addDiscoverCard(FindMyBritetix.Activate)
            }
        } else {
            subscriber?.removeDiscoverCard(FindMyBritetix.Activate)
            locationRequirementChecker.checkLocationSettingsAndPermissions {
                locationSettingsChange(it)
            }
        }
    }

    /**
     * Adds the card and registers the glow when location is unavailable, and removes both when it
     * is available, so the glow always matches the card.
     */
    private fun locationSettingsChange(available: Boolean) {
        if (!available) {
            subscriber?.addDiscoverCard(FindMyBritetix.LocationPermission)
            DiscoverGlowManager.registerDiscoverItem(
                DiscoverGlowManager.DiscoverGlowItem.FMJ_LOCATION
            )
        } else {
            subscriber?.removeDiscoverCard(FindMyBritetix.LocationPermission)
            DiscoverGlowManager.unregisterDiscoverItem(
                DiscoverGlowManager.DiscoverGlowItem.FMJ_LOCATION
            )
        }
    }
}
