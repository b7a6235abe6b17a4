/*
 * Runs a scripted seal test that reports progress to subscribers and lets a preset status decide
 * the results. startSealTest chooses a branch from the stored results and a retry flag.
 * runEmulatedTest then mutates the one shared SealTestStatus object and pushes it to every
 * listener. Because setDebugSealTestStatus swaps in that object, a failing preset fails once and
 * passes on the next start.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.headset.sealtest.handler.SealTestHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.delay
import java.util.concurrent.CopyOnWriteArrayList

internal class EmulatedSealTestHandler : SealTestHandler {
    /**
     * Set after a run that reported a failure. The next start then resets both results to PASSED
     * and clears this flag.
     */
    private var retryCycle = false
    private var sealTestStatus = SealTestStatus(SealTestProgress.MODE_INACTIVE, SealTestResult.PASSED, SealTestResult.PASSED)
    /**
     * A copy-on-write list iterates over a snapshot, so subscribing or unsubscribing inside a
     * callback does not disturb a notification already in progress.
     */
    private val sealTestStatusListener = CopyOnWriteArrayList<(SealTestStatus) -> Unit>()

    private fun onSealingTestStatusChange(sealTestStatus: SealTestStatus) {
        sealTestStatusListener.forEach {
            it.invoke(sealTestStatus)
        }
    }

    override suspend fun activateSealTestMode(enabled: Boolean): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * Example: after a preset with left FAILED, the first call reports FAILED and sets retryCycle,
     * and the second call reports both PASSED. The call suspends about five seconds before it
     * returns Success.
     */
    override suspend fun startSealTest(): Result<Unit> {
        if (sealTestStatus.rightResult == SealTestResult.PASSED && sealTestStatus.leftResult == SealTestResult.PASSED) {
            runEmulatedTest()
        } else if (retryCycle && (sealTestStatus.rightResult != SealTestResult.PASSED || sealTestStatus.leftResult != SealTestResult.PASSED)) {
            retryCycle = false
            sealTestStatus.rightResult = SealTestResult.PASSED
            sealTestStatus.leftResult = SealTestResult.PASSED
            runEmulatedTest()
        } else {
            runEmulatedTest()
            retryCycle = true
        }

        return Result.Success(Unit)
    }

    private suspend fun runEmulatedTest() {
        // The same instance is sent three times, so a listener that keeps it will see its progress
        // move on to ENDED.
        sealTestStatus.progress = SealTestProgress.STARTED
        onSealingTestStatusChange(sealTestStatus)
        delay(5000)
        sealTestStatus.progress = SealTestProgress.RESULT_COMPUTED
        onSealingTestStatusChange(sealTestStatus)
        sealTestStatus.progress = SealTestProgress.ENDED
        onSealingTestStatusChange(sealTestStatus)
    }

    override suspend fun cancelSealTest(): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * Both queries answer true no matter what has been started or cancelled.
     */
    override suspend fun isSealTestModeActive(): Result<Boolean> {
        return Result.Success(true)
    }

    override suspend fun isSealTestOngoing(): Result<Boolean> {
        return Result.Success(true)
    }

    override fun setDebugSealTestStatus(status: SealTestStatus) {
        sealTestStatus = status
    }

    override fun subscribeToSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        sealTestStatusListener.add(subscriber)
    }

    override fun unsubscribeFromSealTestStatus(subscriber: (SealTestStatus) -> Unit) {
        sealTestStatusListener.remove(subscriber)
    }
}
