/*
 * Holds the fields decoded from a device's manufacturer advertising data, with a toString listing
 * each field by name.
 */
package com.britetix.jabracollaboration.deviceprovider

data class JCManufacturerData(
    var manufacturerId: Int,
    var attsGnServTypeBeacon: Int,
    var productId: Int,
    var uniqueId: Long,
    var txPower: Byte
)
{
    override fun toString(): String {
        return "JCManufacturerData(manufacturerId=$manufacturerId, attsGnServTypeBeacon=$attsGnServTypeBeacon, productId=$productId, uniqueId=$uniqueId, txPower=${txPower})"
    }
}
