/*
 * Records where a headset was last connected when it disconnects, but only while the enabled
 * setting read from appRepo is on. Control starts in subscribeToChanges, which stores four UI
 * callbacks and applies the current setting. Enabling registers connection listeners, and
 * headsetConnected then remembers the device and watches location settings. A disconnection event
 * starts a one-shot location request whose result is written through findMyBritetixRepository. The
 * mutable fields connectedDevice, lastDisconnectionEvent and findMyBritetixEnabled are shared by
 * these callbacks and are cleared again after a final save or on unsubscribe.
 */
package com.britetix.moments.findmyjabra

import android.location.Location
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.data.FindMyBritetixRepository
import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.data.sensor.location.LocationProvider
import com.britetix.moments.findmyjabra.connection.ConnectionEventProvider
import com.britetix.moments.findmyjabra.connection.DeviceDisconnectionEvent
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.util.GetPreciseLocationPermissionUseCase
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.util.LocalDateTimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext

@Suppress("TooManyFunctions")
class FindMyBritetixController(
    private val connectionEventProvider: ConnectionEventProvider,
    private val locationRequirementChecker: LocationRequirementChecker,
    private val findMyBritetixRepository: FindMyBritetixRepository,
    private val locationProvider: LocationProvider,
    private val appRepo: ApplicationRepo,
    private val headsetRepo: HeadsetRepo,
    private val preciseLocationPermissionUseCase: GetPreciseLocationPermissionUseCase,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Callback fields start as the companion's no-op functions, so they are never null and events
     * arriving before subscribeToChanges are absorbed without effect.
     */
    private var onDisconnectAndLocationStored: () -> Unit = ::ignoreDisconnectStored
    private var onLocationBeingRecorded: () -> Unit = ::ignoreLocationRecorded
    private var onFindMyBritetixEnabledChanged: (Boolean) -> Unit = { ignoreEnabledChange(it) }
    /**
     * The same lambda instance is handed to locationRequirementChecker for both subscribe and
     * unsubscribe, so it must be unsubscribed before it is replaced.
     */
    private var onLocationSettingsChanged: (Boolean) -> Unit = { ignoreLocationSettingsChange(it) }

    /**
     * These two are set by separate callbacks, headsetConnected and onDisconnectionEvent, and are
     * only combined in saveCurrentLocation.
     */
    private var lastDisconnectionEvent: DeviceDisconnectionEvent? = null
    private var connectedDevice: Device? = null
    /**
     * Holds the last applied enabled value so that repeated notifications are dropped and
     * listeners are registered only once.
     */
    private var findMyBritetixEnabled = false

    private fun checkPreciseLocationPermissionGranted() = preciseLocationPermissionUseCase.invoke()

    /**
     * Runs after a save that ends the disconnection: it notifies the UI, detaches the settings and
     * enabled listeners, and forgets the device and event. The connection listener stays
     * registered.
     */
    internal fun disconnectedAndLocationSaved() {
        onDisconnectAndLocationStored.invoke()
        locationRequirementChecker.unsubscribe(onLocationSettingsChanged)
        // Kotlin treats a new bound reference to the same function on the same receiver as equal,
        // so this matches the reference added in subscribeToChanges.
        appRepo.removeFindMyBritetixEnabledListener(::findMyBritetixEnabledChanged)
        connectedDevice = null
        lastDisconnectionEvent = null
        // Resetting to false means the next findMyBritetixEnabledChanged(true) passes the change
        // guard and registers again.
        findMyBritetixEnabled = false
    }

    private fun saveCurrentLocation() {
        // Passes the remembered device and event through safeLet to subscribeAndSaveLocation; this
        // is called from onDisconnectionEvent.
        safeLet(connectedDevice, lastDisconnectionEvent) { device, event -> subscribeAndSaveLocation(device, event) }
    }

    /**
     * Builds one record keyed by the last connected headset's main serial number, stamped with the
     * current time and with whether precise location is granted. With isBoth set, a second record
     * is saved with isLeft flipped, so BOTH_DISCONNECTED (isLeft false) stores a right entry and
     * then a left entry.
     */
    @Suppress("LongParameterList")
    internal suspend fun saveDeviceLocation(device: Device, location: Location, isTrueWireless: Boolean, isLeft: Boolean, isBoth: Boolean) {
        val serialNumber = headsetRepo.lastConnectedHeadsetMainSerialNumber
        val findMyBritetixData =
            FindMyBritetixData(
                id = serialNumber ?: "",
                pid = device.productId.asString(),
                latitude = location.latitude,
                longitude = location.longitude,
                lastConnectedTime = LocalDateTimeUtil.toLocalDateTimeString(LocalDateTime.now()),
                isLeft = isLeft,
                isTrueWireless = isTrueWireless,
                isPreciseLocation = checkPreciseLocationPermissionGranted(),
            )
        findMyBritetixRepository.saveFindMyBritetixData(findMyBritetixData)
        if (!isBoth) return
        // Store a second entry for the other earbud
        findMyBritetixRepository.saveFindMyBritetixData(findMyBritetixData.copy(isLeft = !isLeft))
    }

    /**
     * Every call is forwarded to the UI callback, even when the value is unchanged. Only a real
     * change registers or removes the connection listeners. For example, two true calls in a row
     * add the listener once.
     */
    fun findMyBritetixEnabledChanged(enabled: Boolean) {
        onFindMyBritetixEnabledChanged(enabled)
        if (findMyBritetixEnabled != enabled) {
            findMyBritetixEnabled = enabled
        } else {
            return
        }
        if (enabled) {
            // The three method references route connect, disconnection-event and disconnect
            // notifications back into this controller.
            connectionEventProvider.addEventListener(::headsetConnected, onDeviceDisconnectionEvent = ::onDisconnectionEvent, onDisconnect = ::onHeadsetDisconnected)
        } else {
            // Disabling also stops the location-settings watch that headsetConnected started.
            connectionEventProvider.removeEventListener()
            locationRequirementChecker.unsubscribe(onLocationSettingsChanged)
        }
    }

    fun headsetConnected(device: Device) {
        connectedDevice = device
        // Checks once now with the current callback, then keeps that callback subscribed for later
        // changes until a final save, disabling or unsubscribing removes it.
        locationRequirementChecker.checkLocationSettingsAndPermissions(onLocationSettingsChanged)
        locationRequirementChecker.subscribeToLocationSettingsChanges(onLocationSettingsChanged)
    }

    fun onDisconnectionEvent(event: DeviceDisconnectionEvent) {
        lastDisconnectionEvent = event
        saveCurrentLocation()
    }

    /**
     * Tells the UI a location is being recorded only when location permission is granted; the save
     * itself is driven by onDisconnectionEvent.
     */
    fun onHeadsetDisconnected() {
        if (locationRequirementChecker.checkLocationPermissionGranted()) {
            onLocationBeingRecorded.invoke()
        }
    }

    /**
     * Callbacks are stored before the initial findMyBritetixEnabledChanged call, so the UI
     * receives the current value and any later settings subscription uses the new lambda.
     */
    fun subscribeToChanges(
        onDisconnectAndLocationStored: () -> Unit,
        onLocationBeingRecorded: () -> Unit,
        onFindMyBritetixEnabledChanged: (Boolean) -> Unit,
        onLocationSettingsChanged: (Boolean) -> Unit,
    ) {
        this.onDisconnectAndLocationStored = onDisconnectAndLocationStored
        this.onLocationBeingRecorded = onLocationBeingRecorded
        this.onFindMyBritetixEnabledChanged = onFindMyBritetixEnabledChanged
        this.onLocationSettingsChanged = onLocationSettingsChanged
        findMyBritetixEnabledChanged(appRepo.getFindMyBritetixEnabled())
        appRepo.addFindMyBritetixEnabledListener(::findMyBritetixEnabledChanged)
    }

    /**
     * Swaps the callbacks back to no-ops and detaches the listeners. Resetting
     * findMyBritetixEnabled means the next subscribeToChanges registers again even if the stored
     * value is unchanged.
     */
    fun unsubscribeFromChanges() {
        onDisconnectAndLocationStored = ::ignoreDisconnectStoredOnUnsubscribe
        onLocationBeingRecorded = ::doNothing
        // This unsubscribe must use the current lambda before it is replaced, because the checker
        // was given that exact instance.
        locationRequirementChecker.unsubscribe(onLocationSettingsChanged)
        onLocationSettingsChanged = { ignoreLocationSettingsOnUnsubscribe(it) }
        appRepo.removeFindMyBritetixEnabledListener(::findMyBritetixEnabledChanged)
        connectionEventProvider.removeEventListener()
        findMyBritetixEnabled = false
    }

    /**
     * Holds the no-op defaults for the callback fields. subscribeAndSaveLocation, declared here as
     * an extension on the controller, can still reach its private members.
     */
    private companion object {
        private fun ignoreEnabledChange(isEnabled: Boolean) = Unit

        private fun ignoreDisconnectStored() = Unit

        private fun ignoreLocationSettingsChange(isEnabled: Boolean) = Unit

        private fun ignoreLocationRecorded() = Unit

        private fun ignoreDisconnectStoredOnUnsubscribe() = Unit

        private fun ignoreLocationSettingsOnUnsubscribe(isEnabled: Boolean) = Unit

        private fun doNothing() = Unit

        private fun FindMyBritetixController.subscribeAndSaveLocation(
            device: Device,
            event: DeviceDisconnectionEvent,
        ) {
            locationProvider.subscribeToLocationUpdates(
                locationUpdateListener =
                    object : (Location) -> Unit {
                        override fun invoke(location: Location) {
                            locationProvider.unsubscribeFromLocationUpdates(this)
                            // saveDeviceLocation suspends, so the write runs in a scope built from
                            // the injected dispatcher. A new scope is created for each fix, and
                            // the controller does not keep it.
                            CoroutineScope(dispatcher).launch {
                                when (event) {
                                    DeviceDisconnectionEvent.LEFT_DISCONNECTED -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = true,
                                            isLeft = true,
                                            isBoth = false,
                                        )
                                        disconnectedAndLocationSaved()
                                    }
                                    DeviceDisconnectionEvent.RIGHT_DISCONNECTED -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = true,
                                            isLeft = false,
                                            isBoth = false,
                                        )
                                        disconnectedAndLocationSaved()
                                    }
                                    // Saves the right earbud with isBoth set, so
                                    // saveDeviceLocation adds the left copy.
                                    DeviceDisconnectionEvent.BOTH_DISCONNECTED -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = true,
                                            isLeft = false,
                                            isBoth = true,
                                        )
                                        disconnectedAndLocationSaved()
                                    }

                                    // A single-unit headset is stored with both isTrueWireless and
                                    // isLeft false.
                                    DeviceDisconnectionEvent.NON_TRUE_WIRELESS_DISCONNECTED -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = false,
                                            isLeft = false,
                                            isBoth = false,
                                        )
                                        disconnectedAndLocationSaved()
                                    }

                                    // One earbud is still connected, so the record is for the
                                    // other side: with left connected, right is saved (isLeft
                                    // false). disconnectedAndLocationSaved is not called here, so
                                    // the device, event and listeners stay in place.
                                    DeviceDisconnectionEvent.ONLY_LEFT_CONNECTED_AFTER_BOTH -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = true,
                                            isLeft = false,
                                            isBoth = false,
                                        )
                                    }
                                    // Mirror of the previous case: right is still connected, so
                                    // the left side is saved with isLeft true, and the state is
                                    // kept.
                                    DeviceDisconnectionEvent.ONLY_RIGHT_CONNECTED_AFTER_BOTH -> {
                                        saveDeviceLocation(
                                            device,
                                            location,
                                            isTrueWireless = true,
                                            isLeft = true,
                                            isBoth = false,
                                        )
                                    }
                                }
                            }
                        }
                    },
                onError = {
                    log("broadcast receiver cant get location:")
                },
            )
        }
    }
}
