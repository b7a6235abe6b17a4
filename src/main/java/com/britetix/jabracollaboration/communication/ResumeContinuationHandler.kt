/*
 * Adapts a Continuation to a callback; invoking it resumes the continuation successfully with the
 * message, which is allowed once only.
 */
package com.britetix.jabracollaboration.communication

import kotlin.coroutines.Continuation

internal class ResumeContinuationHandler(private val continuation: Continuation<Any?>) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        continuation.resumeWith(Result.success(message))
    }
}
