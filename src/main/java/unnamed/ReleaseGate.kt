/*
 * Acts as a one-shot gate: coroutines suspend in awaitRelease until releaseAll resumes all of them
 * at once. After that, any new wait returns immediately and further releaseAll calls do nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ReleaseGate : ReleaseListener {
    private var released = false
    private val waiters = mutableListOf<Continuation<Unit>>()

    /**
     * Suspends until [releaseAll] has been called; returns at once if it already was.
     */
    suspend fun awaitRelease() {
        if (released) return
        var waiter: Continuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                waiter = continuation
                waiters.add(continuation)
            }
        } finally {
            // This runs whether the waiter was resumed or cancelled, so a cancelled continuation
            // never stays in the list.
            waiters.remove(waiter)
        }
    }

    override fun releaseAll(reason: ReleaseReason) {
        if (!released) {
            released = true
            val size = waiters.size
            for (i in 0 until size) {
                waiters[i].resumeWith(Result.success(Unit))
            }
            waiters.clear()
        }
    }
}
