/*
 * Decides whether Alexa is shown in the voice assistant list for a device and whether it can be
 * picked. Both checks begin with the repository's Alexa support mode for the device. Selection
 * also needs an Alexa access token, and the answer comes back through the token callback.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

import android.content.Context
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager.TokenCallback
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult.Selected
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class AlexaVoiceAssistantCondition(
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val authorizationManager: AvsAuthorizationManager,
    private val context: Context
) : VoiceAssistantCondition {
    override fun checkDisplayConditions(
        device: Device,
        callback: (DisplayResult) -> Unit
    ) {
        // Each of the three support modes maps to exactly one display result, so TEASER devices
        // see Alexa teased and not hidden.
        when (voiceAssistantRepository.getAlexaSupportForDevice(device)) {
            DeviceAlexaMode.SUPPORTED -> {
                callback(DisplayResult.Visible)
            }

            DeviceAlexaMode.UNSUPPORTED -> {
                callback(DisplayResult.Hidden)
            }

            DeviceAlexaMode.TEASER -> {
                callback(DisplayResult.Teased)
            }
        }
    }

    override fun checkSelectConditions(
        device: Device,
        callback: (SelectionResult) -> Unit
    ) {
        // TEASER and UNSUPPORTED both end here with NotSupported, so a teased entry can be
        // displayed but never selected.
        if (voiceAssistantRepository.getAlexaSupportForDevice(device) != DeviceAlexaMode.SUPPORTED) {
            callback(SelectionResult.Error.NotSupported)

            return
        }
        // A token means the user is already signed in, so the selection succeeds without another
        // login.
        authorizationManager.getAccessToken(object : TokenCallback {
            override fun onSuccess(token: String) {
                callback(Selected)
            }

            // The error text is ignored, and every token failure is reported as needing
            // authorization.
            override fun onError(e: String) {
                callback(SelectionResult.Error.Alexa.AuthorizationNeeded)
            }
        })
    }
}
