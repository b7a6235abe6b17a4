/*
 * Serves image assets and details of the last connected headset. Images come from the
 * CommonImageResources lookup by type, while product id and SKU are read through the injected
 * HeadsetRepo.
 */
package com.britetix.moments.headset.assets

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.providers.CommonImageResources
import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * Provides image assets and information about the last connected headset
 */
class AssetProvider(
    private val headsetRepo: HeadsetRepo
) {
    fun getImageAsset(imageType: ImageType): ImageWrapper? {
        return CommonImageResources.getImageForType(imageType)
    }

    /**
     * The stored product id is narrowed with toInt() before the DeviceProductId lookup.
     */
    fun getLastConnectedHeadsetProductId(): DeviceProductId? =
        DeviceProductId.fromPid(headsetRepo.lastConnectedHeadsetProductId.toInt())

    fun getLastConnectedSku(): String? {
        val deviceId = headsetRepo.lastConnectedHeadsetId
        return headsetRepo.getSkuById(deviceId)
    }
}
