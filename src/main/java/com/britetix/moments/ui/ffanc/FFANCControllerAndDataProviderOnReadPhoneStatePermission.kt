/*
 * Moves on from the read-phone-state permission step: a granted, denied or ignored permission all
 * lead into personalization, Disconnect closes it, and a request is passed on to the listener.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log

internal suspend fun FFANCControllerAndDataProvider.readPhoneStatePermissionFlow(event: FFANCEvent) {
    when (event) {
        FFANCEvent.Disconnect -> closePersonalisation()
        FFANCEvent.ReadPhoneStatePermissionNotGranted,
        FFANCEvent.ReadPhoneStatePermissionGranted,
        FFANCEvent.IgnoreReadPhoneStatePermission,
        -> {
            // If either completion flag is false, audio focus is requested and the first-time
            // screen follows; only when both flags are true does personalization start on the
            // repeat screen.
            if (!ffANCPersonalizationCompleteFlags.headsetFlag ||
                !ffANCPersonalizationCompleteFlags.localFlag
            ) {
                requestAudioFocus()
                flowState = FFANCFlowState.FirstTimePersonalization(maxLevel, maxBalanceSteps)
            } else {
                startPersonalization()
                flowState = FFANCFlowState.PersonalizeYourANC(maxLevel, maxBalanceSteps)
            }
        }
        FFANCEvent.RequestReadPhoneStatePermission -> listener.requestReadPhoneStatePermision()
        else -> Log.d("Britetix", "Illegal event.")
    }
}
