/*
 * A pairing-list handler with no support: isSupported is always false and getPairingList always
 * fails with UnsupportedException, without touching any device or setting.
 */
package com.britetix.moments.jabralib.speakerphone.pairinglist

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error

class GaiaDevicePairingListHandler : PairingListHandler {

    override suspend fun getPairingList(): Result<DevicePairingList> {
        return Error(UnsupportedException())
    }

    override suspend fun isSupported(): Boolean = false
}
