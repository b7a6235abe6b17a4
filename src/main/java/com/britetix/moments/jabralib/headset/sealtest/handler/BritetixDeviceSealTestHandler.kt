/*
 * Guards a seal test proxy with a feature support check and fans the proxy's status updates out to
 * in-process listeners. Each suspend method runs inside withContext(dispatcher), asks
 * featureSupportHandler whether seal test is supported, and returns an Error without touching the
 * proxy unless the answer is exactly true. Status updates travel from the proxy to
 * onSealingTestStatusChange and then to every stored listener.
 */
package com.britetix.moments.jabralib.headset.sealtest.handler

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.headset.sealtest.proxy.SealTestProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BritetixDeviceSealTestHandler(
    private val proxy: SealTestProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : SealTestHandler {

    /**
     * A copy-on-write list lets onSealingTestStatusChange iterate a snapshot while other threads
     * add or remove subscribers, without a ConcurrentModificationException.
     */
    private val sealTestStatusListener =
        CopyOnWriteArrayList<(status: SealTestStatus) -> Unit?>()

    /**
     * Calls listeners in insertion order, so a subscriber added twice receives each status twice.
     */
    internal fun onSealingTestStatusChange(sealTestStatus: SealTestStatus) {
        sealTestStatusListener.forEach { listener ->
            listener(sealTestStatus)
        }
    }

    override suspend fun startSealTest(): Result<Unit> =
        withContext(dispatcher) {
            // An error result, null or false all count as unsupported; for example a support
            // answer of false yields Error("seal test not supported").
            if (featureSupportHandler.isSealTestSupported().successOrNull() != true) {
                Result.Error(Exception("seal test not supported"))
            } else {
                proxy.startSealingTest()
            }
        }

    override suspend fun cancelSealTest(): Result<Unit> =
        withContext(dispatcher) {
            if (featureSupportHandler.isSealTestSupported().successOrNull() != true) {
                Result.Error(Exception("seal test not supported"))
            } else {
                proxy.cancelSealingTest()
            }
        }

    override suspend fun isSealTestOngoing(): Result<Boolean> =
        withContext(dispatcher) {
            if (featureSupportHandler.isSealTestSupported().successOrNull() != true) {
                Result.Error(Exception("seal test not supported"))
            } else {
                proxy.isSealingTestOngoing()
            }
        }

    override suspend fun activateSealTestMode(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            if (featureSupportHandler.isSealTestSupported().successOrNull() != true) {
                Result.Error(Exception("seal test not supported"))
            } else {
                val result = proxy.activateSealingTestMode(enabled)
                // The error is only logged here and is still returned unchanged; a null message is
                // logged as "Unknown error".
                if (result is Result.Error) {
                    this@BritetixDeviceSealTestHandler.loge(result.exception.message ?: "Unknown error")
                }
                result
            }
        }

    override suspend fun isSealTestModeActive(): Result<Boolean> =
        withContext(dispatcher) {
            if (featureSupportHandler.isSealTestSupported().successOrNull() != true) {
                Result.Error(Exception("seal test not supported"))
            } else {
                proxy.isSealingTestModeActiv()
            }
        }

    override fun subscribeToSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        sealTestStatusListener.add(subscriber)
        // Registers the fan-out method with the proxy on every subscribe call, so proxy status
        // events reach all stored listeners.
        proxy.subscribeToSealingTestStatus(::onSealingTestStatusChange)
    }

    override fun unsubscribeFromSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        // Removal matches by equality, so the caller must pass the same lambda instance it
        // subscribed with; the proxy call below runs only once no listeners remain.
        sealTestStatusListener.remove(subscriber)
        if (sealTestStatusListener.isEmpty()) {
            proxy.unsubscribeFromMySoundPlayToneMode()
        }
    }

    override fun setDebugSealTestStatus(status: SealTestStatus) {
    }
}
