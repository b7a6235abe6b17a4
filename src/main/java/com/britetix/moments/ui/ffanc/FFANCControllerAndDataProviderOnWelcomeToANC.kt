/*
 * Handles events on the WelcomeToANC screen. Back chooses the previous screen from the headset and
 * local completion flags, Skip and Disconnect close the flow, and ImReady starts first-time
 * personalisation or first asks for phone-state permission.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.PhoneStateHelper

internal suspend fun FFANCControllerAndDataProvider.welcomeToANCFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.Back -> {
            flowState = when {
                ffANCPersonalizationCompleteFlags.headsetFlag && ffANCPersonalizationCompleteFlags.localFlag -> {
                    FFANCFlowState.PersonalizeYourANC(
                        maxLevel,
                        maxBalanceSteps,
                    )
                }
                // Both flags true were taken above, so this branch means headsetFlag is false: for
                // example headset false with local true leads to AddANC.
                !ffANCPersonalizationCompleteFlags.headsetFlag || ffANCPersonalizationCompleteFlags.localFlag -> {
                    FFANCFlowState.AddANC
                }
                else -> {
                    // Reached only when headsetFlag is true and localFlag is false, so the flow
                    // closes and flowState becomes null.
                    closePersonalisation(false)
                    null
                }
            }
        }
        FFANCEvent.Skip, FFANCEvent.Disconnect -> {
            closePersonalisation()
        }
        FFANCEvent.ImReady -> {
            flowState = if (PhoneStateHelper.hasPhoneStatePermission(MomentsApp.context)) {
                // Audio focus is requested only when going straight to personalisation, not on the
                // permission detour.
                requestAudioFocus()
                FFANCFlowState.FirstTimePersonalization(maxLevel, maxBalanceSteps)
            } else {
                FFANCFlowState.ReadPhoneStatePermission
            }
        }
        else -> {
            Log.d("HeadsetApp", "Illegal event.")
        }
    }
}
