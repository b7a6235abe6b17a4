/*
 * Runs each FirmwareProxy call inside withContext on an injected dispatcher, Dispatchers.IO by
 * default, and returns the proxy's Result unchanged.
 */
package com.britetix.moments.jabralib.headset.firmware

import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceFirmwareHandler(
    private val proxy: FirmwareProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FirmwareHandler {

    override suspend fun getFirmwareVersion(): Result<String> {
        // The proxy call starts on a dispatcher thread. Once it resumes, withContext delivers the
        // result back in the caller's context.
        return withContext(dispatcher) {
            proxy.getFirmwareVersion()
        }
    }

    override suspend fun isFirmwareLockEnabled(): Result<Boolean> {
        return withContext(dispatcher) {
            proxy.isFirmwareLockEnabled()
        }
    }

    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> {
        return withContext(dispatcher) {
            proxy.setFirmwareLockEnabled(enabled)
        }
    }
}
