/*
 * Common entry point for fetching a named asset from a headset, with the outcome wrapped in
 * Result.
 */
package com.britetix.moments.jabralib.headset.assets.handler

import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.util.Result

interface AssetHandler {
    suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset>
}
