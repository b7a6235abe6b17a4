/*
 * Maps a boolean opt-in to a consent level stored on AppRepo. True stores FULL and false stores
 * REQUIRED, and each call overwrites the previous value.
 */
package com.britetix.moments.datacollection

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel

class MarkUserOptedInStatisticsUseCase @javax.inject.Inject constructor(
    private val appRepo: AppRepo,
) : IMarkUserChangedOptInStatisticsUseCase {

    override fun execute(enabled: Boolean) {
        appRepo.consentGivenForDataCollection =
            if (enabled) ConsentLevel.FULL else ConsentLevel.REQUIRED
    }
}
