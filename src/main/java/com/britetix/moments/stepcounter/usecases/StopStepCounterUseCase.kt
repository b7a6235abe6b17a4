/*
 * Stops the ongoing step-counter session, if there is one, and logs to analytics the step count of
 * the first history entry returned by the stop.
 */
package com.britetix.moments.stepcounter.usecases

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.stepcounter.StepCounterService

class StopStepCounterUseCase(private val stepCounterService: StepCounterService) {

    operator fun invoke() {
        val sessionId = stepCounterService.getOngoingSession()?.id ?: return

        val latestStep = stepCounterService.stopSession(sessionId)?.sessionHistory?.first()
        if (latestStep != null) {
            Analytics.logActivityWidgetStopped(latestStep.stepCount)
        }
    }
}
