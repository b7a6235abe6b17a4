/*
 * Emulates named asset retrieval: each request is logged and answered with NotEmulatedException
 * whichever asset key is passed, so callers always take their error path.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.assets.model.Asset
import com.britetix.moments.jabralib.headset.assets.model.NamedAsset
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

/**
 * EmulatedAssetHandler() enables emulation of the named asset retrieval interface.
 */
class EmulatedAssetHandler : AssetHandler {
    override suspend fun getNamedAsset(assetKey: NamedAsset): Result<Asset> {
        log("getNamedAsset()")
        return Result.Error(NotEmulatedException())
    }
}
