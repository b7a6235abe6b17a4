/*
 * Decides whether the Alexa option is shown and whether it can be selected, from the repository's
 * Alexa mode and, for selection, from whether an access token can be obtained.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import android.content.Context
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class AlexaVoiceAssistantCondition(
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val authorizationManager: AvsAuthorizationManager,
    private val context: Context,
) : VoiceAssistantCondition {

    override fun checkDisplayConditions(device: Device, callback: (result: DisplayResult) -> Unit) {
        val support = voiceAssistantRepository.getAlexaSupportForDevice(device)
        // Each of the three modes maps to its own display result; for example, TEASER shows the
        // option in teased form instead of hiding it.
        when (support) {
            DeviceAlexaMode.SUPPORTED -> {
                callback(DisplayResult.Visible)
            }
            DeviceAlexaMode.TEASER -> {
                callback(DisplayResult.Teased)
            }
            DeviceAlexaMode.UNSUPPORTED -> {
                callback(DisplayResult.Hidden)
            }
        }
    }

    override fun checkSelectConditions(
        device: Device,
        callback: (result: SelectionResult) -> Unit,
    ) {
        val support = voiceAssistantRepository.getAlexaSupportForDevice(device)
        // A TEASER device is displayed but cannot be selected, because only SUPPORTED passes this
        // gate.
        if (support != DeviceAlexaMode.SUPPORTED) {
            callback(SelectionResult.Error.NotSupported)
            return
        }
        // Getting a token serves as the login check: any token, whatever its content, selects
        // Alexa, and any error asks for authorization instead.
        authorizationManager.getAccessToken(object : AvsAuthorizationManager.TokenCallback {
            override fun onSuccess(token: String) {
                callback(SelectionResult.Selected)
            }

            override fun onError(error: String) {
                callback(SelectionResult.Error.Alexa.AuthorizationNeeded)
            }
        })
    }
}
