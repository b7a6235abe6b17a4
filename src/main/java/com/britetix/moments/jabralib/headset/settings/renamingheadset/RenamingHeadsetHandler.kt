package com.britetix.moments.jabralib.headset.settings.renamingheadset

import com.britetix.moments.jabralib.util.Result

/**
 * An interface for handling operations related to Renaming headsets.
 * Provides methods to retrieve the current name of the headset, check if renaming is supported
 * and set a new name for the headset.
 */
interface RenamingHeadsetHandler {
    suspend fun getHeadsetName(): Result<String>
    /**
     * A false Success means renaming is unavailable, so callers must check the value too.
     */
    suspend fun isSupported(): Result<Boolean>
    suspend fun setNewNameHeadset(name: String): Result<Unit>
}
