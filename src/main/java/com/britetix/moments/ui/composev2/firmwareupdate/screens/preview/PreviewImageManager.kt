/*
 * Supplies an ImageManager for previews in which both request overloads return null for every
 * input, so previews exercise the no-image path.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens.preview

import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId

object PreviewImageManager : ImageManager {
    override suspend fun request(image: ProductImageType, device: Device): String? = null
    override suspend fun request(
        image: ProductImageType,
        productId: DeviceProductId,
        sku: String?,
    ): String? = null
}
