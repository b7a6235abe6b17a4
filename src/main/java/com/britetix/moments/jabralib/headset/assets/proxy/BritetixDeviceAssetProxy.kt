/*
 * Bridges the SDK's callback-based getNamedAsset into a suspend call. The coroutine suspends until
 * the SDK calls either onError or onProvided, and each path resumes it exactly once with a Result.
 * On success, every element URL becomes one part of a new Asset, in element order.
 */
package com.britetix.moments.jabralib.headset.assets.proxy

import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.assets.BritetixAsset
import android.os.Bundle
import java.net.MalformedURLException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceAssetProxy(private val britetixDevice: BritetixDevice) : AssetProxy {
    override suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset> =
        suspendCoroutine { cont ->
            britetixDevice.getNamedAsset(
                assetKey.key(),
                object : Callback<BritetixAsset> {
                    override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                        // The message combines the asset key with the SDK error name, and the
                        // bundle is not read.
                        cont.resume(Result.Error("Error accessing asset: ${assetKey.name} (${britetixError.name})"))
                    }

                    override fun onProvided(britetixAsset: BritetixAsset) {
                        val asset = Asset()
                        britetixAsset.elements.forEach { assetElement: BritetixAsset.AssetElement ->
                            try {
                                asset.addPart(assetElement.url)
                            } catch (e: MalformedURLException) {
                                // Any element failing with MalformedURLException makes the whole
                                // asset fail; parts collected so far are discarded.
                                cont.resume(Result.Error(AssetProxy.MalformedAssetException()))
                                // The continuation is resumed only once
                                return
                            }
                        }
                        // Reached only after every element was added; with no elements this yields
                        // an Asset with zero parts.
                        cont.resume(Result.Success(asset))
                    }
                },
            )
        }
}
