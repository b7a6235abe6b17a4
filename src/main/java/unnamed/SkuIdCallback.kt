/*
 * Completes fetchSkuId: an error is logged and passed back, and a reply is parsed into the
 * collector before resuming with success.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SkuIdCallback(
    private val continuation: Continuation<Result<Unit>>,
    private val collector: DeviceInfoCollector
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(response: Result<GnpPacket>) {
        response.exceptionOrNull()?.let { error ->
            Log.e("BritetixCollaboration", "fetchInfoFromDevice (SKU id) failure: ${error.message}")
            continuation.resume(Result.failure(error))
        } ?: response.getOrThrow().let { packet ->
            collector.handleSkuIdPacket(packet)
            continuation.resume(Result.success(Unit))
        }
    }
}
