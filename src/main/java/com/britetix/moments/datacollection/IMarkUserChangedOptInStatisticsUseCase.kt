/*
 * Stores the user's statistics opt-in choice, passed as true or false by the view model's optIn.
 */
package com.britetix.moments.datacollection

interface IMarkUserChangedOptInStatisticsUseCase {
    fun execute(enabled: Boolean)
}
