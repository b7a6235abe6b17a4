package com.britetix.moments.ui.findmyjabra

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 61: activating Find My on its screen turns it on and asks for the phone's location to record the headset's. */
@RunWith(RobolectricTestRunner::class)
class FindMyBritetixActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun activateTurnsFindMyOnAndAsksForTheLocation() {
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(FindMyBritetixActivity::class.java, FindMyBritetixActivity.getIntent(context, false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.activateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val repo = PreferencesApplicationRepo(context, SharedPrefsAppRepo())
        assertTrue(repo.getFindMyBritetixActivated() && repo.getFindMyBritetixEnabled())
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
