/*
 * Resumes the waiting coroutine with Unit when the volume packet succeeds, or logs and forwards
 * the failure.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SetVolumeCallback(private val continuation: Continuation<Result<Unit>>) :
    (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The response body is ignored, and each outcome resumes the continuation exactly once.
        result.fold(
            onSuccess = {
                continuation.resume(Result.success(Unit))
            },
            onFailure = { exception ->
                Log.e(
                    "BritetixCollaboration",
                    "setVolumefailure: ${exception.message}"
                )
                continuation.resume(Result.failure(exception))
            },
        )
    }
}
