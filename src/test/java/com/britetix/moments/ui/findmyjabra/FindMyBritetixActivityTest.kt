/*
 * Tests the Find My screen, its collector service and the map wrapper under Robolectric. A shared
 * helper turns GPS on and opens the screen. It can also fake another SDK level while the activate
 * button is clicked, restoring the real level even if the click throws. Two tests use the helper
 * to check the stored activated and enabled flags and the permissions requested. One test checks
 * that the collector service's notification appears when GPS is off and stays gone once the
 * service is destroyed. The last checks that the map draws one style layer per circle and that
 * clear removes them.
 */
package com.britetix.moments.ui.findmyjabra

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.findmyjabra.location.FindMyBritetixInfoCollectorService
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.mapbox.MapBoxMap
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.mapbox.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Activating Find My on its screen turns it on and asks for the phone's location to record the headset's (on Android
 * 11 too, without the background location it would not grant asked with it); its collector service tells the phone's
 * location turned off, and once destroyed tells nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class FindMyBritetixActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * sdk defaults to the real level, so only a caller that passes one sees a changed SDK_INT, and
     * only during the click.
     */
    private fun activated(sdk: Int = Build.VERSION.SDK_INT): FindMyBritetixActivity {
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(FindMyBritetixActivity::class.java, FindMyBritetixActivity.getIntent(context, false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sdkFound = Build.VERSION.SDK_INT
        // SDK_INT is a static final field; ReflectionHelpers rewrites it so the click takes that
        // level's branch, for example Build.VERSION_CODES.R (30) for Android 11.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            activity.findViewById<View>(R.id.activateButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restored in finally because the field is process-wide, and a thrown click would
            // otherwise leave later tests at the faked level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkFound)
        }
        return activity
    }

    @Test
    fun activateTurnsFindMyOnAndAsksForTheLocation() {
        val activity = activated()

        // A new repo reads back the flags the click stored; both must be set for the assertion to
        // pass.
        val repo = PreferencesApplicationRepo(context, SharedPrefsAppRepo())
        assertTrue(repo.getFindMyBritetixActivated() && repo.getFindMyBritetixEnabled())
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun onAndroidElevenActivateAsksForTheLocation() {
        val request = shadowOf(activated(Build.VERSION_CODES.R)).lastRequestedPermission.requestedPermissions.toList()
        // Both halves are checked: fine location is requested and background location is absent
        // from the same request.
        assertTrue(request.toString(), Manifest.permission.ACCESS_FINE_LOCATION in request && Manifest.permission.ACCESS_BACKGROUND_LOCATION !in request)
    }

    @Test
    fun theCollectorServiceShowsTheLocationTurnedOffAndOnceDestroyedNothingMore() {
        // The service is created with a headset connected; the finally block ends the headset
        // process even when an assertion fails.
        connectStandInHeadset()
        try {
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val gps = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            val service = Robolectric.buildService(FindMyBritetixInfoCollectorService::class.java).create()
            // the phone's location turned off, as HOME reports it when it starts: the service tells it
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            LocationRequirementChecker.reportLocationSettingsToListeners()
            assertNotNull(notifications.getNotification(NotificationValues.FIND_MY_BRITETIX_ID))
            // the service gone (its notification with it), the location turned on again
            service.destroy()
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            LocationRequirementChecker.reportLocationSettingsToListeners()
            // The second report, made after destroy, must not bring the notification back, so null
            // shows that it was removed and not reposted.
            assertNull(notifications.getNotification(NotificationValues.FIND_MY_BRITETIX_ID))
        } finally {
            endHeadsetProcess()
        }
    }

    @Test
    fun mapboxMapDrawsBothRingsOfAnApproximateLocationAndClearRemovesThem() {
        val mapView = MapView(context)
        val map = MapBoxMap(mapView).apply { getMapAsync {} }
        // Two circles with radii 1600 and 1200 around one point are each expected to add one style
        // layer, so the count goes from 0 to 2 and back to 0 after clear.
        listOf(1600.0, 1200.0).forEach { map.addCircle(map.createCircleOptions().center(LatLng(55.7, 12.6)).radius(it)) }
        val style = mapView.mapboxMapDeprecated.styleDeprecated!!
        assertEquals(2, style.styleLayers.size)
        map.clear()
        assertEquals(0, style.styleLayers.size)
    }
}
