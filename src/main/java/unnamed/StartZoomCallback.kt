/*
 * Callback that resumes the waiting coroutine with Unit after the device accepts the packet, or
 * logs and forwards the error.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StartZoomCallback(
    private val continuation: Continuation<Result<Unit>>,
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The response content is unused, so only the success or failure of the request matters.
        result.fold(
            onSuccess = { _ ->
                continuation.resume(Result.success(Unit))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "startZoom failure: ${error.message}")
                continuation.resume(Result.failure(error))
            },
        )
    }
}
