/*
 * Pairs a device, which may be null, with the product ID read from it.
 */
package com.britetix.moments.gaialib.repositories.connection

import com.britetix.moments.gaialib.repositories.GaiaDevice

data class GaiaDeviceProductId(val gaiaDevice: GaiaDevice?, val productId: Int)
