/*
 * Classifies a device's product ID as Supported, Unsupported or Unknown. It reads the ID from the
 * connection repository and checks the matching device definition. This is the same logic as the
 * Gaia variant, except that it runs in the caller's coroutine context without a dispatcher switch.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import com.britetix.sdk.api.BritetixDevice

class GetProductIdSupport(
    private val connectionRepo: SdkConnectionRepo,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
) {
    suspend operator fun invoke(device: BritetixDevice): ProductIdType {
        val result = connectionRepo.getProductId(device)

        // Only a successful read reaches getOrThrow, so it returns the ID rather than throwing.
        if (result.exceptionOrNull() == null) {
            val productId = result.getOrThrow()

            return if (deviceDefinitionProvider.getDeviceDefinition(productId).isSupported()) {
                ProductIdType.Supported(productId)
            } else {
                ProductIdType.Unsupported(productId)
            }
        }
        return ProductIdType.Unknown
    }
}
