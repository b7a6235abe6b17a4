/*
 * Drives the home-page card for the last connected headset, turning connection state, permission
 * and Bluetooth status into observable text, image, progress and button flags for the
 * view_connect_last_device layout. Data comes in from three places: the last-device live data, the
 * header provider's advanced connection state, and connection events from the DeviceProvider
 * registered in onStart. Taps never navigate directly; they go out through Listener. The
 * hasAskedForPermission flag links a permission request to a later headset-manager re-init and
 * restart once permission or Bluetooth becomes available. onStart installs a global retry listener
 * on HeadsetManager that onStop clears, so the two must stay paired.
 */
package com.britetix.moments.ui.home.momentspage.lastdevice

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BTDeviceConnected
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BluetoothOff
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BluetoothOn
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BtDeviceDisconnected
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.DeviceConfiguring
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.DeviceConnected
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.UnsupportedDeviceConnected
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.util.LinearRetryStrategy
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getDrawablePath
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import unnamed.DeviceStateController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Retry count passed, together with CONNECT_RETRY_DELAY_MS, to LinearRetryStrategy when the card
 * retries a headset connection after a Bluetooth-level disconnect.
 */
private const val CONNECT_RETRY_COUNT = 1
private const val CONNECT_RETRY_DELAY_MS = 10

/**
 * lifecycleOwner backs observe() and the onStart/onResume/onStop callbacks, while dispatcher is
 * used only for the image-loading coroutine in init and defaults to the main thread so the
 * observable fields are set there.
 */
