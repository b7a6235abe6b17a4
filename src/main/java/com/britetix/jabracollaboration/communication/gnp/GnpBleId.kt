package com.britetix.jabracollaboration.communication.gnp

import java.util.UUID

/**
 * GATT ids of a GNP device: the SIG Device Information serial number, the standard client
 * characteristic configuration descriptor, and the GNP data characteristic of the FEFF service.
 */
object GnpBleId {
    val SIG_DIS_SERIAL_NUMBER_CHARACTERISTIC: UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")

    val STANDARD_CLIENT_CHARACTERISTIC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    val GNP_DATA_CHARACTERISTIC: UUID = UUID.fromString("0000feff-0001-1000-8000-00805f9b34fb")
}
