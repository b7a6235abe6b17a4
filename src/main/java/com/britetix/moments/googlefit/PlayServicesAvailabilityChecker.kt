/*
 * Reports whether Google Play services is usable on this device, treating every status other than
 * SUCCESS as unavailable.
 */
package com.britetix.moments.googlefit

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.britetix.moments.app.MomentsApp

class PlayServicesAvailabilityChecker {
    fun isPlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MomentsApp.context) == ConnectionResult.SUCCESS
}
