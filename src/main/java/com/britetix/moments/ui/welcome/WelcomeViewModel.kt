/*
 * Keeps the latest connection and Alexa flags for the welcome screen and hands them to the
 * listener when the button is tapped. It subscribes to WelcomeDataProvider from onStart to onStop,
 * so the flags update only while started.
 */
package com.britetix.moments.ui.welcome

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class WelcomeViewModel(
    val dataProvider: WelcomeDataProvider,
    val listener: Listener
) : BaseViewModel() {

    companion object {
        private fun updateConnectionState(
            model: WelcomeViewModel,
            device: Device?,
            alexaAvailable: Boolean
        ) {
            // Any non-null device counts as connected. A Disconnected report passes null, which
            // clears the flag.
            model.deviceConnected = device != null
            model.alexaAvailable = alexaAvailable
        }
    }

    override val bindingLayoutRes = R.layout.view_welcome

    interface Listener {
        fun getStartedClicked(deviceConnected: Boolean, alexaAvailable: Boolean)
    }

    /**
     * Both start false, so a tap before any connection report passes (false, false).
     */
    private var deviceConnected: Boolean = false
    private var alexaAvailable: Boolean = false

    fun onButtonClicked() = listener.getStartedClicked(deviceConnected, alexaAvailable)

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges { device, alexaAvailable ->
            updateConnectionState(this, device, alexaAvailable)
        }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }
}
