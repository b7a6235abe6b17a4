/*
 * Walks the user through turning on Bluetooth, location services and the location permission.
 * VideoSetupController decides the steps and calls back through its Listener methods to open the
 * matching system screens. Each screen's result is turned into a VideoSetupEvent and handed back
 * through videoSetupController.onEvent, which is how the flow moves forward. The controller only
 * exists once the lazy viewModel has been read, so that has to happen before any result or resume
 * handler runs.
 */
package com.britetix.moments.ui.videosetup

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.videosetup.VideoSetupEvent.BluetoothEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.BluetoothNotEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationNotEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationPermissionGranted
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationPermissionNotGranted
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DeviceStateController

@AndroidEntryPoint
class VideoSetupActivity : Hilt_VideoSetupActivity(), VideoSetupController.Listener {
    /**
     * Result launchers are registered in field initializers because registerForActivityResult has
     * to be called before the activity reaches STARTED.
     */
    private var requestBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleBluetoothResult(result)
        }

    private var requestLocation =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLocationResult(result)
        }

    private var requestLocationGoogleServices =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleGoogleServicesResult(result)
        }

    private var requestLocationPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLocationPermissionResult(result)
        }

    /**
     * Assigned only inside the viewModel initializer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoSetupController: VideoSetupController

    override val viewModel: VideoSetupViewModel by lazy {
        // The controller is built here, with this activity as its listener, and then passed to the
        // view model, so both share the same instance.
        headsetRepo.let { headsetRepo ->
            videoSetupController =
                VideoSetupController(
                    this,
                    headsetRepo,
                )
            VideoSetupViewModel(
                this,
                videoSetupController,
            )
        }
    }

    private fun handleBluetoothResult(result: ActivityResult) {
        // RESULT_OK from the Bluetooth enable request means the user accepted; any other code,
        // including a cancel, reports BluetoothNotEnabled.
        if (RESULT_OK == result.resultCode) {
            videoSetupController.onEvent(BluetoothEnabled)
        } else {
            videoSetupController.onEvent(BluetoothNotEnabled)
        }
    }

    private fun handleLocationResult(result: ActivityResult) {
        // The location settings screen sets no result, so location turned on there comes back as a
        // cancelled result; a cancelled result with location still off sends no event. Location
        // state is read again instead of trusting the result code alone.
        val locationEnabled = DeviceStateController.isLocationEnabled2()
        if (RESULT_OK == result.resultCode || locationEnabled) {
            if (locationEnabled) {
                videoSetupController.onEvent(LocationEnabled)
            } else {
                videoSetupController.onEvent(LocationNotEnabled)
            }
        }
    }

    override fun openBluetoothSettingsScreen() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        requestBluetooth.launch(enableBtIntent)
    }

    /**
     * Its result is handled by handleLocationResult, which reads the location state again after
     * the screen closes.
     */
    override fun openLocationSettingsScreen() {
        val enableLocationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        requestLocation.launch(enableLocationIntent)
    }

    override fun openLocationSettingsUsingGoogleServicesScreen() {
        enableLocationUsingGoogleServices()
    }

    private fun handleGoogleServicesResult(result: ActivityResult) {
        // The resolution dialog from Google Play services returns RESULT_OK only when the user
        // turned location on; any other code sends LocationNotEnabled.
        when (result.resultCode) {
            RESULT_OK -> {
                videoSetupController.onEvent(LocationEnabled)
            }
            else -> {
                videoSetupController.onEvent(LocationNotEnabled)
            }
        }
    }

    private fun handleLocationPermissionResult(result: ActivityResult) {
        // Only a RESULT_OK result sends an event, and the event chosen depends on whether location
        // services are on, read through DeviceStateController.isLocationEnabled2.
        if (RESULT_OK == result.resultCode) {
            if (DeviceStateController.isLocationEnabled2()) {
                videoSetupController.onEvent(LocationPermissionGranted)
            } else {
                videoSetupController.onEvent(LocationPermissionNotGranted)
            }
        }
    }

    private fun handleLocationSettingsSuccess(response: LocationSettingsResponse) {
        videoSetupController.onEvent(LocationEnabled)
    }

    private fun handleLocationSettingsFailure(e: Exception) {
        // The failure is read as an ApiException; only its status code decides the next step.
        when ((e as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvable = e as ResolvableApiException
                    // Starts the system dialog that can turn location on in place, and its result
                    // arrives in handleGoogleServicesResult.
                    requestLocationGoogleServices.launch(IntentSenderRequest.Builder(resolvable.resolution!!).build())
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.i("ExampleApp", "PendingIntent unable to execute request.")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                // When the settings cannot be changed from a dialog, the plain location settings
                // screen is opened instead.
                openLocationSettingsScreen()
            }
            else -> {
                // Any other status code sends no event, so the flow waits.
                return
            }
        }
    }

    private fun enableLocationUsingGoogleServices() {
        // Checking the settings against a high-accuracy request means a success result implies the
        // location mode supports high accuracy.
        val mLocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)

        // Asks the settings check to always show the resolution dialog when a change is needed.
        builder.setAlwaysShow(true)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        // Success and failure arrive through task listeners, so the result reaches the controller
        // asynchronously after this method returns.
        task.addOnSuccessListener { locationSettingsResponse ->
            handleLocationSettingsSuccess(locationSettingsResponse)
        }

        task.addOnFailureListener { exception ->
            handleLocationSettingsFailure(exception)
        }
    }

    override fun closeScreen() {
        // Turns the video tab off before finishing; no result is set here, so the caller gets the
        // default cancelled result.
        headsetRepo.setVideoTabEnabled(false)
        finishActivity()
    }

    override fun closeScreenAndGotoVideoTab() {
        // RESULT_OK tells the caller to switch to the video tab.
        setResult(RESULT_OK)
        finishActivity()
    }

    override fun requestLocationPermisions() {
        if (MomentsApp.isAndroid12OrAbove) {
            // On Android 12 or above, when the system says no rationale should be shown, the app's
            // details settings screen is opened through requestLocationPermission and the method
            // returns. Otherwise fine and coarse location are requested together.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Intent().apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }.also {
                    requestLocationPermission.launch(it)
                }
                return
            }
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                REQUEST_CODE_LOCATION_PERMISSIONS,
            )
        } else {
            // Below Android 12, only fine location is requested.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                REQUEST_CODE_LOCATION_PERMISSIONS,
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // granted is true only for an empty results array; the granted branch below needs a
        // non-empty array whose first entry is PERMISSION_GRANTED.
        val granted = !(grantResults.isNotEmpty())

        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSIONS -> {
                // For example, results [PERMISSION_GRANTED] make granted false and send
                // LocationPermissionGranted, while an empty array or [PERMISSION_DENIED] send
                // LocationPermissionNotGranted.
                if (!granted && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    videoSetupController.onEvent(LocationPermissionGranted)
                } else {
                    videoSetupController.onEvent(LocationPermissionNotGranted)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so a permission granted in system settings is picked up. A
        // missing permission sends nothing here, and a present one sends LocationPermissionGranted
        // again on each resume.
        when (ContextCompat.checkSelfPermission(MomentsApp.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> {
                videoSetupController.onEvent(LocationPermissionGranted)
            }
        }
    }
    companion object {
        const val REQUEST_CODE_LOCATION_PERMISSIONS = 1
        const val REQUEST_CODE_ENABLE_LOCATION_USING_GOOGLE_SERVICES = 3
        /**
         * Builds the launch intent for this screen; callers that launch it for a result get
         * RESULT_OK only through closeScreenAndGotoVideoTab.
         */
        fun getIntent(context: Context) = Intent(context, VideoSetupActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
    }

    /**
     * The parent's back handling runs first, then the activity finishes without setting a result.
     */
    override fun performBackNavigation() {
        super.performBackNavigation()
        finishActivity()
    }
}
