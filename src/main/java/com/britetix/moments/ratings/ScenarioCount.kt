/*
 * Pairs a success scenario with an integer count for it.
 */
package com.britetix.moments.ratings

data class ScenarioCount(
    val count: Int,
    val scenario: SuccessScenario,
)
