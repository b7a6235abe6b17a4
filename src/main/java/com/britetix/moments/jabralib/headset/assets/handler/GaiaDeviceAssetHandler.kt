/*
 * Resolves assets for Gaia devices, which support only the type-approval certificate. It reads the
 * device firmware version, then asks the firmware client for the regulatory certificate URL using
 * the product id and that version, and wraps the URL as a single-part Asset. Every other key, and
 * any firmware-version failure, yields UnsupportedException.
 */
package com.britetix.moments.jabralib.headset.assets.handler

import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.headset.http.FirmwareClientImpl
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GaiaDeviceAssetHandler(
    private val gaiaDevice: GaiaAbstractDevice,
    private val firmwareClient: FirmwareClientImpl,
) : AssetHandler {
    override suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset> {
        return withContext(Dispatchers.IO) {
            if (assetKey == NamedAsset.TYPE_APPROVAL) {
                // The pid becomes lowercase hex without padding; for example, pid 4660 gives
                // "1234".
                val productIdentifier = Integer.toHexString(gaiaDevice.productId.pid)
                val gaiaDev = gaiaDevice.gaiaDevice
                gaiaDev.getFirmwareVersion()
                    .fold(
                        onSuccess = { version ->
                            // Request url for type approval
                            firmwareClient.getRegulatoryCertificateUrl(
                                productIdentifier,
                                "ignored",
                                version.toString(),
                            ).fold(
                                { url ->
                                    val asset = Asset()
                                    // Exactly one part, so the resulting Asset reports isMultiPart
                                    // as false.
                                    asset.addPart(url)
                                    Result.Success(asset)
                                },
                                { exception -> Result.Error("Error fetching Regulatory Certificate URL: $exception") },
                            )
                        },
                        onFailure = {
                            Result.Error(UnsupportedException())
                        },
                    )
            } else {
                // Every key other than TYPE_APPROVAL ends here.
                Result.Error(UnsupportedException())
            }
        }
    }
}
