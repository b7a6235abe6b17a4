/*
 * Resumes the waiting coroutine with Unit when the queued write succeeds, or logs the error and
 * resumes with that failure.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SetAutomaticZoomLatencyCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The response packet is discarded, so success means only that the device acknowledged the
        // request.
        result.fold(
            onSuccess = { _ ->
                continuation.resume(Result.success(Unit))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "setAutomaticZoomLatency failure: ${error.message}")
                continuation.resume(Result.failure(error))
            }
        )
    }
}
