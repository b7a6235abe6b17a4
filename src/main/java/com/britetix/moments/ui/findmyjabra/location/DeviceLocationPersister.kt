/*
 * Exposes stored device locations, accepts a list to save, and lets a listener subscribe;
 * unsubscribing takes no listener.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.findmyjabra.migration.DeviceLocation

interface DeviceLocationPersister {
    val deviceLocations: List<DeviceLocation>
    fun saveLocations(deviceLocations: List<DeviceLocation>)
    fun subscribeToChanges(deviceLocationChangedListener: DeviceLocationChangedListener)
    fun unsubscribeFromChanges()
}
