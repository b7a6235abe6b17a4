/*
 * Callback that resumes the waiting coroutine with Unit once the packet succeeds, ignoring the
 * response content, or logs and passes on the error.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MoveCameraCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // Only success or failure matters here, and the coroutine is resumed once either way.
        result.fold(
            onSuccess = {
                continuation.resume(Result.success(Unit))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "moveCamera failure: ${error.message}")
                continuation.resume(Result.failure(error))
            }
        )
    }
}
