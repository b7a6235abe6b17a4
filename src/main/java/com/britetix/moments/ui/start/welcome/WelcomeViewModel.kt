/*
 * Holds the welcome screen's connection and Alexa state, subscribing to WelcomeDataProvider while
 * started and unsubscribing on stop, and passes both flags to the listener when the button is
 * clicked.
 */
package com.britetix.moments.ui.start.welcome

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class WelcomeViewModel(val dataProvider: WelcomeDataProvider, val listener: Listener) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_welcome

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges { device, alexaSupported ->
            deviceConnected = device != null
            this.alexaAvailable = alexaSupported
        }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * Both flags start false and change only through provider events, so a click before any event
     * routes to pairing.
     */
    private var deviceConnected = false
    private var alexaAvailable = false

    fun onButtonClicked(view: View) = listener.getStartedClicked(deviceConnected, alexaAvailable)

    interface Listener {
        fun getStartedClicked(deviceConnected: Boolean, alexaAvailable: Boolean)
    }
}
