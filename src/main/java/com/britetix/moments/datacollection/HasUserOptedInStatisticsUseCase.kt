/*
 * Reports opt-in as true only when the repository's stored consent level equals FULL. Every other
 * level reads as false.
 */
package com.britetix.moments.datacollection

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel

class HasUserOptedInStatisticsUseCase @javax.inject.Inject constructor(
    private val appRepo: AppRepo,
) : IHasUserOptedInStatisticsUseCase {
    override fun execute(): Boolean = appRepo.consentGivenForDataCollection == ConsentLevel.FULL
}
