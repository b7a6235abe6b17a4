/*
 * Decides which one of three video-page sub-screens is visible: the nearby-devices permission
 * prompt, the empty device list or the device list. It drives this through three
 * ObservableBooleans that the layout binds to. Device list updates and the filtered-list status
 * reported by VideoDeviceListViewModel choose between the list and the empty screen. Permission
 * checks, Bluetooth state and the preconditions-denied flag can replace either of them with the
 * permission screen. A Bluetooth state receiver, registered in onResume and removed on pause,
 * destroy or tab removal, re-runs the checks when the adapter turns on or off. The
 * DeviceStateController provider is started when the checks pass and stopped on pause, on destroy
 * and before opening remote control.
 */
package com.britetix.moments.ui.home.videopage

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.PageViewModel
import com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel
import com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel
import com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListViewModel
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.video.VideoPreferences
import com.britetix.jabracollaboration.device.JCDevice
import unnamed.DeviceStateController
import androidx.lifecycle.LifecycleOwner
import com.britetix.jabracollaboration.livedata.JCDeviceListLiveData
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

/**
 * lifecycleOwner is cast to HomeActivity in onResume and unregisterReceiver, so any other owner
 * throws in onResume; in unregisterReceiver the exception is swallowed.
 */
class VideoPageViewModel(
    val lifecycleOwner: LifecycleOwner,
    hasUserDeniedNearbyDevicePermission: Boolean,
    private val listener: Listener,
    jcDeviceListLiveData: JCDeviceListLiveData,
    private val headsetRepo: HeadsetRepo,
    private val videoPreferences: VideoPreferences,
    resourceProvider: ResourceProvider,
    private val analytics: Analytics = Analytics
) : PageViewModel(lifecycleOwner),
    EmptyVideoDeviceListViewModel.Listener,
    VideoDeviceListViewModel.Listener,
    NearbyDevicesPermissionVideoViewModel.Listener {

    /**
     * Implemented by the host, which performs all navigation and dialogs that this view model
     * requests.
     */
    interface Listener {
        fun goToHomeScreen()
        fun openVideoSetupScreens()
        fun openPhoneAppSettings()
        fun openBluetoothSettingsScreen()
        fun openVideoRemoteControlScreen(jcDevice: JCDevice)
        fun showConnectionErrorDialog(jcDevice: JCDevice, onDismissed: () -> Unit)
        fun showNearbyDevicesPermission()
    }

    /**
     * While true, insurePreconditions stops early and shows the empty screen. It should be changed
     * through setPreconditionsDenied so the empty-list child sees the same value.
     */
    var preconditionsDeniedForVideo = false
    var videoTabSelected = false

    val nearbyDevicesPermissionViewModel =
        NearbyDevicesPermissionVideoViewModel(
            lifecycleOwner,
            this,
            resourceProvider,
            hasUserDeniedNearbyDevicePermission
        )

    val emptyVideoDeviceListViewModel =
        EmptyVideoDeviceListViewModel(
            lifecycleOwner,
            this
        )
    val videoDeviceListViewModel =
        VideoDeviceListViewModel(
            lifecycleOwner,
            this,
            jcDeviceListLiveData,
            resourceProvider,
            videoPreferences
        )

    /**
     * Before the first check both the empty screen and the permission screen are flagged visible;
     * onResume or the first list update settles them.
     */
    val showEmptyVideoDeviceListScreen = ObservableBoolean(true)
    val showVideoDeviceListScreen = ObservableBoolean(false)
    val showNearbyDevicePermissionScreen = ObservableBoolean(true)
    /**
     * Written by the device-list child through setFilteredListStatus; true means the filtered list
     * has no entries.
     */
    private var isFilteredListEmpty = ObservableBoolean(true)

    /**
     * Kept in a field so the same observer instance is the one registered with the LiveData.
     */
    private val jcDeviceListLiveDataObserver = Observer<List<JCDevice>> {
        updateScreenForDeviceList(it)
    }

    init {

        // Observing with lifecycleOwner lets LiveData drop the observer when that owner is
        // destroyed.
        jcDeviceListLiveData.observe(lifecycleOwner, jcDeviceListLiveDataObserver)
        if (videoTabSelected) {
            insurePreconditions()
        }
    }

    companion object {
        /**
         * Passed as the dismiss callback for connection error dialogs.
         */
        fun dismissNoOp() {
            // do nothing on purpose, just dismiss the dialog
        }

        /**
         * Sets up the screen with a list or a empty list screen based on the filteredListStatus.
         * Also checks if nearby devices permission was granted or not.
         */
        fun VideoPageViewModel.updateScreenForDeviceList(list: List<JCDevice>) {
            // An empty raw list or an empty filtered list both lead to the empty screen. For
            // example, with 3 devices and a filter status of true, the empty screen is chosen, and
            // showEmptyListScreen can still swap it for the permission screen.
            if (list.isEmpty() || isFilteredListEmpty.get()) {
                showEmptyListScreen()
            } else {
                showDeviceListScreen()
            }
        }
    }

    /**
     * Below Android 12 this is always false, whatever the fine location state.
     */
    private fun hasNotPrecisePermission(): Boolean {
        return MomentsApp.isAndroid12OrAbove &&
            ContextCompat.checkSelfPermission(MomentsApp.context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Returns whether scanning may start. The denied flag and precise-location checks run first so
     * the Bluetooth and setup checks are skipped once video is blocked.
     */
    private fun insurePreconditions(): Boolean {
        if (preconditionsDeniedForVideo) {
            showEmptyListScreen()
            return false
        }
        if (hasNotPrecisePermission()) {
            setPreconditionsDenied(true)
            showEmptyListScreen()
            return false
        }
        var result = true
        DeviceStateController.let {
            if (!it.isBluetoothAvailable()) {
                Log.d("AcmeConferencing", "Bluetooth not supported!")
                result = false
            } else if (!it.hasFineLocationPermission() || !it.isLocationEnabled2() && headsetRepo.getVideoTabEnabled()) {
                listener.openVideoSetupScreens()
                result = false
            }
        }
        // On Android 12 or above the answer comes only from the nearby devices permission. The
        // checks above still run for their side effects, such as opening the setup screens.
        return if (MomentsApp.isAndroid12OrAbove) {
            NearbyDevicesPermissionChecker.isPermissionGranted()
        } else {
            result
        }
    }

    /**
     * The permission screen wins when the permission is missing or Bluetooth is off. Otherwise
     * scanning starts and the last filtered status picks the list or the empty screen.
     */
    private fun onNearbyDevicesPermissionFlow(hasPermission: Boolean) {
        if (!hasPermission) {
            showNearbyDevicePermissionScreen.set(true)
            showEmptyVideoDeviceListScreen.set(false)
            showVideoDeviceListScreen.set(false)
            return
        }

        if (!DeviceStateController.isBluetoothEnabled()) {
            // Bluetooth off reuses the permission screen, told through updateUI(false) to show its
            // Bluetooth-off state.
            nearbyDevicesPermissionViewModel.updateUI(false)
            showNearbyDevicePermissionScreen.set(true)
            showEmptyVideoDeviceListScreen.set(false)
            showVideoDeviceListScreen.set(false)
            return
        }

        if (hasPermission) {
            DeviceStateController.startProvider()
            showEmptyVideoDeviceListScreen.set(isFilteredListEmpty.get())
            showVideoDeviceListScreen.set(!isFilteredListEmpty.get())
            showNearbyDevicePermissionScreen.set(false)
        }
    }

    /**
     * The provider is only started when not already scanning, so a running scan is not restarted.
     * The screens are recomputed whatever the preconditions return.
     */
    private fun onStateChange() {
        if (insurePreconditions()) {
            DeviceStateController.let {
                if (!it.jcDeviceProvider.isScanningRunning()) {
                    it.startProvider()
                }
            }
        }
        onNearbyDevicesPermissionFlow(NearbyDevicesPermissionChecker.isPermissionGranted())
    }

    private fun unregisterReceiver() {
        // Also runs from onPause, onDestroy and tab removal, so it can be called when nothing is
        // registered; Android throws IllegalArgumentException in that case.
        try {
            (lifecycleOwner as HomeActivity).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // we don't care
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED &&
                MomentsAppLifecycle.isInForeground()
            ) {
                // A missing extra yields ERROR, and TURNING_ON or TURNING_OFF are also ignored;
                // only the final ON and OFF states act.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        onStateChange()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // Clearing the flag first stops insurePreconditions from short-circuiting
                        // to the empty screen.
                        setPreconditionsDenied(false)
                        onStateChange()
                    }
                }
            }
        }
    }

    private fun setPreconditionsDenied(value: Boolean) {
        preconditionsDeniedForVideo = value
        emptyVideoDeviceListViewModel.preconditionsDenied.set(value)
    }

    private fun showDeviceListScreen() {
        showNearbyDevicePermissionScreen.set(false)
        showEmptyVideoDeviceListScreen.set(false)
        showVideoDeviceListScreen.set(true)
    }

    /**
     * Without the nearby devices permission, the permission screen replaces the empty list.
     */
    private fun showEmptyListScreen() {
        if (NearbyDevicesPermissionChecker.isPermissionGranted()) {
            showEmptyVideoDeviceListScreen.set(true)
            showVideoDeviceListScreen.set(false)
            showNearbyDevicePermissionScreen.set(false)
        } else {
            showNearbyDevicePermissionScreen.set(true)
            showEmptyVideoDeviceListScreen.set(false)
            showVideoDeviceListScreen.set(false)
        }
    }

    override fun onBackPressed(): Boolean {
        return videoDeviceListViewModel.onBackPressed()
    }

    override val bindingLayoutRes: Int get() = R.layout.view_video_page

    override fun showErrorDialog(jcDevice: JCDevice, onDismissed: () -> Unit) {
        listener.showConnectionErrorDialog(jcDevice, ::dismissNoOp)
    }

    /**
     * While paused the receiver is gone, so Bluetooth changes are missed; onResume recomputes the
     * screens to catch up.
     */
    override fun onPause() {
        super.onPause()
        videoDeviceListViewModel.onPause()
        unregisterReceiver()
        DeviceStateController.let {
            it.stopProvider()
        }
    }

    override fun onResume() {
        super.onResume()
        videoDeviceListViewModel.onResume()
        val activity: Activity = lifecycleOwner as HomeActivity
        // The receiver is registered only while the activity is not finishing and the video tab is
        // enabled.
        if (!activity.isFinishing && headsetRepo.getVideoTabEnabled()) {
            // 4: the receiver is not exported
            ContextCompat.registerReceiver(
                activity,
                broadcastReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                4
            )
        }
        // Runs on every resume, which also restarts the provider stopped in onPause when
        // permission and Bluetooth allow it.
        onNearbyDevicesPermissionFlow(NearbyDevicesPermissionChecker.isPermissionGranted())
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
        DeviceStateController.let {
            it.stopProvider()
        }
    }

    /**
     * Clears the denied flag, then sends the user to app settings when precise location is missing
     * on Android 12 or above, and otherwise retries the checks.
     */
    override fun onContinueButtonClicked() {
        setPreconditionsDenied(false)
        if (hasNotPrecisePermission()) {
            listener.openPhoneAppSettings()
        } else {
            onStateChange()
        }
    }

    override fun onRemoveVideoButtonClicked() {
        // Persists the tab as disabled before leaving, so the receiver condition in onResume also
        // fails afterwards.
        headsetRepo.setVideoTabEnabled(false)
        unregisterReceiver()
        listener.goToHomeScreen()
    }

    override fun openPhoneAppSettings() {
        listener.openPhoneAppSettings()
    }

    /**
     * Flips both list flags independently. If both were false, both become true.
     */
    override fun switchScreen() {
        showEmptyVideoDeviceListScreen.set(!showEmptyVideoDeviceListScreen.get())
        showVideoDeviceListScreen.set(!showVideoDeviceListScreen.get())
    }

    override fun setFilteredListStatus(listStatus: Boolean) {
        isFilteredListEmpty.set(listStatus)
    }

    fun onPreconditionDenied() {
        setPreconditionsDenied(true)
    }

    /**
     * Scanning is stopped before leaving for remote control; onResume's permission flow can start
     * it again.
     */
    override fun openRemoteControl(jcDevice: JCDevice) {
        DeviceStateController.let {
            if (it.jcDeviceProvider.isScanningRunning()) {
                it.stopProvider()
            }
        }
        listener.openVideoRemoteControlScreen(jcDevice)
    }

    override fun openBluetoothSettingsScreen() {
        listener.openBluetoothSettingsScreen()
    }

    /**
     * Selecting the tab runs the full check and provider start, then logs a video list appearance.
     */
    fun onVideoTabSelected() {
        videoTabSelected = true
        onStateChange()
        analytics.logVideoScreenAppearances(
            VideoScreenAppearancesInsightEvent.VideoDeviceScreen.VIDEO_LIST,
            ""
        )
    }

    fun onVideoTabNotSelected() {
        videoTabSelected = false
    }

    override fun showNearbyDevicesPermission() {
        listener.showNearbyDevicesPermission()
    }

    /**
     * Same path as the remove button: disable the tab, drop the receiver, go home.
     */
    override fun removeTab() {
        onRemoveVideoButtonClicked()
    }
}
