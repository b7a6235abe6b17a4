package com.britetix.moments.jabralib.headset.assets.handler

import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.headset.assets.proxy.AssetProxy
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the [AssetHandler] interface using the
 * [AssetProxy].
 */
class DeviceAssetHandler constructor(
    private val assetProxy: AssetProxy
) : AssetHandler {

    /**
     * Runs the proxy call on the IO dispatcher, so callers may call this from the main thread. The
     * proxy's Result is returned unchanged.
     */
    override suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset> = withContext(Dispatchers.IO) {
        return@withContext assetProxy.getNamedAsset(assetKey)
    }
}
