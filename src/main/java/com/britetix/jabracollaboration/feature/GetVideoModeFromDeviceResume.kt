/*
 * Turns a continuation into a callback that resumes it successfully with the received value,
 * unchanged.
 */
package com.britetix.jabracollaboration.feature

import kotlin.coroutines.Continuation

internal class GetVideoModeFromDeviceResume(private val continuation: Continuation<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        continuation.resumeWith(Result.success(value))
    }
}
