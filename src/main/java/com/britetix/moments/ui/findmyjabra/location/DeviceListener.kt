/*
 * Collects a last-known location for headsets that are not true wireless and manages the collector
 * service's lifetime. On start it registers connect and disconnect callbacks on the DeviceProvider
 * and listens for the feature being switched off. It also stops the service if no device has
 * connected after a delay. True wireless devices go to a TrueWirelessHandler built with
 * cleanupAndStop as a callback. Other devices get their location saved on disconnect, and then
 * every registration is dropped. The file-level extensions keep a synchronized list of provider
 * and listener pairs, so callbacks can later be removed by passing the same function references
 * again.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.location.Location
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.findmyjabra.migration.DeviceLocation
import com.britetix.moments.ui.util.latLng
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.util.Delay
import java.time.LocalDateTime

class DeviceListener(
    private var disposableService: DisposableService?,
    private val deviceProvider: DeviceProvider,
    private val trueWirelessHandlerFactory: TrueWirelessHandlerFactory,
    private val locationRequirementChecker: LocationRequirementChecker,
    internal val locationRepository: LocationRepository,
    internal val locationProvider: LocationProvider,
    private val applicationRepo: ApplicationRepo,
    private val delay: Delay
) : HeadsetLocationListener {
    /**
     * Set on each connect and cleared only after a non-true-wireless disconnect; the delayed check
     * reads it to decide whether to stop.
     */
    private var connectedDevice: Device? = null
    private var trueWirelessHandler: TrueWirelessHandler? = null

    override fun startListening() {
        // The same three references are passed again on removal, and matching relies on bound
        // references being equal. If a device is already connected, headsetConnected runs before
        // this call returns.
        deviceProvider.addHeadsetConnectionListener(::headsetConnected, null, ::onHeadsetDisconnected)
        stopServiceIfNoDeviceAvailable()
        applicationRepo.addFindMyBritetixEnabledListener(::fmjEnabledChanged)
    }

    /**
     * Drops every registration, as turning the feature off does.
     */
    fun stopListening() {
        // When no handler exists, cleanupAndStop runs here directly; when a handler exists, only
        // its stop() runs, unless stop() yields null.
        trueWirelessHandler?.stop() ?: cleanupAndStop()
    }

    private fun fmjEnabledChanged(enabled: Boolean) {
        if (!enabled) {
            stopListening()
        }
    }

    private fun stopServiceIfNoDeviceAvailable() {
        // If a device has connected by the time the delay ends, nothing happens; otherwise only
        // the connection listener is removed and the service is stopped.
        delay.runDelayed(10000) {
            if (connectedDevice != null) {
                return@runDelayed
            }
            log("FindMyBritetixInfoCollectorService: didn't manage to get a connected device. Stopping service")
            deviceProvider.removeHeadsetConnectionListener(::headsetConnected, null, ::onHeadsetDisconnected)
            disposableService?.stop()
            disposableService = null
        }
    }

    /**
     * Does nothing when no device is recorded or when the recorded device is true wireless.
     */
    internal fun onHeadsetDisconnected() {
        val device = connectedDevice
        if (device != null) {
            val isTrueWireless = device.infoHandler.headsetData.isTrueWireless
            if (!isTrueWireless) {
                handleNonTrueWirelessDisconnect()
            }
        }
    }

    private fun handleNonTrueWirelessDisconnect() {
        // Must run before connectedDevice is cleared, because saveCurrentLocation reads it and
        // captures the device for the later location callback.
        saveCurrentLocation()
        cleanupAndStop()
        connectedDevice = null
    }

    internal fun headsetConnected(device: Device) {
        log("DeviceListener: device connected")
        locationRequirementChecker.subscribeToLocationSettingsChanges(::locationSettingsChange)
        connectedDevice = device

        if (device.infoHandler.headsetData.isTrueWireless) {
            // The handler receives cleanupAndStop as a callback, and the empty lambda fills
            // another callback slot.
            val trueWirelessHandler = trueWirelessHandlerFactory.createTrueWirelessHandler(
                device,
                deviceProvider,
                {},
                ::cleanupAndStop,
                locationRequirementChecker
            )
            this.trueWirelessHandler = trueWirelessHandler
            trueWirelessHandler.start()
        }
    }

    /**
     * true shows the standard notification and false the error one; once the service is gone, both
     * calls do nothing.
     */
    private fun locationSettingsChange(available: Boolean) {
        if (available)
            disposableService?.showStandardNotification()
        else
            disposableService?.showErrorNotification()
    }

    /**
     * Nulling disposableService means a second call does not stop the service again.
     */
    private fun cleanupAndStop() {
        deviceProvider.removeHeadsetConnectionListener(::headsetConnected, null, ::onHeadsetDisconnected)
        locationRequirementChecker.unsubscribe(::locationSettingsChange)
        applicationRepo.removeFindMyBritetixEnabledListener(::fmjEnabledChanged)
        disposableService?.stop()
        disposableService = null
    }

    private fun saveCurrentLocation() {
        connectedDevice?.let { device ->
            HeadsetData.fromProductId(device.productId).let { headset ->
                if (headset.isTrueWireless) {
                    // Non-local return out of saveCurrentLocation, since let is inline, so no
                    // location subscription is made for product ids that map to true wireless.
                    return
                }
                // The first delivered location is saved, and saveLocal then unsubscribes; a
                // failure is only logged.
                locationProvider.subscribeToLocationUpdates(
                    { location -> saveLocal(device, location) },
                    { cannotGetLocation() }
                )
            }
        }
    }

    private fun cannotGetLocation() {
        log("broadcast receiver cant get location:")
    }

    // Uses the device captured at disconnect time, since connectedDevice is cleared right after.
    private fun saveLocal(device: Device, location: Location) {
        val deviceLocation = DeviceLocation(
            device.infoHandler.id,
            device.productId.asString(),
            false,
            location.latLng(),
            LocalDateTime.now()
        )
        locationRepository.saveDeviceLocation(deviceLocation)
        locationProvider.unsubscribeFromLocationUpdates()
    }

    /**
     * Reports success at once without attempting any resolution, and ignores the exception.
     */
    class NoOpResolver : LocationSettingsErrorResolver {
        override fun resolve(locationSettingsException: Exception, onResolved: () -> Unit) {
            onResolved()
        }
    }
}

