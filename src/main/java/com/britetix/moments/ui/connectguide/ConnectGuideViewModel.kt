/*
 * Drives a device-connection guide that shows one of three screens at a time: a power-on guide, a
 * go-to-settings guide or a connection animation, each tied to an ObservableBoolean. It builds
 * four child view models in init and passes itself as their listener, so their callbacks switch
 * the screens here. Advanced connection states, device connection events and a Configuring state
 * listener move the user between screens. Lifecycle calls manage the subscriptions: onStart
 * subscribes and onStop unsubscribes, each resume refreshes the nearby devices permission, and
 * onDestroy removes the state listener.
 */
package com.britetix.moments.ui.connectguide

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.ui.connectionparing.ConnectionParingViewModel
import com.britetix.moments.ui.connectoverview.ConnectGuideDataProvider
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.InternetChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ConnectGuideViewModel(
    hasUserDeniedNearbyDevicePermission: Boolean,
    hasNearbyDevicesPermission: Boolean,
    var deviceProvider: DeviceProvider,
    deviceDefinition: DeviceDefinition,
    resourceProvider: ResourceProvider,
    private val dataProvider: ConnectGuideDataProvider,
    private val listener: Listener,
    advancedConnectionStateLiveData: AdvancedConnectionStateLiveData,
    lifecycleOwner: LifecycleOwner,
    imageManager: ImageManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), PowerOnGuideViewModel.Listener,
    GoToSettingsGuideViewModel.Listener, ConnectionParingViewModel.Listener,
    NearbyDevicesPairingGuideViewModel.Listener {
    /**
     * PowerOnGuideViewModel is the first screen of a multi-page guide, built from the first
     * page of the pairing guide
     */
    val powerOnGuideViewModel: PowerOnGuideViewModel
    /**
     * Built in init with this class as its listener, so its screen-switch callbacks land in
     * showAnimation or showGoToSettingsScreenButton here.
     */
    var connectionParingViewModel: ConnectionParingViewModel
    /**
     * GoToSettingsGuideViewModel takes "Go to settings" button instruction like
     * title, description 1-3, device name
     */
    val goToSettingsViewModel: GoToSettingsGuideViewModel
    /**
     * NearbyDevicesPairingGuideViewModel shows the nearby devices permission guide
     */
    val nearbyDevicesPermissionViewModel: NearbyDevicesPairingGuideViewModel
    /**
     * Each switch made after init sets all three flags, with one true and the other two false, so
     * only one screen is visible.
     */
    val showPowerOnGuideScreen = ObservableBoolean()
    val showGoToSettingsScreen = ObservableBoolean()
    val showConnectionAnimation = ObservableBoolean()
    /**
     * Starts from the constructor value and is re-read from NearbyDevicesPermissionChecker on
     * every resume.
     */
    val hasNearbyDevicesPermission = ObservableBoolean(hasNearbyDevicesPermission)
    /**
     * Becomes true once the user is sent to app settings or to the permission prompt; until then a
     * permission refresh neither updates the UI nor starts the headset manager.
     */
    private var hasAskedForPermission = false
    /**
     * Makes sure connectionStateListener is added at most once, even though the permission refresh
     * runs on every resume.
     */
    private var isConnectionStateListenerAdded = false
    /**
     * Added once, on the first resume with the permission granted, and removed at destroy. Only
     * the Configuring state switches to the animation. Other connection states leave the current
     * screen unchanged.
     */
    private val connectionStateListener: (DeviceConnectionState) -> Unit = {
        if (it is DeviceConnectionState.Configuring) {
            showAnimation()
        }
    }
    private val pairingGuide = deviceDefinition.pairingGuide
    /**
     * With two or more pages the power-on guide uses the first page and go-to-settings uses the
     * last; with one page both get the same page. The guide needs at least one page, because
     * first() and last() throw on an empty list.
     */
    private val isMultiPagedGuide = pairingGuide.pages.size > 1

    init {
        nearbyDevicesPermissionViewModel =
            NearbyDevicesPairingGuideViewModel(
                hasUserDeniedNearbyDevicePermission,
                deviceDefinition,
                this
            )
        powerOnGuideViewModel =
            PowerOnGuideViewModel(
                deviceDefinition,
                pairingGuide.pages.first(),
                resourceProvider,
                this,
                imageManager,
                dispatcher
            )
        goToSettingsViewModel =
            GoToSettingsGuideViewModel(
                deviceDefinition,
                pairingGuide.pages.last(),
                resourceProvider,
                this,
                imageManager,
                dispatcher
            )
        connectionParingViewModel =
            ConnectionParingViewModel(
                deviceDefinition,
                resourceProvider,
                this,
                advancedConnectionStateLiveData,
                lifecycleOwner,
                imageManager,
                dispatcher
            )
        // Only the first flag is set here; the other two keep their default of false.
        if (isMultiPagedGuide) {
            showPowerOnGuideScreen.set(true)
        } else {
            showGoToSettingsScreen.set(true)
        }
        observe(advancedConnectionStateLiveData) {
            when (it) {
                is AdvancedConnectionState.BTDeviceConnected -> {
                    // For example, a headset connecting while the phone is offline returns the
                    // user to the power-on guide instead of playing the animation.
                    if (InternetChecker().isNetworkConnected()) {
                        showConnectionAnimation.set(true)
                        showPowerOnGuideScreen.set(false)
                        showGoToSettingsScreen.set(false)
                    } else {
                        showConnectionAnimation.set(false)
                        showPowerOnGuideScreen.set(true)
                        showGoToSettingsScreen.set(false)
                    }
                }
                // check if it is single page guide then do nothing otherwise show the power on guide screen
                is AdvancedConnectionState.BluetoothOff, AdvancedConnectionState.BtDeviceDisconnected -> {
                    if (isMultiPagedGuide) {
                        showConnectionAnimation.set(false)
                        showPowerOnGuideScreen.set(true)
                        showGoToSettingsScreen.set(false)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Registered in onStart; only ASSETS_NOT_AVAILABLE matters, and it sends the user back to the
     * power-on guide. All other events are ignored.
     */
    private fun onDeviceEvent(event: ConnectionEvent) {
        if (event == ConnectionEvent.ASSETS_NOT_AVAILABLE) {
            showPowerOnGuideScreen.set(true)
            showGoToSettingsScreen.set(false)
            showConnectionAnimation.set(false)
        }
    }

    /**
     * First tries in-guide back navigation; the host closes the screen only when onBackPressed
     * reports that it did not handle the event.
     */
    override fun closeScreen() {
        if (!onBackPressed()) {
            listener.closeScreen()
        }
    }

    override fun navigateToUnsupportedDevices() {
        // If we show the animation we need to hide the animation and show goToSettings page again
        if (showConnectionAnimation.get()) {
            showGoToSettingsScreen.set(true)
            showPowerOnGuideScreen.set(false)
            showConnectionAnimation.set(false)
        }
        listener.openUnsupportedDevicesScreen()
    }

    /**
     * Back goes from go-to-settings to the power-on guide only in a multi-page guide; a
     * single-page guide has no earlier page, so it falls through to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        if (showGoToSettingsScreen.get() && isMultiPagedGuide) {
            showPowerOnGuideScreen.set(true)
            showGoToSettingsScreen.set(false)
            showConnectionAnimation.set(false)
            return true
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super so that returning from the settings or the permission prompt picks up a
        // newly granted permission.
        updateNearbyDevicesPermissionState()
    }

    /**
     * Starts listening [ConnectionEvent] in order to check if assets of device are not
     * available for a particular device.
     * Subscribes for connection state changes and forwards it to Listener implementation.
     */
    override fun onStart() {
        super.onStart()
        // Data-provider updates reach the host as onHeadsetConnected with the flag that enables
        // the VA tab.
        dataProvider.subscribeToChanges { device, enableVaTab ->
            listener.onHeadsetConnected(device, enableVaTab)
        }
        deviceProvider.addConnectionEventChangeListener(this::onDeviceEvent)
        powerOnGuideViewModel.onStart()
        goToSettingsViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
        // Removal works with a new bound reference because Kotlin treats bound references to the
        // same function on the same receiver as equal.
        deviceProvider.removeConnectionEventChangeListener(this::onDeviceEvent)
        powerOnGuideViewModel.onStop()
        goToSettingsViewModel.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed here, not in onStop, because it is added from the permission refresh and has to
        // outlive stop and start cycles.
        deviceProvider.removeDeviceConnectionStateChangeListener(connectionStateListener)
    }

    /**
     * A no-op; headset connections reach the host through the data-provider subscription instead.
     */
    override fun onHeadsetConnected(device: Device) = Unit

    /**
     * Implemented by the host screen; these are the navigation and permission requests this guide
     * cannot handle itself.
     */
    interface Listener {
        fun closeScreen()

        fun openBluetoothSettingsScreen()

        fun openPhoneAppSettings()

        fun onHeadsetConnected(device: Device, vaAvailable: Boolean)

        fun openUnsupportedDevicesScreen()

        fun showNearbyDevicesPermission()
    }

    @get:LayoutRes
    override val bindingLayoutRes: Int get() = R.layout.view_connect_guide

    override fun openBluetoothSettingsScreen() = listener.openBluetoothSettingsScreen()

    override fun openPhoneAppSettings() {
        listener.openPhoneAppSettings()
        // Marks the permission as asked, so the next resume, after returning from settings, acts
        // on the result.
        hasAskedForPermission = true
    }

    /**
     * Also reached from connectionStateListener when the device enters Configuring.
     */
    override fun showAnimation() {
        showConnectionAnimation.set(true)
        showPowerOnGuideScreen.set(false)
        showGoToSettingsScreen.set(false)
    }

    override fun showGoToSettingsScreenButton() {
        showGoToSettingsScreen.set(true)
        showPowerOnGuideScreen.set(false)
        showConnectionAnimation.set(false)
    }

    override fun showNearbyDevicesPermission() {
        listener.showNearbyDevicesPermission()
        hasAskedForPermission = true
    }

    /**
     * Refreshes the nearby devices permission state. Once the permission has been asked for
     * and granted, starts the headset manager and subscribes for connection changes.
     */
    fun updateNearbyDevicesPermissionState() {
        hasNearbyDevicesPermission.set(NearbyDevicesPermissionChecker.isPermissionGranted())
        // Asked but still denied: the permission guide gets updateUI(true).
        if (!hasNearbyDevicesPermission.get() && hasAskedForPermission) {
            nearbyDevicesPermissionViewModel.updateUI(true)
        }
        if (hasNearbyDevicesPermission.get() && hasAskedForPermission) {
            // Runs on every resume once the permission is granted after asking, and subscribes the
            // data provider again each time.
            MomentsApp.app.iniHeadsetManger()
            dataProvider.subscribeToChanges { device, enableVaTab ->
                listener.onHeadsetConnected(device, enableVaTab)
            }
            if (!isConnectionStateListenerAdded) {
                isConnectionStateListenerAdded = true
                deviceProvider.addDeviceConnectionStateChangeListener(connectionStateListener)
            }
        }
    }
}
