/*
 * Completes fetchProductId: an error is logged and passed back, and a reply is parsed into the
 * collector before resuming with success.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductIdCallback(
    private val continuation: Continuation<Result<Unit>>,
    private val collector: DeviceInfoCollector
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(response: Result<GnpPacket>) {
        // The let block returns a non-null Unit, so the elvis branch runs only when there is no
        // error, and getOrThrow cannot throw there.
        response.exceptionOrNull()?.let { error ->
            Log.e("BritetixCollaboration", "fetchInfoFromDevice (product id) failure: ${error.message}")
            continuation.resume(Result.failure(error))
        } ?: response.getOrThrow().let { packet ->
            collector.handleProductIdPacket(packet)
            continuation.resume(Result.success(Unit))
        }
    }
}
