/*
 * Handles events on the TestYourANC step of the personalisation flow. It does this by moving
 * flowState to the next screen or by closing the flow, and any other event is only logged.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log

internal suspend fun FFANCControllerAndDataProvider.testYourANCFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.PersonalisationStopped -> {
            releaseAudioFocus()
            restoreHeadsetState()
            // After audio focus and headset state are restored, a complete personalisation closes
            // the flow, while an incomplete one offers AddANC instead.
            if (isFFANCPersonalizationComplete()) {
                closePersonalisation()
            } else {
                flowState = FFANCFlowState.AddANC
            }
        }
        FFANCEvent.Back -> {
            startPersonalization()
            flowState =
                if ((flowState as FFANCFlowState.TestYourANC).isOnboarding) {
                    FFANCFlowState.FirstTimePersonalization(
                        maxLevel,
                        maxBalanceSteps,
                    )
                } else {
                    FFANCFlowState.PersonalizeYourANC(maxLevel, maxBalanceSteps)
                }
        }
        FFANCEvent.Next -> {
            finishPersonalisation(newPersonalisationState)
        }
        FFANCEvent.PersonalisationStoppedTerminateFlow,
        FFANCEvent.Disconnect,
        FFANCEvent.Skip,
        -> {
            // Terminating, disconnecting or skipping close the flow with resetHS = false, without
            // releasing audio focus first.
            closePersonalisation(resetHS = false)
        }
        else -> {
            Log.d("HeadsetApp", "Illegal event.")
        }
    }
}
