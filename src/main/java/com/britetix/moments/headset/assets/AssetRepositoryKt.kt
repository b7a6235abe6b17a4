/*
 * Builds a device's AssetRepository from its product id and its SKU, passing a null SKU when that
 * lookup does not succeed.
 */
@file:JvmName("AssetRepositoryKt")

package com.britetix.moments.headset.assets

import com.britetix.moments.jabralib.devices.Device

suspend fun Device.getAssetRepository(): AssetRepository {
    val sku = infoHandler.getSKU().successOrNull()
    return AssetRepository(infoHandler.productId.pid, sku)
}
