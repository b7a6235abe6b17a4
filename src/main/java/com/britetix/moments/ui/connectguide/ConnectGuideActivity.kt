/*
 * Hosts the connect guide flow: it reads the product id from its intent, lazily builds a
 * ConnectGuideViewModel, and carries out the navigation and permission requests that the view
 * model asks for through its Listener callbacks. Nearby devices permissions go through the
 * activity result API on Android 12 and later, while BLUETOOTH_ADMIN uses the older request code
 * path, whose result always opens Bluetooth settings. Connection events are watched between
 * onStart and onStop, and an ASSETS_NOT_AVAILABLE event makes the next offline onResume show a no
 * internet prompt.
 */
package com.britetix.moments.ui.connectguide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.ui.connectoverview.ConnectGuideDataProvider
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConnectGuideActivity : Hilt_ConnectGuideActivity(),
    ConnectGuideViewModel.Listener {
    companion object {
        const val EXTRA_DEVICE_PRODUCT_ID = "EXTRA_DEVICE_PRODUCT_ID"
        /**
         * Matched in onRequestPermissionsResult to recognise the BLUETOOTH_ADMIN request made by
         * openBluetoothSettingsScreen.
         */
        const val BT_PERMISSION_REQ_CODE = 0

        /**
         * The product id goes in as a Serializable extra under EXTRA_DEVICE_PRODUCT_ID, and
         * extractIntentData casts it back from there.
         */
        fun getIntent(context: Context, deviceProductId:
        DeviceProductId) =
            Intent(context, ConnectGuideActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_PRODUCT_ID, deviceProductId)
            }
    }

    /**
     * Set only in extractIntentData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceProductId: DeviceProductId

    /**
     * Lazy so that createViewModel runs on first access, after deviceProductId has been extracted
     * from the intent.
     */
    override val viewModel: ConnectGuideViewModel by lazy {
        createViewModel()
    }

    @Inject
    lateinit var advancedConnectionStateLiveData: AdvancedConnectionStateLiveData
    /**
     * Set true by onDeviceEvent and read in onResume to decide whether to warn about missing
     * connectivity.
     */
    private var shouldShowNoInternet = false

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        handlePermissionResults(results)
    }

    override fun extractIntentData(intent: Intent) {
        deviceProductId = intent.getSerializableExtra(
            EXTRA_DEVICE_PRODUCT_ID,
        ) as DeviceProductId
    }

    private fun navigateToHome() {
        launchActivity(HomeActivity.getIntent(this))
    }

    override fun onHeadsetConnected(device: Device, vaAvailable: Boolean) {
        // The same lambda is passed to both callback slots of showMessageDialog, so either way the
        // dialog closes, the user lands on the home screen.
        val navigateToHome: () -> Unit = {
            this.navigateToHome()
        }
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.pairing_success_notification_header),
            getString(
                R.string.pairing_success_notification_text,
                device.infoHandler.productName,
            ),
            DialogHelper.ButtonSetup.OK(),
            navigateToHome,
            navigateToHome,
        )
    }

    /**
     * Does not call super and dispatches only by request code. grantResults is not read, so
     * Bluetooth settings open whether BLUETOOTH_ADMIN was granted or denied.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            BT_PERMISSION_REQ_CODE -> openBluetoothSettings()
        }
    }

    /**
     * Results for other permissions are ignored. If both BLUETOOTH_CONNECT and BLUETOOTH_SCAN come
     * back true, updateNearbyDevicesPermissionState runs twice, and one true value is enough to
     * trigger it.
     */
    private fun handlePermissionResults(results: Map<String, Boolean>) {
        results.forEach {
            when (it.key) {
                android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.BLUETOOTH_SCAN,
                -> {
                    if (it.value) {
                        viewModel.updateNearbyDevicesPermissionState()
                    }
                }
            }
        }
    }

    private fun openBluetoothSettings() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
        // NEW_TASK starts the system settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launchActivity(intent)
    }

    /**
     * Reads deviceProductId and records the permission state at the moment of creation. Later
     * changes reach the view model only through updateNearbyDevicesPermissionState.
     */
    private fun createViewModel(): ConnectGuideViewModel =
        ConnectGuideViewModel(
            hasUserDeniedNearbyDevicePermission = NearbyDevicesPermissionChecker.hasDeniedThePermission(
                this,
            ),
            hasNearbyDevicesPermission = NearbyDevicesPermissionChecker.isPermissionGranted(),
            deviceProvider = HeadsetManager,
            deviceDefinition = deviceDefinitionProvider.getDeviceDefinition(
                deviceProductId,
            ),
            resourceProvider = ResourceProvider(),
            dataProvider =
            ConnectGuideDataProvider(
                HeadsetManager,
                PreferencesVoiceAssistantRepository(),
                deviceDefinitionProvider,
            ),
            this,
            advancedConnectionStateLiveData,
            this,
            imageManager,
        )

    private fun onDeviceEvent(event: ConnectionEvent) {
        // Every other connection event leaves the flag unchanged.
        if (event == ConnectionEvent.ASSETS_NOT_AVAILABLE) {
            shouldShowNoInternet = true
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is active only while the activity is started, so events that arrive while
        // it is stopped are not seen.
        HeadsetManager.deviceProvider.addConnectionEventChangeListener(this::onDeviceEvent)
    }

    override fun onStop() {
        super.onStop()
        HeadsetManager.deviceProvider.removeConnectionEventChangeListener(this::onDeviceEvent)
    }

    override fun onResume() {
        super.onResume()
        // Needs both conditions. A device with no network that never reported missing assets gets
        // no prompt.
        if (!InternetChecker().isNetworkConnected() &&
            shouldShowNoInternet
        ) {
            promptUserAboutNoInternetConnection()
        }
    }

    override fun showNearbyDevicesPermission() {
        // The nearby devices runtime permissions exist from Android 12 (API 31), so on older
        // versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                NearbyDevicesPermissionChecker.getManifestPermission(),
            )
        }
    }

    override fun openUnsupportedDevicesScreen() {
        launchActivity(UnsupportedDevicesActivity.getIntent(this))
        // Finished after launching, so going back from the unsupported devices screen does not
        // return here.
        finishActivity()
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun openPhoneAppSettings() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the app details settings screen at this app.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun openBluetoothSettingsScreen() {
        // If BLUETOOTH_ADMIN is missing it is requested first, and onRequestPermissionsResult then
        // opens the settings. If it is already granted, the settings open directly.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.BLUETOOTH_ADMIN,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.BLUETOOTH_ADMIN),
                BT_PERMISSION_REQ_CODE,
            )
        } else {
            openBluetoothSettings()
        }
    }
}