/**
 * Connect, earbud-event and disconnect callbacks on a DeviceProvider, as the Find My collector
 * registers them. A callback set is removed by passing the same callbacks again (bound function
 * references to the same function of the same object are equal).
 */
private class HeadsetConnectionListener(
    val onDeviceConnected: ((Device) -> Unit)?,
    val onConnectionEvent: ((ConnectionEvent) -> Unit)?,
    val onDeviceDisconnected: (() -> Unit)?,
) {
    /**
     * Kept as a field so that the same instance can be removed later; states other than Connected
     * and Disconnected are ignored.
     */
    val stateListener: (DeviceConnectionState) -> Unit = { state ->
        when (state) {
            is DeviceConnectionState.Connected -> onDeviceConnected?.invoke(state.device)
            is DeviceConnectionState.Disconnected -> onDeviceDisconnected?.invoke()
            else -> {}
        }
    }
    val eventListener: (ConnectionEvent) -> Unit = { onConnectionEvent?.invoke(it) }

    /**
     * All three callbacks must be equal, with null matching null, so a freshly written lambda
     * never matches the one registered earlier.
     */
    fun matches(
        onDeviceConnected: ((Device) -> Unit)?,
        onConnectionEvent: ((ConnectionEvent) -> Unit)?,
        onDeviceDisconnected: (() -> Unit)?,
    ) = this.onDeviceConnected == onDeviceConnected &&
        this.onConnectionEvent == onConnectionEvent &&
        this.onDeviceDisconnected == onDeviceDisconnected
}

/**
 * Shared by every DeviceProvider; entries are told apart by provider identity.
 */
private val headsetConnectionListeners = mutableListOf<Pair<DeviceProvider, HeadsetConnectionListener>>()

/**
 * A device that is already connected is reported to onDeviceConnected at once.
 */
fun DeviceProvider.addHeadsetConnectionListener(
    onDeviceConnected: ((Device) -> Unit)? = null,
    onConnectionEvent: ((ConnectionEvent) -> Unit)? = null,
    onDeviceDisconnected: (() -> Unit)? = null,
) {
    val listener = HeadsetConnectionListener(onDeviceConnected, onConnectionEvent, onDeviceDisconnected)
    synchronized(headsetConnectionListeners) { headsetConnectionListeners += this to listener }
    addDeviceConnectionStateChangeListener(listener.stateListener)
    addConnectionEventChangeListener(listener.eventListener)
    // Only onDeviceConnected gets this immediate call.
    connectedDevice?.let { onDeviceConnected?.invoke(it) }
}

fun DeviceProvider.removeHeadsetConnectionListener(
    onDeviceConnected: ((Device) -> Unit)? = null,
    onConnectionEvent: ((ConnectionEvent) -> Unit)? = null,
    onDeviceDisconnected: (() -> Unit)? = null,
) {
    // All matching entries are removed, so registering the same references twice and removing once
    // drops both; unregistering happens outside the lock.
    val removed = synchronized(headsetConnectionListeners) {
        val found = headsetConnectionListeners.filter {
            it.first === this && it.second.matches(onDeviceConnected, onConnectionEvent, onDeviceDisconnected)
        }
        headsetConnectionListeners.removeAll(found)
        found
    }
    removed.forEach {
        removeDeviceConnectionStateChangeListener(it.second.stateListener)
        removeConnectionEventChangeListener(it.second.eventListener)
    }
}
