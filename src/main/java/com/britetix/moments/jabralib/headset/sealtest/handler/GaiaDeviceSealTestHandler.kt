/*
 * Adapts a GAIA device's earbud fit test to SealTestHandler. Callbacks registered through
 * subscribeToSealTestStatus are kept in a shared list, and a device fit-test listener routes
 * events to handleFitEvent. That method turns each event into a SealTestStatus for every callback.
 * startSealTest asks the device to start; the mode, ongoing and cancel calls return fixed answers
 * without asking the device.
 */
package com.britetix.moments.jabralib.headset.sealtest.handler

import android.util.Log
import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.repositories.fittest.OnFitError
import com.britetix.moments.gaialib.repositories.fittest.OnFitResults
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.util.Result
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.EarbudFit
import unnamed.EarbudSide
import unnamed.FitTestState

class GaiaDeviceSealTestHandler(private val gaiaDevice: GaiaDevice) : SealTestHandler {
    /**
     * A copy-on-write list lets handleFitEvent iterate a snapshot while callbacks are added or
     * removed from other threads.
     */
    private val sealTestStatusListener =
        CopyOnWriteArrayList<(status: SealTestStatus) -> Unit>()

    override suspend fun activateSealTestMode(enabled: Boolean): Result<Unit> {
        // Succeeds whenever the feature query itself succeeds
        return gaiaDevice.isFeatureSupported(Feature.EARBUD_FIT).fold(
            onSuccess = { Result.Success(Unit) },
            onFailure = { Result.Error(UnsupportedException()) },
        )
    }

    override suspend fun isSealTestModeActive(): Result<Boolean> {
        // Always reported as active
        return Result.Success(true)
    }

    override suspend fun startSealTest(): Result<Unit> {
        // A failure is reported as the error's message, or as a fixed text when the error has
        // none.
        return this.gaiaDevice.setFitTestState(FitTestState.START).fold(
            onSuccess = { Result.Success(Unit) },
            onFailure = { Result.Error(it.message ?: "Unexpected error") },
        )
    }

    override fun subscribeToSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        sealTestStatusListener.add(subscriber)
        // Each device event reaches every callback in the list, not only the subscriber passed
        // here.
        this.gaiaDevice.addEarbudFitTestListener { fitEvent ->
            handleFitEvent(gaiaDeviceSealTestHandler = this, fitEvent)
        }
    }

    override fun unsubscribeFromSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        sealTestStatusListener.remove(subscriber)
        // The device listener is dropped only after the last callback leaves, so the remaining
        // subscribers keep receiving events.
        if (sealTestStatusListener.isEmpty()) {
            gaiaDevice.removeEarbudFitTestListener()
        }
    }

    override suspend fun isSealTestOngoing(): Result<Boolean> {
        // Always reported as ongoing
        return Result.Success(true)
    }

    override suspend fun cancelSealTest(): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    // Only for debugging
    override fun setDebugSealTestStatus(status: SealTestStatus) {
        // Ignored
    }

    /**
     * Event types other than OnFitResults and OnFitError produce no callback. A new status object
     * is built for each subscriber, so one subscriber changing its copy does not affect the
     * others.
     */
    private fun handleFitEvent(gaiaDeviceSealTestHandler: GaiaDeviceSealTestHandler, fitEvent: Any) {
        gaiaDeviceSealTestHandler.sealTestStatusListener.forEach { subscriber ->
            if (fitEvent is OnFitResults) {
                // Missing fit results give null sides, and null maps to FAILED below. For example,
                // left GOOD_FIT and right null gives PASSED and FAILED.
                val left = fitEvent.earbudsFitResults?.getFit(EarbudSide.LEFT)
                val right = fitEvent.earbudsFitResults?.getFit(EarbudSide.RIGHT)
                Log.d("FitTest", "## OnFitResults - Left: $left, Right: $right")
                val status = SealTestStatus(
                    progress = SealTestProgress.RESULT_COMPUTED,
                    leftResult = if (left == EarbudFit.GOOD_FIT) SealTestResult.PASSED else SealTestResult.FAILED,
                    rightResult = if (right == EarbudFit.GOOD_FIT) SealTestResult.PASSED else SealTestResult.FAILED,
                )
                subscriber(status)
            } else if (fitEvent is OnFitError) {
                Log.d("FitTest", "## OnFitError: ${fitEvent.reason}")
                // An error ends the test with no verdict for either earbud.
                val status = SealTestStatus(
                    progress = SealTestProgress.ENDED,
                    leftResult = SealTestResult.UNDEFINED,
                    rightResult = SealTestResult.UNDEFINED,
                )
                subscriber(status)
            }
        }
    }
}
