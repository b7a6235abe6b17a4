/*
 * Resumes a waiting coroutine with a PanTiltSpeed decoded from payload byte 1 of the response, or
 * with the failure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetZoomLatencyCallback(
    private val continuation: Continuation<Result<PanTiltSpeed>>,
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        result.onSuccess { response ->
            response?.let {
                // A payload shorter than two bytes fails with a clear IllegalStateException
                // instead of an index error.
                if (it.payload.size < 2) {
                    continuation.resume(
                        Result.failure(IllegalStateException("Zoom latency payload shorter than two bytes"))
                    )
                    // Because the lambdas are inline, this return leaves invoke, which stops a
                    // second resume below.
                    return
                }
                val value = it.payload[1].toInt()
                // The values 6, 5, 3, 1 and 0 run from slowest to fastest, so 5 gives SLOWER and
                // unlisted values such as 2 or 4 give MEDIUM.
                val speed = when (value) {
                    6 -> PanTiltSpeed.SLOWEST
                    5 -> PanTiltSpeed.SLOWER
                    3 -> PanTiltSpeed.MEDIUM
                    1 -> PanTiltSpeed.FASTER
                    0 -> PanTiltSpeed.FASTEST
                    else -> PanTiltSpeed.MEDIUM
                }
                continuation.resume(Result.success(speed))
            }
        }.onFailure { error ->
            continuation.resume(Result.failure(error))
        }
    }
}
