/*
 * Resumes the waiting coroutine with Unit when the device accepts the packet, or logs and passes
 * the error on.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StopPanOrTiltCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The response content is not read, and each branch resumes the continuation exactly once.
        result.fold(
            onSuccess = {
                continuation.resume(Result.success(Unit))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "stopPanOrTilt failure: ${error.message}")
                continuation.resume(Result.failure(error))
            }
        )
    }
}
