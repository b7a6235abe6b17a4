/*
 * Builds the view model for the in-call settings panel out of three feature view models, each set
 * to its panel configuration. Each feature gets its own MomentFeatureDataProvider built from the
 * same device provider, preferences and engine. On start, the panel subscribes to call-state
 * changes and passes each on-call flag to the listener, then starts the three features. On stop,
 * it unsubscribes and stops them, so onStart and onStop are meant to be called in pairs.
 */
package com.britetix.moments.ui.moments.widgets.call

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel
import com.britetix.moments.ui.moments.settings.callexperience.InCallBusyLightFeatureViewModel
import com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel
import com.britetix.moments.ui.moments.utils.BaseViewModel

class InCallSettingsPanel(
    private val inCallSettingsDataProvider: InCallSettingsDataProvider,
    private val listener: Listener,
    headsetPreferences: HeadsetPreferences,
    deviceProvider: DeviceProvider,
    momentsEngine: MomentsEngine
) : BaseViewModel() {

    val inCallAudioViewModel: InCallAudioFeatureViewModel
    val sideToneFeatureViewModel: SideToneFeatureViewModel
    val inCallBusyLightViewModel: InCallBusyLightFeatureViewModel

    override val bindingLayoutRes = R.layout.view_call_widget

    init {
        inCallAudioViewModel = InCallAudioFeatureViewModel(
            MomentFeatureDataProvider(deviceProvider, headsetPreferences, momentsEngine),
            InCallAudioFeatureViewModel.Configuration.PANEL
        )
        sideToneFeatureViewModel = SideToneFeatureViewModel(
            MomentFeatureDataProvider(deviceProvider, headsetPreferences, momentsEngine),
            SideToneFeatureViewModel.Configuration.PANEL
        )
        inCallBusyLightViewModel = InCallBusyLightFeatureViewModel(
            MomentFeatureDataProvider(deviceProvider, headsetPreferences, momentsEngine),
            InCallBusyLightFeatureViewModel.Configuration.PANEL
        )
    }

    override fun onStart() {
        super.onStart()
        // While subscribed, the listener receives true when the call goes off hook and false for
        // any other call state.
        inCallSettingsDataProvider.subscribeToChanges { onCall ->
            listener.showInCallSettingsPanel(onCall)
        }

        inCallAudioViewModel.onStart()
        sideToneFeatureViewModel.onStart()
        inCallBusyLightViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unsubscribing first stops the panel's show and hide updates before the features
        // themselves are stopped.
        inCallSettingsDataProvider.unsubscribeFromChanges()

        inCallAudioViewModel.onStop()
        sideToneFeatureViewModel.onStop()
        inCallBusyLightViewModel.onStop()
    }

    /**
     * Receives the show flag derived from the call state, which is true only while a call is off
     * hook.
     */
    interface Listener {
        fun showInCallSettingsPanel(show: Boolean)
    }
}
