/*
 * Reacts to a GAIA device's connection-state changes. On Connected it launches a coroutine on the
 * given dispatcher that connects, reads the product ID and passes it to the settable listener, or
 * disconnects the device if that fails. On Disconnected or Error it cancels and clears the pending
 * job. Both callbacks default to no-op handlers and run on the dispatcher rather than the caller's
 * thread.
 */
package com.britetix.moments.gaialib.repositories.connection

import com.britetix.moments.gaialib.repositories.GaiaDevice
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GaiaDeviceIdentifier(private val dispatcher: CoroutineContext = Dispatchers.Default) {

    private var identifyDeviceJob: Job? = null
    /**
     * Set this before a Connected state arrives; it is called only after a product ID is read,
     * with the device and that ID.
     */
    var onDeviceHasFetchProductIDListener: (GaiaDeviceProductId) -> Unit = ::handleDeviceProductId
    var onUnknownDeviceConnectionError: (DeviceConnectionError) -> Unit =
        ::handleUnknownDeviceConnectionError

    companion object {
        private fun handleDeviceProductId(deviceProductId: GaiaDeviceProductId) {
            // Do nothing
        }

        private fun handleUnknownDeviceConnectionError(deviceConnectionError: DeviceConnectionError) {
            // Do nothing
        }
    }

    fun onGaiaDeviceConnectionStateChanged(gaiaDeviceConectionState: GAIADeviceConnectionState) {
        val device = gaiaDeviceConectionState.gaiaDevice
        when (gaiaDeviceConectionState) {
            is GAIADeviceConnectionState.Connected -> {
                // The job is stored so that a later Disconnected or Error state can cancel an
                // identification that is still retrying.
                identifyDeviceJob = CoroutineScope(dispatcher).launch {
                    val result = fetchProductIdFromDevice(device)

                    result.fold(
                        onSuccess = {
                            val gaiaDeviceProductId = GaiaDeviceProductId(device, it)
                            onDeviceHasFetchProductIDListener(gaiaDeviceProductId)
                        },
                        onFailure = {
                            device?.disconnect()

                            if (it is UnknownError) {
                                // Only failures of type UnknownError are reported. A null device
                                // fails with a plain Throwable, so it is not reported, and
                                // device?.disconnect() skips it.
                                onUnknownDeviceConnectionError(DeviceConnectionError.UnknownError)
                            }
                        }
                    )
                }
            }

            is GAIADeviceConnectionState.Disconnected,
            is GAIADeviceConnectionState.Error -> {
                // Cancelling stops the job at its next suspension point, such as the 500 ms delay.
                identifyDeviceJob?.cancel()
                identifyDeviceJob = null
            }
        }
    }

    private suspend fun fetchProductIdFromDevice(gaiaDevice: GaiaDevice?): Result<Int> {
        return withContext(dispatcher) {
            if (gaiaDevice == null) {
                return@withContext Result.failure(Throwable("Device is NULL"))
            }

            // Up to two connect attempts; the last failure is reported
            var result: Result<Int> = Result.failure(UnknownError())
            // Example: connect succeeds but the product-ID read fails, then the second connect
            // fails, so the second connect's error is returned. A successful read in either pass
            // returns at once.
            for (i in 1..2) {
                gaiaDevice.connect().fold(onSuccess = {
                    delay(500)
                    gaiaDevice.getProductId().fold(onSuccess = {
                        return@withContext Result.success(it)
                    }, onFailure = {
                        result = Result.failure(it)
                    })
                }, onFailure = {
                    result = Result.failure(it)
                })
            }

            // This is reached only when both passes failed.
            result
        }
    }
}
