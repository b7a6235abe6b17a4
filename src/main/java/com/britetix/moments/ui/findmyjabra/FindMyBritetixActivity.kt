/*
 * Runs the find-my-headset screen. The activity builds a view model that uses this activity as its
 * error resolver, permission handler and listener, and then carries out the platform work the view
 * model asks for: dialogs, settings screens, permission checks and navigation intents. Location
 * comes from either the device location manager or the fused provider, picked once from a stored
 * preference when the activity is constructed. Settings errors reach resolve, which may start a
 * system dialog whose result returns through onActivityResult and is passed back to the view
 * model.
 */
package com.britetix.moments.ui.findmyjabra

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.britetix.moments.R
import com.britetix.moments.alexalib.util.loge
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.sensor.location.BaseLocationProvider
import com.britetix.moments.data.sensor.location.ErrorResolver
import com.britetix.moments.data.sensor.location.FusedLocationProvider
import com.britetix.moments.data.sensor.location.GpsDisabledException
import com.britetix.moments.data.sensor.location.LocationManager
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.soundplayer.LoopableSoundPlayer
import com.britetix.moments.ui.findmyjabra.audio.AudioVolumeObserver
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsActivity
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.isAppInstalled
import com.britetix.moments.ui.util.isUnresolvableIntent
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.activities.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindMyBritetixActivity : Hilt_FindMyBritetixActivity(), ErrorResolver, FindMyBritetixViewModel.Listener {

    /**
     * Picked once, when the activity object is constructed. Both providers receive this activity,
     * so the fused provider can send its settings errors to resolve.
     */
    val locationProvider: BaseLocationProvider =
        if (PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).useDeviceLocationServices()) {
            LocationManager(LocationRequirementChecker, this)
        } else {
            FusedLocationProvider(this, LocationRequirementChecker, this)
        }

    /**
     * Lazy, so the view model is built at first access, which is the onCreate call below. By then
     * locationProvider, declared earlier, has its value.
     */
    override val viewModel: FindMyBritetixViewModel by lazy { createViewModel(this) }

    /**
     * Holds the callback from the most recent resolve call. Until then it is a no-op.
     */
    private var onLocationSettingsResolved: () -> Unit = ::onLocationSettingsDismissed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the saved state before the open-from marker is set.
        viewModel.onCreate(this, savedInstanceState)
        setOpenFromActivity(BaseActivity.OpenFromActivity.FINDMYJABRA)
    }

    /**
     * Opens this package's app-details settings page in a new task, where the user can change its
     * permissions by hand.
     */
    override fun openPhoneAppSettings() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", this.packageName, null)
        this.startActivity(intent)
    }

    /**
     * Wraps the single permission in a list so the list-based hasBeenGranted check can be reused.
     */
    override fun isPermissionGranted(permission: String) = hasBeenGranted(listOf(permission))

    override fun verifyPermissions(permissions: List<String>, promptUser: Boolean, onPermissionResult: (Boolean) -> Unit) {
        // Android 11+ leaves out background location, which it never grants asked together with the
        // others; older versions pass every permission on
        val permissionList = mutableListOf<String>()
        permissions.forEach {
            // Prefix match, so any permission string beginning with the background-location name
            // is dropped as well.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !it.startsWith(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                permissionList.add(it)
            }
        }
        // For example, [fine, background] becomes [fine] on Android 11, while Android 10 passes
        // both on.
        super.verifyPermissions(permissionList, promptUser, onPermissionResult)
    }

    override fun openPhoneLocationSettings() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        this.startActivity(intent)
    }

    override fun openSettingsScreen() {
        launchActivity(FindMyBritetixSettingsActivity.getIntent(this, popOnDisconnect))
    }

    /**
     * The callback is stored before branching, so each call replaces the earlier one. A resolvable
     * exception opens the system dialog, and its result comes back under REQUEST_CHECK_SETTINGS. A
     * disabled-GPS error gets no dialog and only informs the view model. Any other exception type
     * throws IllegalStateException.
     */
    override fun resolve(exception: Exception, onResolved: () -> Unit) {
        onLocationSettingsResolved = onResolved
        when (exception) {
            is ResolvableApiException -> exception.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
            is GpsDisabledException -> viewModel.onSettingsNotResolved()
            else -> error("Can't resolve exception $exception")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so accept and cancel both notify the view model. The
        // view model must read the settings again to learn the outcome.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            viewModel.onSettingsUpdated(FindMyBritetixViewModel.SettingChangeOrigin.ERROR_RESOLVER)
        }
    }

    /**
     * Delete runs the caller's action. Cancel runs the no-op dismiss handler.
     */
    override fun showDeleteDialog(onDeleteClicked: () -> Unit) {
        val title = getString(R.string.fmj_del_del_location)
        val message = getString(R.string.fmj_del_disconnected_deletion_txt)
        DialogHelper.showMessageDialog(
            this,
            title,
            message,
            onDeleteClicked,
            ::onDeleteDialogDismissed,
            getString(R.string.fmj_del_btn_delete),
            getString(R.string.cancel)
        )
    }

    /**
     * The positive button runs the openPhoneLocationSettings lambda property, which leads to the
     * location source settings screen. Cancel does nothing.
     */
    override fun showModifyPermissionsDialog() {
        val title = getString(R.string.fmj_popup_approx_location_hdr)
        val message = getString(R.string.fmj_popup_approx_location_txt)
        DialogHelper.showMessageDialog(
            this,
            title,
            message,
            openPhoneLocationSettings,
            ::onModifyPermissionsDismissed,
            getString(R.string.common_settings_btn),
            getString(R.string.common_cancel_btn)
        )
    }

    /**
     * Uses the OK-only button setup. okAction runs on OK, and dismissing does nothing.
     */
    override fun showVolumeAlertDialog(okAction: () -> Unit) {
        val title = getString(R.string.fmj_popup_warning_hdr)
        val message = getString(R.string.fmj_popup_warning_txt)
        DialogHelper.showMessageDialog(
            this,
            title,
            message,
            DialogHelper.ButtonSetup.OK(),
            okAction,
            ::onVolumeAlertDismissed
        )
    }

    override fun navigateTo(userLocation: LatLng?, deviceLocation: LatLng) {
        openNavigation(userLocation, deviceLocation)
    }

    /**
     * With Google Maps installed, this builds a turn-by-turn URI bound to that package: 55.6, 12.5
     * gives "google.navigation:q=55.6,12.5". Otherwise it builds an intent carrying only a geo:
     * URI as data, with no action set.
     */
    private fun createMapIntent(location: LatLng): Intent {
        return if (isAppInstalled("com.google.android.apps.maps")) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + location.latitude + "," + location.longitude)
            ).apply { `package` = "com.google.android.apps.maps" }
        } else Intent().apply {
            data = Uri.parse("geo:" + location.latitude + "," + location.longitude)
        }
    }

    /**
     * Returns null when fine location is not granted, when the service is missing, or when GPS has
     * no cached fix.
     */
    private fun getLastKnownGPSLocation(): Location? {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager?.let {
                return it.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
            }
        }
        return null
    }

    private fun startBrowserNavigation(userLocation: LatLng?, deviceLocation: LatLng) {
        val lastKnownGPSLocation = getLastKnownGPSLocation()
        // The start point falls back from the given user location, to the last GPS fix, to 0.0.
        // With no user location and no fix, the URL carries saddr=0.0,0.0. Both coordinates use
        // the same fallback chain, so they stay paired.
        val startLatitude = userLocation?.latitude ?: (lastKnownGPSLocation?.latitude ?: 0.0)
        val startLongitude = userLocation?.longitude ?: (lastKnownGPSLocation?.longitude ?: 0.0)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "http://maps.google.com/maps?saddr=$startLatitude,$startLongitude&daddr=${deviceLocation.latitude},${deviceLocation.longitude}"
            )
        )
        // Throws ActivityNotFoundException when nothing can open the URL. openNavigation catches
        // it.
        startActivity(intent)
    }

    fun openNavigation(userLocation: LatLng?, deviceLocation: LatLng) {
        val navigationIntent = createMapIntent(deviceLocation)
        // Only the browser fallback sits inside the try. The maps intent is launched only after
        // this resolve check has passed.
        if (navigationIntent.isUnresolvableIntent(packageManager)) {
            try {
                startBrowserNavigation(userLocation, deviceLocation)
            } catch (anf: ActivityNotFoundException) {
                // Navigation silently does nothing apart from this log line.
                loge("No browser activity found to handle the intent to navigate to location")
            }
        } else {
            launchActivity(navigationIntent)
        }
    }

    /**
     * These dismiss handlers are deliberate no-ops passed as the dialogs' cancel callbacks.
     */
    private fun onModifyPermissionsDismissed() = Unit
    private fun onDeleteDialogDismissed() = Unit
    private fun onVolumeAlertDismissed() = Unit
    private fun onLocationSettingsDismissed() = Unit
    /**
     * Starts the settings screen through the companion helper, which calls the override on this
     * activity.
     */
    private val openPhoneLocationSettings: () -> Unit = { invokeOpenPhoneLocationSettings(this) }

    companion object {
        /**
         * Ties the settings-resolution request to its handling in onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 123

        /**
         * Each call creates a new preferences repo, volume observer and sound player.
         * popOnDisconnect, the headset repo and the location provider are read from the activity
         * when the view model is built.
         */
        private fun createViewModel(activity: FindMyBritetixActivity) =
            FindMyBritetixViewModel(
                lifecycleOwner = activity,
                popOnDisconnect = activity.popOnDisconnect,
                applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                headsetRepo = activity.headsetRepo,
                deviceDefinitionProvider = activity.deviceDefinitionProvider,
                locationProvider = activity.locationProvider,
                locationRequirementChecker = LocationRequirementChecker,
                volumeObserver = AudioVolumeObserver(),
                soundPlayer = LoopableSoundPlayer(),
                errorResolver = activity,
                permissionHandler = activity,
                listener = activity,
                baseMenuComponent = BaseMenuComponent(HeadsetManager.deviceProvider)
            )

        private fun invokeOpenPhoneLocationSettings(activity: FindMyBritetixActivity) {
            activity.openPhoneLocationSettings()
        }

        /**
         * Builds the launch intent, passing the flag under the extra key POP_ON_DISCONNECT.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            return Intent(context, FindMyBritetixActivity::class.java).apply {
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }
    }
}
