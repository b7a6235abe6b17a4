/*
 * Resets the ongoing step-counter session, or else the latest one, and does nothing when the
 * service reports neither.
 */
package com.britetix.moments.stepcounter.usecases

import com.britetix.moments.stepcounter.StepCounterService

class ResetStepCounterUseCase(private val stepCounterService: StepCounterService) {

    operator fun invoke() {
        val sessionId = stepCounterService.getOngoingSession()?.id
            ?: (stepCounterService.getLatestSession() ?: return).id

        stepCounterService.resetSession(sessionId)
    }
}
