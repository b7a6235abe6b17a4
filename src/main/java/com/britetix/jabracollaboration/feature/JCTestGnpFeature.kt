/*
 * One suspend call yields a reply packet or a failure inside a Result.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result

interface JCTestGnpFeature {
    suspend fun sendGnpPacket(): Result<GnpPacket>
}
