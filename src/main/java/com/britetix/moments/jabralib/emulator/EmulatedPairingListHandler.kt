/*
 * Claims pairing list support and returns a new default DevicePairingList on each call; nothing is
 * stored, so the list never changes.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.speakerphone.pairinglist.PairingListHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedPairingListHandler : PairingListHandler {
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun getPairingList(): Result<DevicePairingList> {
        return Result.Success(DevicePairingList())
    }
}
