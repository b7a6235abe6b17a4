/*
 * Handles events on the no-button-available step: Back returns to personalization, Done finishes
 * the flow, Skip or Disconnect close it, and GoToMyControls opens the controls menu.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log

internal suspend fun FFANCControllerAndDataProvider.noButtonAvailableFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.Back -> {
            flowState = FFANCFlowState.PersonalizeYourANC(maxLevel, maxBalanceSteps)
        }
        FFANCEvent.Done -> {
            // If the headset flag is already set, the screen just closes; otherwise the completion
            // state is shown with the button list, using an empty list when that list is null.
            if (ffANCPersonalizationCompleteFlags.headsetFlag) {
                listener.closeFFANCScreen()
            } else {
                val buttons = getSoundModeButtonConfigurationList()
                flowState = FFANCFlowState.PersonalizationComplete(buttons ?: emptyList())
            }
        }
        FFANCEvent.Skip,
        FFANCEvent.Disconnect,
        -> closePersonalisation()
        FFANCEvent.GoToMyControls -> listener.openMyControlsMenu()
        else -> Log.d("Britetix", "Illegal event.")
    }
}
