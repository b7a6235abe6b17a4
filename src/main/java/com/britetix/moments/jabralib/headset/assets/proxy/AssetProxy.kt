/*
 * Contract for fetching a named asset from the device layer, plus the error used when an asset's
 * element data cannot be turned into a part.
 */
package com.britetix.moments.jabralib.headset.assets.proxy

import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.util.Result

interface AssetProxy {
    suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset>

    class MalformedAssetException : Exception("Malformed asset")
}
