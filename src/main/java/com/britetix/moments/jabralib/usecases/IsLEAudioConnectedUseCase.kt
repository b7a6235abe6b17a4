/*
 * Reports LE Audio connection state without suspending, treating a missing device or handler as
 * false.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider

class IsLEAudioConnectedUseCase (private val deviceProvider: DeviceProvider) {
    operator fun invoke(): Boolean =
        deviceProvider.connectedDevice?.leAudioHandler?.isLeAudioConnected() ?: false
}
