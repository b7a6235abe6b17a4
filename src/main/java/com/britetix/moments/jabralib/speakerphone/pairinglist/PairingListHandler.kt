/*
 * Contract for pairing-list handlers: a suspending, Result-wrapped list fetch plus a support
 * check.
 */
package com.britetix.moments.jabralib.speakerphone.pairinglist

import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.util.Result

interface PairingListHandler {

    suspend fun getPairingList(): Result<DevicePairingList>

    suspend fun isSupported(): Boolean
}
