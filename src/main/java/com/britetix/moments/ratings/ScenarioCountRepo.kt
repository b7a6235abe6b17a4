/*
 * Storage contract for ScenarioCountDataProvider: scenario counts, one review response per review
 * type, and callbacks run when stored data changes.
 */
package com.britetix.moments.ratings

import com.britetix.moments.ui.util.Effect
import java.time.LocalDateTime

interface ScenarioCountRepo {
    val counts: List<ScenarioCount>
    fun addCount(
        scenario: SuccessScenario,
        time: LocalDateTime
    )

    fun setLockDown(reviewResponse: ReviewResponse)
    fun getLockDown(reviewType: ReviewType): ReviewResponse?

    fun resetCount(scenario: ScenarioCount)
    fun addChangeListener(onChange: Effect)
    fun removeChangeListener(onChange: Effect)
}
