/*
 * Callback that records the requested ViewMode in the controller once the device confirms the
 * write, then resumes the waiting coroutine.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SetVideoModeCallback(
    private val continuation: Continuation<Result<Unit>>,
    private val controller: WhiteboardCameraController,
    private val viewMode: ViewMode
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The view mode is stored before resuming, so the caller already sees the new mode; on
        // failure the stored mode stays unchanged.
        result.fold(
            onSuccess = {
                controller.setViewMode(viewMode)
                continuation.resume(Result.success(Unit))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "setVideoMode failure: ${error.message}")
                continuation.resume(Result.failure(error))
            }
        )
    }
}
