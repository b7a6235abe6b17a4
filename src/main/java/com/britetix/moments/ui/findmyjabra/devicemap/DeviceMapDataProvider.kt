/*
 * Feeds a device map screen with stored headset locations, the user's position, system volume and
 * location-settings state, and records the user's position as the connected headset's location.
 * subscribeToChanges hooks callbacks into the location, repository, connection, settings and
 * volume sources, and unsubscribeFromChanges detaches them. When a headset connects, the last
 * known user location is saved for it; for a true wireless headset this waits until the handler
 * reports whether both buds are connected. Repository updates arrive through
 * deviceLocationChanged, which marks the connected device's entries before handing the list to the
 * screen. The paths share connectedDevice, bothConnected, lastUserLocation and the locations list.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import com.britetix.moments.findmyjabra.migration.DeviceLocation
import android.location.Location
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.findmyjabra.devicemap.audio.OnAudioVolumeChangedListener
import com.britetix.moments.ui.findmyjabra.devicemap.audio.VolumeObserver
import com.britetix.moments.ui.findmyjabra.location.DeviceLocationChangedListener
import com.britetix.moments.ui.findmyjabra.location.FMJServiceStarter
import com.britetix.moments.ui.findmyjabra.location.LocationProvider
import com.britetix.moments.ui.findmyjabra.location.LocationRepository
import com.britetix.moments.ui.findmyjabra.location.TrueWirelessHandler
import com.britetix.moments.ui.findmyjabra.location.TrueWirelessHandlerFactory
import com.britetix.moments.ui.moments.utils.latLng
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.safeLet
import com.britetix.moments.ui.moments.utils.update
import com.britetix.moments.ui.moments.utils.updateFirst
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.util.soundplayer.SoundFile
import com.britetix.moments.util.soundplayer.SoundPlayer
import org.threeten.bp.LocalDateTime

/**
 * Implements the location and volume listener interfaces so the repository and volume observer can
 * call back into this instance once subscribeToChanges registers it.
 */
