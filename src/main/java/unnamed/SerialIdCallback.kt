/*
 * Completes fetchSerialId: an error is logged and passed back, and a reply is parsed into the
 * collector before resuming with success.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SerialIdCallback(
    private val continuation: Continuation<Result<Unit>>,
    private val collector: DeviceInfoCollector
) : (Result<GnpPacket>) -> Unit {
    /**
     * Must be invoked at most once, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    override fun invoke(response: Result<GnpPacket>) {
        response.exceptionOrNull()?.let { error ->
            Log.e("BritetixCollaboration", "fetchInfoFromDevice (serial number) failure: ${error.message}")
            continuation.resume(Result.failure(error))
        } ?: response.getOrThrow().let { packet ->
            collector.handleSerialIdPacket(packet)
            continuation.resume(Result.success(Unit))
        }
    }
}
