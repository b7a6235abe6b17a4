/*
 * Describes a Bluetooth device found during discovery, with its name, address, connection state
 * and service UUIDs. Equality, hashing and text form are written by hand because a data class
 * would compare, hash and print the uuids array by reference; here two devices holding equal UUIDs
 * in the same order are equal and hash alike.
 */
package com.britetix.moments.gaialib.repositories.discovery

import android.os.ParcelUuid
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState

data class DiscoveredDevice(
    val name: String,
    val bluetoothAddress: String,
    val type: ConnectionState,
    val uuids: Array<ParcelUuid>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiscoveredDevice

        if (name != other.name) return false
        if (bluetoothAddress != other.bluetoothAddress) return false
        if (type != other.type) return false
        // Order matters: arrays [a, b] and [b, a] make the devices unequal.
        if (!uuids.contentEquals(other.uuids)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + bluetoothAddress.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + uuids.contentHashCode()
        return result
    }

    override fun toString(): String =
        "DiscoveredDevice(name=$name, bluetoothAddress=$bluetoothAddress, type=$type, uuids=${uuids.contentToString()})"
}
