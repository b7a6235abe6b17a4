/*
 * Connects this device through the given repository, passing its context, Bluetooth address and
 * disconnect listener.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository

suspend fun GaiaDeviceImpl.connectDevice(repository: ConnectionRepository) =
    repository.connect(context, bluetoothAddress, disconnectListener)