class DeviceMapDataProvider(
    private val fmjServiceStarter: FMJServiceStarter,
    private val trueWirelessHandlerFactory: TrueWirelessHandlerFactory,
    private val locationProvider: LocationProvider,
    private val locationRepository: LocationRepository,
    private val deviceProvider: DeviceProvider,
    internal val distance: Distance,
    private val volumeObserver: VolumeObserver,
    val soundPlayer: SoundPlayer,
    private val applicationRepo: ApplicationRepo,
    private val locationRequirementChecker: LocationRequirementChecker
) : DeviceLocationChangedListener,
    OnAudioVolumeChangedListener {
    /**
     * Set on connect and cleared on disconnect; allowedToPlay reads it.
     */
    var connectedDevice: Device? = null
    private var onSystemVolumeChanged: (Int) -> Unit = {}
    private var lastUserLocation: Location? = null
    private var trueWirelessHandler: TrueWirelessHandler? = null
    /**
     * Replaced from the repository on each change and then edited in place to set connected flags
     * and move coordinates.
     */
    private var locations: MutableList<DeviceLocation> = mutableListOf()
    private var onDeviceLocationsChanged: (List<DeviceLocation>) -> Unit = {}
    /**
     * Null until a true wireless handler reports, and again after a disconnect; true means both
     * buds and false means one. While it is null, the true wireless paths save and mark nothing.
     */
    private var bothConnected: Boolean? = null
    private var onLocationSettingsChange: (Boolean) -> Unit = {}
    /**
     * Invoked when the headset disconnects.
     */
    private var stopLocatorSound: () -> Unit = {}

    fun subscribeToChanges(
        onSystemVolumeChanged: (Int) -> Unit,
        onDeviceLocationsChanged: (List<DeviceLocation>) -> Unit,
        onUserLocationChanged: (Location) -> Unit,
        onLocationSettingsChange: (Boolean) -> Unit,
        stopLocatorSound: () -> Unit
    ) {
        fmjServiceStarter.start()
        this.onDeviceLocationsChanged = onDeviceLocationsChanged
        this.onSystemVolumeChanged = onSystemVolumeChanged
        this.onLocationSettingsChange = onLocationSettingsChange
        this.stopLocatorSound = stopLocatorSound
        // Seeds the list from stored locations, and emits it at once only if non-empty.
        locations = locationRepository.deviceLocations.toMutableList()
        locationRepository.subscribeToHeadsetLocationsChanges(this)
        if (locations.isNotEmpty()) {
            onDeviceLocationsChanged(locations)
        }
        locationProvider.subscribeToLocationUpdates(
            {
                // Stored before updateLocationsToConnected runs, since that method needs both the
                // location and a connected device.
                lastUserLocation = it
                updateLocationsToConnected()
                onUserLocationChanged(it)
            },
            {
                log("DeviceMapDataProvider: failed to get location")
            }
        )
        deviceProvider.addHeadsetConnectionListener(
            this::headsetConnected,
            onDeviceDisconnected = this::headsetDisconnected
        )
        locationRequirementChecker.subscribeToLocationSettingsChanges(this.onLocationSettingsChange)
        // Null on a first subscribe, so this only restarts a handler created by an earlier true
        // wireless connect.
        trueWirelessHandler?.start()
        volumeObserver.register(this)
    }

    fun unsubscribeFromChanges() {
        // Reset to no-ops so late callbacks from sources not yet detached no longer reach the
        // screen.
        onDeviceLocationsChanged = {}
        onSystemVolumeChanged = {}
        locationProvider.unsubscribeFromLocationUpdates()
        // Passes the same bound references as in subscribeToChanges, so the provider can match
        // them to the listeners it holds.
        deviceProvider.removeHeadsetConnectionListener(
            this::headsetConnected,
            onDeviceDisconnected = this::headsetDisconnected
        )
        locationRepository.unsubscribeFromHeadsetLocationChanges()
        // Passes the stored callback, the same object given when subscribing; it is not cleared,
        // so that reference survives.
        locationRequirementChecker.unsubscribe(onLocationSettingsChange)
        trueWirelessHandler?.stop()
        soundPlayer.stop()
        volumeObserver.unregister()
    }

    override fun deviceLocationChanged(deviceLocations: List<DeviceLocation>) {
        this.locations = deviceLocations.toMutableList()

        connectedDevice?.let {
            if (!it.headsetData().isTrueWireless()) {
                updateFirst(
                    this.locations,
                    { location -> location.id == it.id },
                    { location -> location.connected = true }
                )
            } else {
                // For a true wireless headset with no report yet, the method returns before
                // notifying the screen, so this update is not forwarded.
                if (bothConnected == null) return
                // When both buds are connected, every entry with the device id is marked
                // connected. Otherwise only the first non-right entry is marked.
                if (bothConnected == true) {
                    update(
                        this.locations,
                        { location -> location.id == it.id },
                        { location -> location.connected = true }
                    )
                } else {
                    // Example: entries [A left, A right] with bothConnected false give only the A
                    // left entry connected = true.
                    updateFirst(
                        this.locations,
                        { location -> location.id == it.id && !location.isRight },
                        { location -> location.connected = true }
                    )
                }
            }
        }

        onDeviceLocationsChanged(this.locations)
    }

    fun deleteLocation(location: DeviceLocation) {
        locationRepository.deleteLocation(location)
    }

    fun deleteLocations(locations: List<DeviceLocation>) {
        locationRepository.deleteLocations(locations)
    }

    fun playSound() {
        // Plays the bundled locator sound with an empty completion callback.
        soundPlayer.play(SoundFile("findme", ".mp3", "Sounds/")) {}
    }

    fun stop() {
        soundPlayer.stop()
    }

    // Region Volume Observer
    override fun onAudioVolumeChanged(currentVolume: Int, maxVolume: Int) {
        // Only the current volume is forwarded; maxVolume is dropped.
        onSystemVolumeChanged(currentVolume)
    }

    fun getCurrentSystemVolume() = volumeObserver.getCurrentSystemVolume()

    fun getMaxSystemVolume() = volumeObserver.getMaxSystemVolume()

    fun setSystemVolume(volume: Int) = volumeObserver.setSystemVolume(volume)
    // End region

    // Region Device Handling
    fun headsetConnected(device: Device) {
        connectedDevice = device

        // Picks the connect path by headset kind. Both paths end in onBothConnected, which saves,
        // moves and emits locations.
        if (device.headsetData().isTrueWireless()) {
            handleTrueWirelessHeadsetConnected(device)
        } else {
            handleNonTrueWirelessHeadsetConnected(device)
        }
    }

    fun getFmjVolumeAlertDisplayed() = applicationRepo.getFmjVolumeAlertDisplayed()

    fun setFmjVolumeAlertDisplayed(displayed: Boolean) {
        applicationRepo.setFmjVolumeAlertDisplayed(displayed)
    }

    private fun handleTrueWirelessHeadsetConnected(device: Device) {
        // Only one handler exists at a time. Further true wireless connects do nothing until the
        // handler's second callback clears this field.
        if (trueWirelessHandler != null) return

        trueWirelessHandler =
            trueWirelessHandlerFactory.createTrueWirelessHandler(
                device,
                deviceProvider,
                {
                    // The handler's report is stored before onBothConnected so
                    // updateLocationsToConnected knows whether to save a right-bud entry.
                    bothConnected = it
                    onBothConnected(device)
                },
                { trueWirelessHandler = null },
                locationRequirementChecker
            )

        trueWirelessHandler?.start()
    }

    private fun handleNonTrueWirelessHeadsetConnected(device: Device) {
        updateLocationsToConnected()
        onBothConnected(device)
    }

    /**
     * Saves the current position for the device, moves far-away stored entries to it and emits the
     * list.
     */
    private fun onBothConnected(device: Device) {
        updateLocationsToConnected()
        changeHeadsetLocation(device)
        onDeviceLocationsChanged(locations)
    }

    /**
     * True only between a connect and a disconnect.
     */
    fun allowedToPlay(): Boolean {
        return connectedDevice != null
    }
    // End region

    // Region Helpers
    private fun changeHeadsetLocation(device: Device) {
        // Does nothing until a user location has arrived. Example: a stored entry for this device
        // at distance 150 from the user is moved to the user's position; one at 40 is left as is.
        lastUserLocation?.let { userLocation ->
            update(
                locations,
                {
                    // Only move stored entries the user has moved far enough away from
                    it.id == device.id && distance.between(userLocation.latLng(), it.latLng) >= 100
                },
                { location ->
                    location.latLng = userLocation.latLng()
                }
            )
        }
    }

    private fun updateLocationsToConnected() {
        safeLet(lastUserLocation, connectedDevice) { userLocation, device ->
            if (device.headsetData().isTrueWireless()) {
                // Waits for the true wireless handler's report before saving anything.
                if (bothConnected == null) return@safeLet

                // Saves one entry with isRight false and, when both buds are connected, a copy
                // with isRight true, so each bud has its own entry.
                val location =
                    DeviceLocation(
                        device.id,
                        device.productId.asString(),
                        false,
                        userLocation.latLng(),
                        LocalDateTime.now(),
                        false,
                        true
                    )
                locationRepository.saveDeviceLocation(location)
                if (bothConnected == true) {
                    locationRepository.saveDeviceLocation(
                        location.copy(
                            isRight = true
                        )
                    )
                }
            } else {
                // The shorter constructor call leaves the remaining fields at their defaults.
                val location =
                    DeviceLocation(device.id, device.productId.asString(), false, userLocation.latLng(), LocalDateTime.now())
                locationRepository.saveDeviceLocation(location)
            }
        }
    }

    fun headsetDisconnected() {
        // The screen is told to stop the locator sound before the device state is cleared.
        stopLocatorSound()
        connectedDevice = null
        // Resetting to null makes the next true wireless connect wait again for a fresh report.
        bothConnected = null
    }

    fun hasLocationPermissions(): Boolean {
        // Delegates the permission check to the requirement checker.
        return locationRequirementChecker.checkLocationPermissionGranted()
    }
}
