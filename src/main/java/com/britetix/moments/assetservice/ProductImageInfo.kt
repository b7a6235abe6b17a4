/*
 * Holds the product id, type and SKU used to build image names, and derives the colour, default
 * colour, device type and product identifier from them.
 */
package com.britetix.moments.assetservice

import com.britetix.moments.jabralib.devices.DeviceColor
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.Variant

class ProductImageInfo(
    val productId: DeviceProductId? = null,
    val productType: DeviceProductId.BritetixProductType? = null,
    val sku: String? = null
) {
    /**
     * Parsed from the SKU once, at construction; the getter substitutes defaultColor while the
     * stored colour is null.
     */
    var color: DeviceColor? = Variant.from(sku ?: "")?.variant
        get() = field ?: defaultColor

    val defaultColor get() = productId?.deviceDefaultColor

    /**
     * Both fall back to empty strings, so names can still be built when productId or productType
     * is null.
     */
    val deviceType get() = productType?.headsetType ?: ""
    val product get() = productId?.deviceIdentifier ?: ""
}
