/*
 * Completes fetchFirmwareVersion: an error is logged and passed back, and a reply is parsed into
 * the collector before resuming with success.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FirmwareVersionCallback(
    private val continuation: Continuation<Result<Unit>>,
    private val collector: DeviceInfoCollector
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(response: Result<GnpPacket>) {
        response.exceptionOrNull()?.let { error ->
            Log.e("BritetixCollaboration", "fetchInfoFromDevice (firmware version) failure: ${error.message}")
            continuation.resume(Result.failure(error))
        } ?: response.getOrThrow().let { packet ->
            collector.handleFirmwareVersionPacket(packet)
            // This reports success even when the handler rejected a short payload and only logged
            // it.
            continuation.resume(Result.success(Unit))
        }
    }
}
