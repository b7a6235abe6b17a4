/*
 * Turns a GNP reply into an automatic zoom speed and hands it to a suspended coroutine. The
 * request callback passes in its Result. A failure resumes the continuation with that exception. A
 * success maps the second payload byte to a speed.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AutomaticZoomLatencyCallback(
    private val continuation: Continuation<Result<JCBLEVideoFeature.AutomaticZoomSpeed>>
) : (Result<GnpPacket>) -> Unit {

    /**
     * The continuation is resumed exactly once on each path, since resuming a Kotlin continuation
     * a second time throws.
     */
    override fun invoke(result: Result<GnpPacket>) {
        if (result.isSuccess) {
            result.getOrNull()?.let { packet ->
                if (packet.packetPayload.size < 2) {
                    continuation.resume(Result.failure(IllegalStateException("Payload too short")))
                    return@let
                }
                // Byte.toInt() is signed, so bytes above 127 become negative and land in the
                // MEDIUM fallback. Byte 5 gives SLOWER, while 2 or 4 give MEDIUM.
                val ordinal = packet.packetPayload[1].toInt()
                // Device latency code to zoom speed; unknown codes fall back to MEDIUM
                val speed = when (ordinal) {
                    0 -> JCBLEVideoFeature.AutomaticZoomSpeed.FASTEST
                    1 -> JCBLEVideoFeature.AutomaticZoomSpeed.FASTER
                    3 -> JCBLEVideoFeature.AutomaticZoomSpeed.MEDIUM
                    5 -> JCBLEVideoFeature.AutomaticZoomSpeed.SLOWER
                    6 -> JCBLEVideoFeature.AutomaticZoomSpeed.SLOWEST
                    else -> JCBLEVideoFeature.AutomaticZoomSpeed.MEDIUM
                }
                continuation.resume(Result.success(speed))
            }
        } else {
            continuation.resume(Result.failure(result.exceptionOrNull() ?: IllegalStateException()))
        }
    }
}
