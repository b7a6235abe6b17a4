/*
 * Links the stored Find My flag with the background collector: reads come straight from the
 * application repo, while writes also call the service starter.
 */
package com.britetix.moments.ui.findmyjabra.settings

import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.ui.findmyjabra.location.FMJServiceStarter

class FmjSettingsDataProvider(
    private val applicationRepo: ApplicationRepo,
    private val fmjServiceStarter: FMJServiceStarter
) {

    fun setEnabled(enabled: Boolean) {
        applicationRepo.setFindMyBritetixEnabled(enabled)
        fmjServiceStarter.start()
    }

    fun getEnabled(): Boolean = applicationRepo.getFindMyBritetixEnabled()
}
