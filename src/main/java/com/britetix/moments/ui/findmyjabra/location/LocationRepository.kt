/*
 * Keeps a persisted list of device locations. Each change reads a copy of the persister's full
 * list, edits it in memory and writes the whole list back. Change subscriptions go straight
 * through to the persister.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.findmyjabra.migration.DeviceLocation

class LocationRepository(
    private val deviceLocationPersister: DeviceLocationPersister,
) {
    /**
     * A saved record replaces the existing entry for the same device instance, so the updated
     * record ends up last in the list.
     */
    fun saveDeviceLocation(deviceLocation: DeviceLocation) {
        val savedDeviceLocations = deviceLocations
        savedDeviceLocations.addOrUpdate(deviceLocation)
        this.deviceLocationPersister.saveLocations(savedDeviceLocations)
    }

    /**
     * Each read returns a new mutable copy, so edits to it are lost unless they are passed to
     * saveLocations.
     */
    val deviceLocations: MutableList<DeviceLocation>
        get() = deviceLocationPersister.deviceLocations.toMutableList()

    fun deleteLocation(deviceLocation: DeviceLocation) {
        deleteLocations(listOf(deviceLocation))
    }

    /**
     * An entry is removed only when both id and isLeft match, so deleting a left-earbud record
     * keeps the whole-device record with the same id. An empty argument writes the list back
     * unchanged.
     */
    fun deleteLocations(deviceLocations: List<DeviceLocation>) {
        val locations = this.deviceLocations
        deviceLocations.forEach { location ->
            locations.removeAll { it.id == location.id && it.isLeft == location.isLeft }
        }
        deviceLocationPersister.saveLocations(locations)
    }

    fun deleteAllLocations() {
        deviceLocationPersister.saveLocations(mutableListOf())
    }

    fun subscribeToHeadsetLocationsChanges(deviceLocationChangedListener: DeviceLocationChangedListener) {
        deviceLocationPersister.subscribeToChanges(deviceLocationChangedListener)
    }

    fun unsubscribeFromHeadsetLocationChanges() {
        deviceLocationPersister.unsubscribeFromChanges()
    }

    /**
     * Only the first matching entry is removed before the new record is appended.
     */
    private fun MutableList<DeviceLocation>.addOrUpdate(deviceLocation: DeviceLocation) {
        this.firstOrNull { it.isSameDeviceInstance(deviceLocation) }?.let { this.remove(it) }
        this.add(deviceLocation)
    }
}
