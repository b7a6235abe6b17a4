/*
 * Handles events in the first-time personalization step, moving the flow between welcome, add-ANC
 * and test states and switching the headset into test mode on Next.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.meta.DeviceToggle

internal suspend fun FFANCControllerAndDataProvider.firstPersonalizationFlow(event: FFANCEvent) {
    when (event) {
        // When personalization stops, audio focus is released and the headset state restored
        // first, and then the screen closes if personalization is complete or the flow returns to
        // AddANC.
        FFANCEvent.PersonalisationStopped -> {
            releaseAudioFocus()
            restoreHeadsetState()
            if (isFFANCPersonalizationComplete()) {
                listener.closeFFANCScreen()
            } else {
                flowState = FFANCFlowState.AddANC
            }
        }
        FFANCEvent.Back -> {
            releaseAudioFocus()
            flowState = FFANCFlowState.WelcomeToANC
        }
        FFANCEvent.Disconnect,
        FFANCEvent.Skip,
        FFANCEvent.PersonalisationStoppedTerminateFlow,
        -> closePersonalisation()
        FFANCEvent.Next -> {
            // The test state is set before the headset is changed, and the two toggles are checked
            // separately, so a device may first get ambience OFF and then ANC at level 0.
            flowState = FFANCFlowState.TestYourANC(maxLevel, maxBalanceSteps, true)
            // Ambience is switched off only when it is not already OFF and the connected product
            // supports this toggle.
            if (getAmbienceModeUseCase.invoke() != AmbienceMode.Settings.OFF && DeviceToggle.DefaultFFANCTestOff.isSupported(deviceProvider.connectedDevice?.productId)) {
                updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.OFF)
            }
            if (DeviceToggle.UpdateAmbienceModeToANC.isSupported(deviceProvider.connectedDevice?.productId)) {
                updateAmbienceModeLevelUseCase.invoke(AmbienceMode.Settings.ANC, 0)
            }
        }
        else -> Log.d("Britetix", "Illegal event.")
    }
}
