/*
 * Turns the packet reply of a preset request into a Unit Result for the suspended caller, logging
 * the error message on failure before resuming.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//Completes the storeOrRecallPreset request with the outcome of the device reply.
internal class StorePresetCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // Success is judged by the absence of an error only; the reply payload plays no part.
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resume(Result.success(Unit))
        } else {
            Log.e("BritetixCollaboration", "setPresetfailure: ${error.message}")
            // The continuation is resumed in both branches exactly once, so the instance must not
            // be reused for another reply.
            continuation.resume(Result.failure(error))
        }
    }
}