class ConnectLastDeviceViewModel(
    lifecycleOwner: LifecycleOwner,
    private var hasUserDeniedNearbyDevicePermission: Boolean,
    private val component: HeadsetComponent,
    private var deviceProvider: DeviceProvider,
    private val dataProvider: HeaderDataProvider,
    private val resourceProvider: ResourceProvider,
    lastConnectedDeviceLiveData: LastConnectedDeviceLiveData,
    private val headsetRepo: HeadsetRepo,
    private val imageResourceManger: ImageManager,
    dispatcher: CoroutineContext = Dispatchers.Main,
    private val listener: Listener,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int get() = R.layout.view_connect_last_device

    /**
     * Every navigation and restart request leaves the view model through these callbacks, so the
     * hosting screen decides how each one is carried out.
     */
    interface Listener {
        fun openBluetoothSettingsScreen()
        fun restart()
        fun openUnsupportedDevicePairingGuideScreen(productId: Int)
        fun openConnectDevicesScreen(closeOnConnect: Boolean, allowCloseByUser: Boolean)
        fun connectEmulatedDevice()
        fun openFindMyBritetix()
        fun openPhoneAppSettings()
        fun showNearbyDevicesPermission()
    }

    /**
     * Typed Any? because it holds either a drawable path for the placeholder or whatever
     * ImageManager.request returns; it stays null when no last product id is stored.
     */
    val deviceImage = ObservableField<Any?>()

    val headsetName = ObservableField<Any?>()

    /**
     * Holds a resolved string, or the empty string once a device is fully connected.
     */
    val connectionStateText = ObservableField<Any?>()

    val clickableText = ObservableField<Any?>()

    // Progress bar that indicate some operation state (connecting, configuring, identifying)
    val showConnectionProgressBar = ObservableBoolean()

    val showClickableText = ObservableBoolean()

    // FindMyBritetix
    val findMyBritetixClickEnabled = ObservableBoolean(true)

    /**
     * Recomputed on every last-device change, so it turns off again if the stored name becomes
     * empty.
     */
    val findMyBritetixEnabled = ObservableBoolean(false)

    /**
     * False only while the device is configuring or fully connected; every other connection state
     * and the retry listener set it back to true.
     */
    val isButtonsEnabled = ObservableBoolean(true)

    // Other
    val showDebugMenu = AppInfo.isDevBuild()

    /**
     * True while the nearby-devices permission is missing; onResume, setNoNearbyDevicesPermission
     * and updateUI all write it, and onNearbyDevicesButtonClicked reads it to choose between
     * Bluetooth settings and the permission flow.
     */
    val showAllowNearbyDevicesPermission = ObservableBoolean()

    val showNoBluetoothEnabled = ObservableBoolean()

    val bluetoothStateHeaderText = ObservableField<Any?>()
    val bluetoothStateDescriptionText = ObservableField<Any?>()
    /**
     * Starts as the settings label if the user has already denied the permission, otherwise as the
     * allow label; setNoNearbyDevicesPermission repeats this choice, and setNoBluetoothEnabled
     * overrides it with the enable-Bluetooth label.
     */
    val buttonText = ObservableField<Any?>(
        if (hasUserDeniedNearbyDevicePermission) {
            SingleStringWrapper(R.string.common_settings_btn)
        } else {
            SingleStringWrapper(R.string.blt_perm_allow_btn)
        },
    )
    /**
     * Set once the user taps the permission button; afterwards, a BluetoothOn state or an onResume
     * with the permission granted re-initialises the headset manager and asks the listener to
     * restart.
     */
    private var hasAskedForPermission = false
    /**
     * Remembers which provider already carries the connection-event listener, so repeated onStart
     * calls register it only once per provider instance.
     */
    private var connectionEventProvider: DeviceProvider? = null

    init {
        observe(lastConnectedDeviceLiveData) { lastDeviceInfo -> lastDeviceInfo.onLastDeviceInfoChanged() }
        // The image is loaded once at construction and is not tied to the lifecycle. An empty
        // stored product id leaves the image unset, and an id unknown to DeviceProductId falls
        // back to the dummy presentation drawable.
        CoroutineScope(dispatcher).launch {
            val headsetProductIdFromDevice = headsetRepo.lastConnectedHeadsetProductId
            if (headsetProductIdFromDevice.isNotEmpty()) {
                val entry = DeviceProductId.fromPid(headsetProductIdFromDevice.toInt())
                val lastConnectedHeadsetId = headsetRepo.lastConnectedHeadsetId
                val sku = headsetRepo.getSkuById(lastConnectedHeadsetId)
                if (entry == null) {
                    deviceImage.set(getDrawablePath(R.drawable.product_device_presentation_dummy))
                } else {
                    deviceImage.set(
                        imageResourceManger.request(ProductImageType.PRESENTATION, entry, sku),
                    )
                }
            }
        }
        // Null states are skipped; each non-null state rewrites the status text, progress and
        // button flags.
        observe(dataProvider.advancedDeviceConnectionState) { state -> state?.onAdvancedConnectionStateChanged() }
    }

    private fun AdvancedConnectionState.onAdvancedConnectionStateChanged() {
        // The progress bar shows only while identifying or configuring; the delayed reconnect path
        // in BtDeviceDisconnected turns it back on on its own.
        showConnectionProgressBar.set(this is BTDeviceConnected || this is DeviceConfiguring)

        when (this) {
            is BluetoothOff -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_enable_bt))
                clickableText.set(resourceProvider.getString(R.string.header_connection_status_enable_bt_android))
                showClickableText.set(true)
                isButtonsEnabled.set(true)
                setNoBluetoothEnabled()
            }
            is BluetoothOn -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_connect_headset))
                showClickableText.set(false)
                isButtonsEnabled.set(true)
                showNoBluetoothEnabled.set(false)
                showAllowNearbyDevicesPermission.set(false)
                // BluetoothOn after a permission request means the headset manager was set up
                // without access, so it is rebuilt and the screen restarted.
                if (hasAskedForPermission) {
                    MomentsApp.app.iniHeadsetManger()
                    listener.restart()
                }
            }
            is BTDeviceConnected -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_identifying))
                showClickableText.set(false)
                isButtonsEnabled.set(true)
            }
            is UnsupportedDeviceConnected -> {
                connectionStateText.set(
                    resourceProvider.getString(R.string.header_connection_status_unsupported),
                )
                clickableText.set(resourceProvider.getString(R.string.header_connection_status_unsupported_more_info))
                showClickableText.set(true)
                isButtonsEnabled.set(true)
            }
            is DeviceConfiguring -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_configuring))
                showClickableText.set(false)
                isButtonsEnabled.set(false)
            }
            is BtDeviceDisconnected -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_connect_headset))
                showClickableText.set(false)
                isButtonsEnabled.set(true)
                // The reconnect attempt runs only for products that support this toggle; the
                // product id is null when there is no last connected device.
                if (DeviceToggle.NotReconnectWhenFirmwareUpdate.isSupported(deviceProvider.lastConnectedDevice?.productId)) {
                    // After waiting 2000 ms on the IO dispatcher, it rechecks that no firmware
                    // update is running and that the system reports a connected headset profile.
                    // It then shows the reconnecting text and retries; when the retry finishes,
                    // the retry listener set in onStart resets the card.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(2000)
                        if (!FWUStateFlow.getInstance().isFirmwareUpdateInProgress &&
                            isBluetoothHeadsetConnected()
                        ) {
                            connectionStateText.set(getString(R.string.header_connection_status_re_connecting))
                            showConnectionProgressBar.set(true)
                            val retryStrategy = LinearRetryStrategy(CONNECT_RETRY_COUNT, CONNECT_RETRY_DELAY_MS)
                            HeadsetManager.retryHeadsetConnection(retryStrategy)
                        }
                    }
                }
            }
            is DeviceConnected -> {
                // The empty string clears the status, and the progress bar is already hidden by
                // the check above; clickable text visibility is left as it was.
                connectionStateText.set("")
                isButtonsEnabled.set(false)
            }
        }
    }

    /**
     * The receiver is nullable because the live data can emit null, which is ignored.
     */
    private fun LastDeviceInfo?.onLastDeviceInfoChanged() {
        if (this == null) return
        val name = deviceName
        // Find My Britetix is enabled only when some map type is supported and the last device has a
        // non-empty name.
        if (PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getSupportedMapType() != ApplicationRepo.MapType.NONE &&
            !name.isNullOrEmpty()
        ) {
            findMyBritetixEnabled.set(true)
        } else {
            findMyBritetixEnabled.set(false)
        }
        // The permission empty state is re-applied on every device-info update while the
        // permission is missing, and never cleared here.
        if (!NearbyDevicesPermissionChecker.isPermissionGranted()) {
            setNoNearbyDevicesPermission()
        }
        headsetName.set(deviceName)
    }

    /**
     * Returns true only when the BLUETOOTH_CONNECT check passes (on Android 12 and above), an
     * adapter exists, it is enabled, and the headset profile reports STATE_CONNECTED.
     */
    private fun isBluetoothHeadsetConnected(): Boolean {
        // android 12 bluetooth permission is by user.
        // Otherwise the blue tooth adapter result will not be valid
        if (MomentsApp.isAndroid12OrAbove &&
            ContextCompat.checkSelfPermission(
                MomentsApp.context,
                Manifest.permission.BLUETOOTH_CONNECT,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            return false
        }
        // if bluetooth is disabled, or device doesn't support bluetooth, no user device is connected:
        return BluetoothAdapter.getDefaultAdapter()?.let { adapter ->
            adapter.isEnabled && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        } == true
    }

    /**
     * Only ASSETS_NOT_AVAILABLE changes the card, resetting it to the connect-headset prompt
     * without progress; null and every other event fall into the empty branch.
     */
    private fun ConnectionEvent?.onDeviceEvent() {
        when (this) {
            ConnectionEvent.ASSETS_NOT_AVAILABLE -> {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_connect_headset))
                showClickableText.set(false)
                isButtonsEnabled.set(true)
                showConnectionProgressBar.set(false)
            }
            else -> {
            }
        }
    }

    /**
     * The description is cleared to null so permission text from setNoNearbyDevicesPermission does
     * not linger under the Bluetooth header.
     */
    private fun setNoBluetoothEnabled() {
        showNoBluetoothEnabled.set(true)
        bluetoothStateHeaderText.set(resourceProvider.getString(R.string.blt_enable_emptystate_hdr))
        bluetoothStateDescriptionText.set(null)
        buttonText.set(
            SingleStringWrapper(R.string.blt_enable_btn),
        )
    }

    /**
     * Fills the header, description and button label for the permission empty state, choosing the
     * settings label when the user has already denied the permission.
     */
    private fun setNoNearbyDevicesPermission() {
        showAllowNearbyDevicesPermission.set(true)
        showNoBluetoothEnabled.set(DeviceStateController.isBluetoothEnabled())
        bluetoothStateHeaderText.set(
            resourceProvider.getString(R.string.blt_perm_emptystate_hdr),
        )
        bluetoothStateDescriptionText.set(
            resourceProvider.getString(R.string.blt_perm_emptystate_txt),
        )
        buttonText.set(
            if (hasUserDeniedNearbyDevicePermission) {
                SingleStringWrapper(R.string.common_settings_btn)
            } else {
                SingleStringWrapper(R.string.blt_perm_allow_btn)
            },
        )
    }

    /**
     * Reads the current state at tap time; only BluetoothOff and UnsupportedDeviceConnected lead
     * anywhere, and a not-yet-set state does nothing.
     */
    fun onClick() {
        dataProvider.advancedDeviceConnectionState.value?.also { state ->
            when (state) {
                is BluetoothOff -> {
                    listener.openBluetoothSettingsScreen()
                }
                is DeviceConfiguring,
                is BTDeviceConnected,
                is BluetoothOn,
                -> {
                    // No action in these states
                }
                is UnsupportedDeviceConnected -> {
                    listener.openUnsupportedDevicePairingGuideScreen(state.productId)
                }
                is DeviceConnected,
                is BtDeviceDisconnected,
                -> {
                    // No action in these states
                }
            }
        }
    }

    fun getDeviceProvider() = deviceProvider

    fun onConnectNewDeviceClicked() {
        listener.openConnectDevicesScreen(true, true)
    }

    fun onEmulatedDeviceClicked() {
        listener.connectEmulatedDevice()
    }

    fun onFindMyBritetixClicked() {
        // Stays disabled until the next onStart, so repeated taps open Find My Britetix once.
        findMyBritetixClickEnabled.set(false)
        Analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.WELCOME)
        listener.openFindMyBritetix()
    }

    fun onNearbyDevicesButtonClicked() {
        // The Bluetooth-off empty state, without a pending permission, sends the user to Bluetooth
        // settings; every other case goes through the permission flow.
        if (showNoBluetoothEnabled.get() && !showAllowNearbyDevicesPermission.get()) {
            listener.openBluetoothSettingsScreen()
        } else {
            if (hasUserDeniedNearbyDevicePermission) {
                listener.openPhoneAppSettings()
            } else {
                listener.showNearbyDevicesPermission()
            }
            // Marks the request so that the next onResume with the permission granted, or the next
            // BluetoothOn state, triggers a re-init and restart.
            hasAskedForPermission = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission flag is set first because every branch below reads it. For example, with
        // the permission granted and Bluetooth off, setNoBluetoothEnabled runs; with the
        // permission missing, the permission state wins whatever the Bluetooth state is; with both
        // available, the Bluetooth empty state is hidden.
        showAllowNearbyDevicesPermission.set(!NearbyDevicesPermissionChecker.isPermissionGranted())
        if (!showAllowNearbyDevicesPermission.get() && !DeviceStateController.isBluetoothEnabled()) {
            setNoBluetoothEnabled()
        } else if (showAllowNearbyDevicesPermission.get()) {
            setNoNearbyDevicesPermission()
        } else if (NearbyDevicesPermissionChecker.isPermissionGranted() &&
            DeviceStateController.isBluetoothEnabled()
        ) {
            showNoBluetoothEnabled.set(false)
        }
        // Returning from the permission flow with the permission now granted re-initialises the
        // headset manager and restarts, even if Bluetooth is still off.
        if (!showAllowNearbyDevicesPermission.get() && hasAskedForPermission) {
            MomentsApp.app.iniHeadsetManger()
            listener.restart()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-enables the find-my button that onFindMyBritetixClicked disabled, so it works again
        // after the screen comes back.
        findMyBritetixClickEnabled.set(true)
        // Identity comparison detects a provider swapped in through setDeviceProvider, so the
        // listener is added to the new instance.
        if (connectionEventProvider !== deviceProvider) {
            deviceProvider.addConnectionEventChangeListener { it.onDeviceEvent() }
            connectionEventProvider = deviceProvider
        }
        // HeadsetManager holds a single global listener, so each start replaces any previous one;
        // it resets the card only when a retry stops being in progress.
        HeadsetManager.retryListener = { isInProgress ->
            if (!isInProgress) {
                connectionStateText.set(resourceProvider.getString(R.string.header_connection_status_connect_headset))
                showClickableText.set(false)
                isButtonsEnabled.set(true)
                showConnectionProgressBar.set(false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared so the global manager does not update this card while the screen is stopped.
        HeadsetManager.retryListener = null
    }

    /**
     * The new provider gets the connection-event listener only at the next onStart; until then,
     * events from it are not observed.
     */
    fun setDeviceProvider(deviceProvider: DeviceProvider) {
        this.deviceProvider = deviceProvider
    }

    /**
     * Updates only the visibility flag; the header, description and button texts keep their
     * previous values.
     */
    fun updateUI(permissionGranted: Boolean) {
        showAllowNearbyDevicesPermission.set(!permissionGranted)
    }

    lateinit var fwuStateFlow: FWUStateFlow
}
