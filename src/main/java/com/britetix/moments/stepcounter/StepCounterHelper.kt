/*
 * Bundles the start, stop and reset step-counter use cases so that callers get all three from one
 * object.
 */
package com.britetix.moments.stepcounter

import com.britetix.moments.stepcounter.usecases.ResetStepCounterUseCase
import com.britetix.moments.stepcounter.usecases.StartStepCounterUseCase
import com.britetix.moments.stepcounter.usecases.StopStepCounterUseCase

class StepCounterHelper(
    val startActiveSession: StartStepCounterUseCase,
    val stopActiveSession: StopStepCounterUseCase,
    val resetActiveSession: ResetStepCounterUseCase
)
