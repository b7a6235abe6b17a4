/*
 * Returns the stored statistics opt-in. The view model reads it once, when it is created.
 */
package com.britetix.moments.datacollection

interface IHasUserOptedInStatisticsUseCase {
    fun execute(): Boolean
}
