/*
 * Declares how callers ask for a product image, either by connected device or by product id with
 * an optional SKU, getting back a nullable string.
 */
package com.britetix.moments.assetservice

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId

interface ImageManager {
    suspend fun request(image: ProductImageType, device: Device): String?

    suspend fun request(
        image: ProductImageType,
        productId: DeviceProductId,
        sku: String? = null
    ): String?
}
