/*
 * Listens for earbud and headset connection events and, on a disconnect, asks the location
 * provider for a fix and stores it as a device location. areBothConnected is the shared state: the
 * earbud callbacks set it, and the disconnect path reads it to decide whether to also write a
 * left-earbud record. start must be called to register the listeners. stop removes them, ends
 * location updates and fires onFinished, and the disconnect path calls stop itself after one fix
 * or a failure.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.findmyjabra.migration.DeviceLocation
import com.britetix.moments.ui.util.latLng
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.loge
import java.time.LocalDateTime

/**
 * TrueWirelessHandler tracks whether both earbuds are connected and saves the
 * device location when the left earbud or the whole device disconnects.
 **/
class TrueWirelessHandler(
    private val device: Device,
    private val deviceProvider: DeviceProvider,
    private val locationRepository: LocationRepository,
    private val locationProvider: LocationProvider,
    private val onBothConnected: (Boolean) -> Unit,
    private val onFinished: () -> Unit,
) {
    /**
     * Assigned in the init block, which wires its three callbacks to onlyRightConnected,
     * leftDisconnected and bothConnected, in that order.
     */
    private val earbudStatusAdapter: EarbudStatusAdapter
    private var areBothConnected = false
    fun start() {
        deviceProvider.addHeadsetConnectionListener(
            onConnectionEvent = earbudStatusAdapter,
            onDeviceDisconnected = this::onDeviceDisconnected,
        )
    }

    fun stop() {
        deviceProvider.removeHeadsetConnectionListener(
            onConnectionEvent = earbudStatusAdapter,
            onDeviceDisconnected = this::onDeviceDisconnected,
        )
        locationProvider.unsubscribeFromLocationUpdates()
        onFinished()
    }

    /**
     * The record is written with isLeft false. If both earbuds were connected, a second record
     * with isLeft true and the same coordinates is also saved. For example, both earbuds connected
     * followed by a disconnect gives two entries; otherwise there is one. Either a fix or a
     * failure ends the handler through stop.
     */
    private fun onDeviceDisconnected() {
        locationProvider.subscribeToLocationUpdates({
            val deviceLocation =
                DeviceLocation(
                    id = device.infoHandler.id,
                    pid = device.productId.asString(),
                    false,
                    latLng = it.latLng(),
                    LocalDateTime.now(),
                    false,
                    true,
                )
            locationRepository.saveDeviceLocation(deviceLocation)
            if (areBothConnected) {
                val leftDeviceLocation =
                    deviceLocation.copy(
                        isLeft = true,
                    )
                locationRepository.saveDeviceLocation(leftDeviceLocation)
            }
            stop()
        }, {
            log("TrueWirelessHandler: failed to get location on dc")
            stop()
        })
    }

    private fun onlyRightConnected() {
        areBothConnected = false
        onBothConnected.invoke(areBothConnected)
    }

    private fun leftDisconnected() {
        areBothConnected = false
        onBothConnected.invoke(areBothConnected)
        saveLeftEarbudLocation()
    }

    fun bothConnected() {
        areBothConnected = true
        onBothConnected.invoke(areBothConnected)
    }

    init {
        earbudStatusAdapter =
            EarbudStatusAdapter(
                this::onlyRightConnected,
                this::leftDisconnected,
                this::bothConnected,
            )
    }

    /**
     * Saves only an isLeft record and unsubscribes after the first fix without calling stop, so
     * the handler keeps listening for the later device disconnect.
     */
    private fun saveLeftEarbudLocation() {
        locationProvider.subscribeToLocationUpdates({
            val deviceLocation =
                DeviceLocation(
                    id = device.infoHandler.id,
                    pid = device.productId.asString(),
                    false,
                    latLng = it.latLng(),
                    LocalDateTime.now(),
                    isLeft = true,
                    true,
                )
            locationRepository.saveDeviceLocation(deviceLocation)
            locationProvider.unsubscribeFromLocationUpdates()
        }, {
            loge("Failed to get location when left earbud disconnected. Reason: $it")
        })
    }
}
