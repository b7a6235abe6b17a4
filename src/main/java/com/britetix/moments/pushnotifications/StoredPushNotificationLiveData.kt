/*
 * Supplies the push notification discover cards stored in the repository, filtered to the feature
 * types the connected headset supports. On connect, a coroutine queries the device's feature
 * support and stores it in state. It then re-attaches the repository's allPushNotifications
 * source, so each storage change is filtered against that state. Disconnect and inactivity detach
 * the source; disconnect also resets state and sets the value to null.
 */
package com.britetix.moments.pushnotifications

import com.britetix.moments.data.PushNotificationDiscoverCardRepositoryImpl
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSmartSoundSupported
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class StoredPushNotificationLiveData(
    deviceProvider: DeviceProvider,
    private val repositoryImpl: PushNotificationDiscoverCardRepositoryImpl,
    private val dispatcher: CoroutineContext = Dispatchers.Main,
) : DeviceConnectionAwareLiveData<List<PushNotificationDiscoverCardEntity>>(deviceProvider) {

    var state = FeatureSupportState(null)

    /**
     * Only the four listed feature types can pass; any other type returns false, so its card is
     * never shown.
     */
    private fun isFeatureSupported(
        state: FeatureSupportState,
        featureType: FlurryFeatureType,
    ): Boolean {
        return when (featureType) {
            FlurryFeatureType.FINDMYJABRA -> state.findMyBritetixSupported
            FlurryFeatureType.MYSOUND -> state.mySoundSupported
            FlurryFeatureType.MYCONTROLS -> state.myControlsSupported
            FlurryFeatureType.SMARTSOUND -> state.smartSoundSupported
            else -> false
        }
    }

    /**
     * Example: with only mySoundSupported true, a stored list of MYSOUND and SMARTSOUND cards
     * becomes just the MYSOUND card; before any connection, state has every flag false and the
     * result is empty.
     */
    internal fun onPushNotificationStorageChange(storedNotifications: List<PushNotificationDiscoverCardEntity>) {
        val supportedNotifications =
            storedNotifications.filter { isFeatureSupported(state, it.featureType) }
        value = supportedNotifications
    }

    override fun onHeadsetConnected(device: Device) =
        CoroutineScope(dispatcher).launch {
            val mySoundSupported = device.mySoundHandler.getMySoundState().supported
            val myControlsSupported = device.myControlsHandler.isSupported().successOrNull() == true
            val smartSoundSupported = device.definition.isSmartSoundSupported()
            // Throws if the job was cancelled during the feature checks, so a stale result never
            // overwrites state or attaches the source.
            ensureActive()

            // State must be set before the source is added, because the first emission is filtered
            // against it.
            state =
                FeatureSupportState(
                    device = device,
                    findMyBritetixSupported = true, // Find My Britetix is always supported for a connected device
                    mySoundSupported = mySoundSupported,
                    myControlsSupported = myControlsSupported,
                    smartSoundSupported = smartSoundSupported,
                )

            // Removing first keeps a repeat connection from registering the same source twice.
            removeSource(repositoryImpl.allPushNotifications)

            addSource(repositoryImpl.allPushNotifications) {
                onPushNotificationStorageChange(it)
            }
        }

    override fun onHeadsetDisconnected(device: Device) {
        removeSource(repositoryImpl.allPushNotifications)

        state = FeatureSupportState(null)

        value = null
    }

    /**
     * The source is re-attached only by the next onHeadsetConnected, not when the LiveData becomes
     * active again.
     */
    override fun onInactive() {
        super.onInactive()
        removeSource(repositoryImpl.allPushNotifications)
    }
}
