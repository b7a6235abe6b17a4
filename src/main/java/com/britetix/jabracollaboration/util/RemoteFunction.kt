/*
 * Wraps a queued call and its deferred; Actor's loop runs it, completing the deferred with the
 * result or the thrown error.
 */
package com.britetix.jabracollaboration.util

import kotlinx.coroutines.CompletableDeferred

internal class RemoteFunction<R>(private val function: () -> R, private val result: CompletableDeferred<R>) {
    fun runAndComplete() {
        try {
            result.complete(function())
        } catch (t: Throwable) {
            result.completeExceptionally(t)
        }
    }
}
