/*
 * Handles one event on the add-ANC step: AddPersonalizedANC starts personalization and shows the
 * welcome state, the four leave events close personalization with false, and any other event is
 * only logged.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log

internal suspend fun FFANCControllerAndDataProvider.addANCFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.AddPersonalizedANC -> {
            startPersonalization()
            flowState = FFANCFlowState.WelcomeToANC
        }
        FFANCEvent.NotNow,
        FFANCEvent.Disconnect,
        FFANCEvent.Back,
        FFANCEvent.Skip,
        -> closePersonalisation(false)
        else -> Log.d("Britetix", "Illegal event.")
    }
}
