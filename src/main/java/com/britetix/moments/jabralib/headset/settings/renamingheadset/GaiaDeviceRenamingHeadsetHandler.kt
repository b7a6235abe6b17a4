package com.britetix.moments.jabralib.headset.settings.renamingheadset

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result

/**
 * An implementation of RenamingHeadsetHandler specifically for Gaia devices.
 *
 * This handler returns an error for name operations and reports renaming as not supported.
 */
class GaiaDeviceRenamingHeadsetHandler : RenamingHeadsetHandler {
    /**
     * Name reads always fail with UnsupportedException.
     */
    override suspend fun getHeadsetName(): Result<String> =
        Result.Error(UnsupportedException())

    /**
     * Lack of support is a successful false rather than an error, so callers can check support
     * without error handling.
     */
    override suspend fun isSupported(): Result<Boolean> =
        Result.Success(false)

    override suspend fun setNewNameHeadset(name: String): Result<Unit> =
        Result.Error(UnsupportedException())
}
