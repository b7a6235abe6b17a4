/*
 * Coordinates the two panes of the connect overview, switching between the overview pane and the
 * pairing animation pane through two observable flags. Connection-state updates from the live data
 * show the animation when a Bluetooth device connects and return to the overview when Bluetooth
 * goes off. Device connection events are received only between onStart and onStop, and an
 * assets-not-available event forces the overview pane and blocks later state-driven switches.
 * Callbacks from both child view models are forwarded to the host Listener.
 */
package com.britetix.moments.ui.connectoverview

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.ui.connectionparing.ConnectionParingViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

/**
 * Acts as listener for both child view models and passes their navigation requests up unchanged.
 */
class ConnectOverviewContainerViewmodel(
    var deviceProvider: DeviceProvider,
    resourceProvider: ResourceProvider,
    var advancedConnectionStateLiveData: AdvancedConnectionStateLiveData,
    allowBackPress: Boolean,
    navigateHomeOnConnected: Boolean,
    var dataProvider: ConnectGuideDataProvider,
    private val listener: Listener,
    lifecycleOwner: LifecycleOwner,
    imageManager: ImageManager,
) : LifecycleViewModel(lifecycleOwner),
    ConnectOverviewViewModel.Listener,
    ConnectionParingViewModel.Listener {
    override val bindingLayoutRes: Int
        get() = R.layout.view_connect_overview_container
    /**
     * Null until the first device event; holds the latest one, which gates
     * onConnectionStateChanged.
     */
    private var currentConnectionEvent: ConnectionEvent? = null

    /**
     * Every shown change sets these two flags to opposite values, so exactly one pane is visible.
     */
    val showFirstScreen = ObservableBoolean(true)
    val showConnectionAnimation = ObservableBoolean(false)

    private fun onDeviceEvent(connectionEvent: ConnectionEvent) {
        currentConnectionEvent = connectionEvent
        // Forces the overview pane whenever assets are reported unavailable.
        if (connectionEvent === ConnectionEvent.ASSETS_NOT_AVAILABLE) {
            showConnectionAnimation.set(false)
            showFirstScreen.set(true)
        }
    }

    /**
     * Receives this container as listener, so its requests pass through the overrides below.
     */
    var connectOverviewViewModel =
        ConnectOverviewViewModel(
            lifecycleOwner = lifecycleOwner,
            allowBackPress = allowBackPress,
            navigateHomeOnConnected = navigateHomeOnConnected,
            dataProvider = dataProvider,
            listener = this,
            imageManager = imageManager,
        )

    /**
     * Starts with no device definition.
     */
    var connectionParingViewModel =
        ConnectionParingViewModel(
            deviceDefinition = null,
            resourceProvider = resourceProvider,
            listener = this,
            advancedConnectionStateLiveData = advancedConnectionStateLiveData,
            lifecycleOwner = lifecycleOwner,
            imageManager = imageManager,
        )

    /**
     * Runs after both child view models are built, since initializers execute in declaration
     * order.
     */
    init {
        observe(advancedConnectionStateLiveData, ::onConnectionStateChanged)
    }

    override fun closeScreen() {
        listener.closeScreen()
    }

    override fun connectEmulatedDevice() {
        listener.connectEmulatedDevice()
    }

    override fun navigateToUnsupportedDevices() {
        // Resets to the overview pane before leaving, so returning does not show a stale
        // animation.
        if (showConnectionAnimation.get()) {
            showConnectionAnimation.set(false)
            showFirstScreen.set(true)
        }
        listener.navigateToUnsupportedDevices()
    }

    override fun onHeadsetConnected(device: Device) {
        // This single-argument callback always reports Alexa as unavailable.
        listener.onHeadsetConnected(device, alexaAvailable = false)
    }

    override fun onStart() {
        super.onStart()
        connectOverviewViewModel.onStart()
        // Device events are only received while started; onStop removes the same listener.
        deviceProvider.addConnectionEventChangeListener(::onDeviceEvent)
    }

    override fun onStop() {
        super.onStop()
        connectOverviewViewModel.onStop()
        deviceProvider.removeConnectionEventChangeListener(::onDeviceEvent)
    }

    override fun openConnectGuideScreen(deviceProductId: DeviceProductId) {
        listener.openConnectGuideScreen(deviceProductId)
    }

    override fun openVideoSetupScreens() {
        listener.openVideoSetupScreens()
    }

    private fun onConnectionStateChanged(connectionState: AdvancedConnectionState) {
        // E.g. after an ASSETS_NOT_AVAILABLE event, a later BTDeviceConnected is ignored and the
        // overview stays until a different event arrives.
        if (currentConnectionEvent == ConnectionEvent.ASSETS_NOT_AVAILABLE) return
        if (connectionState is AdvancedConnectionState.BTDeviceConnected) {
            showConnectionAnimation.set(true)
            showFirstScreen.set(false)
        }

        // States other than these two leave both flags unchanged.
        if (connectionState is AdvancedConnectionState.BluetoothOff) {
            showConnectionAnimation.set(false)
            showFirstScreen.set(true)
        }
    }

    /**
     * Deliberately does nothing; pane switching is driven only by connection state and device
     * events.
     */
    override fun showAnimation() = Unit

    override fun onHeadsetConnected(
        device: Device,
        alexaAvailable: Boolean,
    ) {
        listener.onHeadsetConnected(device, alexaAvailable)
    }

    /**
     * Implemented by ConnectOverviewActivity, which turns each call into navigation or an emulator
     * start.
     */
    interface Listener {
        fun navigateToUnsupportedDevices()

        fun openConnectGuideScreen(deviceProductId: DeviceProductId)

        fun openVideoSetupScreens()

        fun connectEmulatedDevice()

        fun closeScreen()

        fun onHeadsetConnected(
            device: Device,
            alexaAvailable: Boolean,
        )
    }
}
