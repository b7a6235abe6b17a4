/*
 * Emulates headset renaming: support comes from the device definition, the name is built from the
 * product id, and renaming always succeeds without storing anything.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.devices.definition.isRenamingSupported
import com.britetix.moments.jabralib.headset.settings.renamingheadset.RenamingHeadsetHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedRenamingHeadsetHandler(private val emulatedDevice: EmulatedDevice) : RenamingHeadsetHandler {

    override suspend fun isSupported(): Result<Boolean> {
        return Result.Success(this.emulatedDevice.definition.isRenamingSupported())
    }

    override suspend fun getHeadsetName(): Result<String> {
        // For a productId whose name is X this returns "Emulated X", even after setNewNameHeadset.
        return Result.Success("Emulated ${emulatedDevice.productId.name}")
    }

    override suspend fun setNewNameHeadset(newName: String): Result<Unit> {
        return Result.Success(Unit)
    }
}
