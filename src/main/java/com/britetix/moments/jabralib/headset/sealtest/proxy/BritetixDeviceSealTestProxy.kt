/*
 * Adapts the vendor SDK's callback-based sealing test calls on a BritetixDevice to suspend
 * functions returning Result, and maps the SDK's status enums to the app's own sealing test types.
 * Each suspend method registers a one-off Callback and suspends until the SDK calls onProvided or
 * onError. NOT_SUPPORTED becomes an exception-backed Error, and other codes become a message Error
 * naming the code. Status updates flow through a single listener set on the device, which converts
 * each Status into a SealTestStatus for the subscriber; passing null to the same setter removes
 * it.
 */
package com.britetix.moments.jabralib.headset.sealtest.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error
import com.britetix.moments.jabralib.util.Result.Success
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.sealingtest.ISealingTest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state of its own; all test mode and listener state lives on the wrapped device.
 */
internal class BritetixDeviceSealTestProxy(private val britetixDevice: BritetixDevice) : SealTestProxy {

    /**
     * The flag is forwarded unchanged and success carries only Unit, so the resulting mode must be
     * read back through isSealingTestModeActiv.
     */
    override suspend fun activateSealingTestMode(activate: Boolean): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.activateSealingTestMode(activate, object : Callback<Void> {
                override fun onProvided(provided: Void?) {
                    continuation.resume(Success(Unit))
                }

                override fun onError(error: BritetixError?, state: Bundle?) {
                    // A null error falls into the message branch and prints as null, since
                    // error?.name yields null.
                    continuation.resume(
                        if (error == BritetixError.NOT_SUPPORTED) Error(Exception("No Sealing test is supported"))
                        else Error("Error activate sealing test mode : ${error?.name}")
                    )
                }
            })
        }

    override suspend fun cancelSealingTest(): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.cancelSealingTest(object : Callback<Void> {
                override fun onProvided(provided: Void?) {
                    continuation.resume(Success(Unit))
                }

                override fun onError(error: BritetixError?, state: Bundle?) {
                    continuation.resume(
                        if (error == BritetixError.NOT_SUPPORTED) Error(Exception("No Sealing test is supported"))
                        else Error("Error cancle sealing test : ${error?.name}")
                    )
                }
            })
        }

    /**
     * Resolves to the device's own flag; NOT_SUPPORTED yields an Error rather than Success(false),
     * so callers can tell an unsupported device from an inactive mode.
     */
    override suspend fun isSealingTestModeActiv(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.isSealingTestModeActive(object : Callback<Boolean> {
                override fun onProvided(provided: Boolean) {
                    continuation.resume(Success(provided))
                }

                override fun onError(error: BritetixError?, state: Bundle?) {
                    continuation.resume(
                        if (error == BritetixError.NOT_SUPPORTED) Error(Exception("No Sealing test is supported"))
                        else Error("Error while getting the test mode : ${error?.name}")
                    )
                }
            })
        }

    override suspend fun isSealingTestOngoing(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.isSealingTestOngoing(object : Callback<Boolean> {
                override fun onProvided(provided: Boolean) {
                    continuation.resume(Success(provided))
                }

                override fun onError(error: BritetixError?, state: Bundle?) {
                    continuation.resume(
                        if (error == BritetixError.NOT_SUPPORTED) Error(Exception("No Sealing test is supported"))
                        else Error("Error getting Is sealing test ongoinng  : ${error?.name}")
                    )
                }
            })
        }

    override suspend fun startSealingTest(): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.startSealingTest(object : Callback<Void> {
                override fun onProvided(provided: Void?) {
                    continuation.resume(Success(Unit))
                }

                override fun onError(error: BritetixError?, state: Bundle?) {
                    continuation.resume(
                        when (error) {
                            // NO_ERROR delivered through onError still counts as a successful start
                            BritetixError.NO_ERROR -> Success(Unit)
                            BritetixError.NOT_SUPPORTED -> Error(Exception("No Sealing test is supported"))
                            else -> Error("Error starte sealing test : ${error?.name}")
                        }
                    )
                }
            })
        }

    /**
     * Each call hands the device a fresh listener, and every Status it provides is converted field
     * by field and passed straight to the subscriber.
     */
    override fun subscribeToSealingTestStatus(subscriber: (SealTestStatus) -> Unit) {
        britetixDevice.setSealingTestStatusListener(object : Listener<ISealingTest.Status> {
            override fun onProvided(provided: ISealingTest.Status) {
                subscriber(
                    SealTestStatus(
                        progress = toAppContext(provided.progress),
                        leftResult = toAppContext(provided.leftResult),
                        rightResult = toAppContext(provided.rightResult),
                    )
                )
            }

            // Errors never reach the subscriber; only codes other than NO_ERROR are logged, and
            // the subscription is left in place.
            override fun onError(error: BritetixError?, state: Bundle?) {
                if (error != BritetixError.NO_ERROR)
                    log("Sealing test status subscription failed")
            }
        })
    }

    /**
     * Removes the listener installed by subscribeToSealingTestStatus by passing null to the same
     * setter.
     */
    override fun unsubscribeFromMySoundPlayToneMode() {
        britetixDevice.setSealingTestStatusListener(null)
    }

    /**
     * Maps one-to-one by name; as an exhaustive when expression over the SDK enum, a new SDK
     * progress value fails compilation here until a mapping is added.
     */
    private fun toAppContext(progress: ISealingTest.Progress) =
        when (progress) {
            ISealingTest.Progress.CANCELED -> SealTestProgress.CANCELED
            ISealingTest.Progress.ENDED -> SealTestProgress.ENDED
            ISealingTest.Progress.RESULT_COMPUTED -> SealTestProgress.RESULT_COMPUTED
            ISealingTest.Progress.STARTED -> SealTestProgress.STARTED
            ISealingTest.Progress.MODE_ACTIVE -> SealTestProgress.MODE_ACTIVE
            ISealingTest.Progress.MODE_INACTIVE -> SealTestProgress.MODE_INACTIVE
        }

    /**
     * The same one-to-one mapping for per-earbud results; UNDEFINED is kept distinct from FAILED
     * rather than folded into it.
     */
    private fun toAppContext(result: ISealingTest.Result) =
        when (result) {
            ISealingTest.Result.PASSED -> SealTestResult.PASSED
            ISealingTest.Result.FAILED -> SealTestResult.FAILED
            ISealingTest.Result.UNDEFINED -> SealTestResult.UNDEFINED
        }
}
