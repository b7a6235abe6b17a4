/*
 * Mutable record of device identity; isValid is true only once all four fields are non-null.
 */
package com.britetix.moments.gaialib.repositories.deviceinfo

 class DeviceInformation {
    var productId: Int? = null
    var primarySerialNumber: String? = null
    var secondarySerialNumber: String? = null
    var firmwareVersion: String? = null

    fun isValid() = (productId != null && primarySerialNumber != null && secondarySerialNumber != null && firmwareVersion != null)
}
