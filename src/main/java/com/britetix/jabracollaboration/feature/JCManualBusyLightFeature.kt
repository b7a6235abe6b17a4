/*
 * A single suspend toggle call yields a reply packet or a failure.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result

interface JCManualBusyLightFeature {
    suspend fun toggle(): Result<GnpPacket>
}
