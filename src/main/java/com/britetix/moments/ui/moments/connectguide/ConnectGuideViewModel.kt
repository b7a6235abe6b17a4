/*
 * Coordinates the pairing guide screen: it resolves the guide once from guideId, owns the power-on
 * and go-to-settings child view models, and passes their requests to its Listener. Between onStart
 * and onStop it stays subscribed to the data provider and forwards each connected headset with its
 * voice assistant flag. showGoToSettings switches which guide step is visible.
 */
package com.britetix.moments.ui.moments.connectguide

import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.connections.overview.ConnectGuideDataProvider
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider

class ConnectGuideViewModel(
    guideId: String,
    resourceProvider: ResourceProvider,
    private val dataProvider: ConnectGuideDataProvider,
    private val listener: Listener
) :
    BaseViewModel(), PowerOnGuideViewModel.Listener,
    GoToSettingsGuideViewModel.Listener {

    interface Listener {
        fun onHeadsetConnected(device: Device, vaAvailable: Boolean)
        fun openBluetoothSettingsScreen()
        fun closeScreen()
    }

    /**
     * Both child view models receive this same guide and use this instance as their listener.
     */
    private val pairingGuide = PairingGuide.get(guideId)
    val powerOnGuideViewModel = PowerOnGuideViewModel(pairingGuide, resourceProvider, this)
    val goToSettingsViewModel = GoToSettingsGuideViewModel(pairingGuide, resourceProvider, this)
    val showGoToSettings = ObservableBoolean()
    override val bindingLayoutRes = R.layout.view_connect_guide

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges { device, vaAvailable ->
            listener.onHeadsetConnected(device, vaAvailable)
        }

        powerOnGuideViewModel.onStart()
        goToSettingsViewModel.onStart()
    }

    override fun onBackPressed(): Boolean {
        // While the settings step is showing, back returns to the power-on step and consumes the
        // event instead of passing it to the base class.
        if (showGoToSettings.get()) {
            showGoToSettings.set(false)
            return true
        }
        return super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
        powerOnGuideViewModel.onStop()
        goToSettingsViewModel.onStop()
    }

    override fun showGoToSettingsScreenButton() {
        showGoToSettings.set(true)
    }

    override fun openBluetoothSettingsScreen() {
        listener.openBluetoothSettingsScreen()
    }

    override fun closeScreen() {
        listener.closeScreen()
    }
}
