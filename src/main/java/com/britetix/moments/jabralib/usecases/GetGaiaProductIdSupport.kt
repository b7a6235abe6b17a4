/*
 * Classifies a Gaia device's product ID by reading it from the connection repository and checking
 * whether the matching device definition is supported. Both steps run on Dispatchers.Main inside
 * withContext, and the suspended caller resumes in its own context. A failed read gives Unknown,
 * so Supported or Unsupported always carries an ID that was actually read.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class GetGaiaProductIdSupport(
    private val connectionRepo: SdkConnectionRepo,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
) {
    suspend operator fun invoke(device: GaiaDevice): ProductIdType =
        withContext(Dispatchers.Main) {
            val result = connectionRepo.getProductId(device)

            // A null exception means the read succeeded, so the getOrThrow below cannot throw
            // here.
            if (result.exceptionOrNull() == null) {
                val productId = result.getOrThrow()

                return@withContext if (deviceDefinitionProvider.getDeviceDefinition(productId).isSupported()) {
                    ProductIdType.Supported(productId)
                } else {
                    ProductIdType.Unsupported(productId)
                }
            }
            return@withContext ProductIdType.Unknown
        }
}
