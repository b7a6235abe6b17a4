/*
 * Reports whether Google Play services are usable on this device. Any result other than
 * ConnectionResult.SUCCESS, such as missing or outdated services, counts as unavailable.
 */
package com.britetix.moments.ui.moments.googlefit

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.britetix.moments.app.MomentsApp

class PlayServicesAvailabilityChecker {
    fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(MomentsApp.context) == ConnectionResult.SUCCESS
    }
}
