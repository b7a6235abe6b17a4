/*
 * Wraps a continuation as a callback; a call resumes it successfully with the given value as is.
 */
package com.britetix.jabracollaboration.feature

import kotlin.coroutines.Continuation

internal class GetWhiteboardCornersFromDeviceResume(private val continuation: Continuation<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        continuation.resumeWith(Result.success(value))
    }
}
