/*
 * Runs asset lookups for SDK-backed devices by handing the request to an AssetProxy on the IO
 * dispatcher, so callbacks and network work stay off the caller's thread.
 */
package com.britetix.moments.jabralib.headset.assets.handler

import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.headset.assets.proxy.AssetProxy
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceAssetHandler(private val assetProxy: AssetProxy) : AssetHandler {
    override suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset> {
        // The proxy's Result is returned unchanged, including errors.
        return withContext(Dispatchers.IO) {
            assetProxy.getNamedAsset(assetKey)
        }
    }
}
