/*
 * Exposes the Find My Britetix enabled flag as a property: each get and set goes straight to
 * ApplicationRepo, with nothing cached here.
 */
package com.britetix.moments.ui.findmyjabra.setup

import com.britetix.moments.app.repo.ApplicationRepo

class FindMyBritetixSettingsDataProvider(
    private val applicationRepo: ApplicationRepo
) {
    var enabled: Boolean
        get() = applicationRepo.getFindMyBritetixEnabled()
        set(value) {
            applicationRepo.setFindMyBritetixEnabled(value)
        }
}
