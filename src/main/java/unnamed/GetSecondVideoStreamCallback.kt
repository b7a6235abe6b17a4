/*
 * Callback for a queued packet that decodes a WhiteboardMode from the response and resumes the
 * waiting coroutine with it.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetSecondVideoStreamCallback(
    private val continuation: Continuation<Result<WhiteboardMode>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // getOrNull gives null only for a failed result, so the run branch handles failures,
        // resuming with a fresh empty Exception instead of the original error.
        result.getOrNull()?.let { response ->
            val modeValue = response.payload[1].toInt()
            // Payload byte 1 picks the mode, so 2 gives WHITEBOARD_TWO and any value outside 0 to
            // 3 falls back to DISABLED.
            val mode = when (modeValue) {
                0 -> WhiteboardMode.DISABLED
                1 -> WhiteboardMode.WHITEBOARD_ONE
                2 -> WhiteboardMode.WHITEBOARD_TWO
                3 -> WhiteboardMode.AI_FULLSCREEN
                else -> WhiteboardMode.DISABLED
            }
            continuation.resume(Result.success(mode))
        } ?: run {
            continuation.resume(Result.failure(Exception()))
            Log.e("BritetixCollaboration", "getSecondVideoStream failure")
        }
    }
}
