/*
 * Handles events in the repeat personalization step, which prepares the headset for the test on
 * Next like the first-time step but with the test flag false, and closes personalization on any
 * leave or stop event.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.meta.DeviceToggle

internal suspend fun FFANCControllerAndDataProvider.personalizationFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.Next -> {
            // The same headset preparation as the first-time Next: ambience OFF when supported and
            // not already off, then ANC level 0 when supported.
            flowState = FFANCFlowState.TestYourANC(maxLevel, maxBalanceSteps, false)
            if (getAmbienceModeUseCase.invoke() != AmbienceMode.Settings.OFF && DeviceToggle.DefaultFFANCTestOff.isSupported(deviceProvider.connectedDevice?.productId)) {
                updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.OFF)
            }
            if (DeviceToggle.UpdateAmbienceModeToANC.isSupported(deviceProvider.connectedDevice?.productId)) {
                updateAmbienceModeLevelUseCase.invoke(AmbienceMode.Settings.ANC, 0)
            }
        }
        FFANCEvent.TakeGuidedTour -> {
            // TakeGuidedTour restarts personalization and shows the welcome state, the same state
            // that AddPersonalizedANC leads to.
            startPersonalization()
            flowState = FFANCFlowState.WelcomeToANC
        }
        FFANCEvent.Disconnect,
        FFANCEvent.Skip,
        FFANCEvent.Back,
        -> closePersonalisation()
        // Here the stop events neither release audio focus nor restore headset state; they only
        // call closePersonalisation.
        FFANCEvent.PersonalisationStopped,
        FFANCEvent.PersonalisationStoppedTerminateFlow,
        -> closePersonalisation()
        else -> Log.d("Britetix", "Illegal event.")
    }
}
