/*
 * Decides on each headset connection whether to show the in-call experience card and removes it on
 * disconnect. For supported devices, a coroutine on the given dispatcher (IO by default) checks
 * the card timing in the repository, the in-call preferences and the region, then adds or removes
 * the card. The dispatcher and the MomentsApp companion are constructor parameters with defaults,
 * so other values can be passed in.
 */
package com.britetix.moments.ui.home.discoverpage.incallexperience

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isInCallSettingsSupported
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class InCallExperienceCardDataProvider(
    private var cardRepository: CardRepository,
    val preferencesApplicationRepo: PreferencesApplicationRepo,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
    val momentsApp: MomentsApp.Companion = MomentsApp
) : CardPublisher(), HeadsetConnectionListener {

    override fun headsetConnected(device: Device) {
        // For a device without in-call settings support, nothing is added or removed here; only
        // headsetDisconnected takes the card away.
        if (device.definition.isInCallSettingsSupported()) {
            // A new scope is created on each connection, so the subscriber is called from the
            // dispatcher's thread, not the caller's.
            CoroutineScope(dispatcher).launch {
                // All three checks must pass, and && stops at the first failure, timing check
                // first. Any failure removes the card.
                if (isTimeToShowCard(cardRepository,
                        InCallExperience,
                        device
                    ) && showInCallDiscoveryCard(preferencesApplicationRepo) &&
                    !preferencesApplicationRepo.fromChina()
                ) {
                    subscriber?.addDiscoverCard(InCallExperience)
                } else {
                    subscriber?.removeDiscoverCard(InCallExperience)
                }
            }
        }
    }

    private fun showInCallDiscoveryCard(
        preferencesApplicationRepo: PreferencesApplicationRepo
    ): Boolean {
        // Show when in-call is disabled, or when it was never explicitly set on Android 12 or
        // above. Example: enabled=true, set=false, Android 12 gives true. The same values below
        // Android 12 give false. enabled=true with set=true gives false.
        return !preferencesApplicationRepo.getInCallEnabled() ||
            (
                !preferencesApplicationRepo.isInCallEnabledSet() &&
                    momentsApp.isAndroid12OrAbove
                )
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(InCallExperience)
    }
}
