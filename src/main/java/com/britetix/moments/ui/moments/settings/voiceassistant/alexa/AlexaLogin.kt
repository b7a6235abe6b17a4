/*
 * Runs the Amazon sign-in for Alexa and, when it succeeds, turns Alexa on for the app and the
 * connected headset. The init block registers loginResult as the receiver of authorization
 * outcomes for the given activity before anything else happens. After that, login() only starts
 * authorization and resume() passes through to the authorization manager. Every handled outcome
 * reaches the caller through onLoginResult.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.alexa

import android.app.Activity
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AlexaLoginResult
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class AlexaLogin(
    private val voiceAssistantRepo: VoiceAssistantRepository,
    private val voiceAssistantManager: VoiceAssistantManager,
    private val deviceProvider: DeviceProvider,
    private val onLoginResult: (AlexaLoginResult) -> Unit,
    activity: Activity
) {

    init {
        // Login results are delivered to loginResult
        Alexa.avsAuthorizationManager.createRequestContext(activity, ::loginResult)
    }

    fun login() {
        Alexa.authorize()
    }

    fun resume() {
        Alexa.avsAuthorizationManager.resume()
    }

    private fun loginResult(result: AlexaLoginResult) {
        when (result) {
            AlexaLoginResult.LOGGED_IN -> {
                // The setup-skipped flag is cleared only when a device is connected at login time;
                // with no connected device the flag stays as it was and login still goes on.
                deviceProvider.connectedDevice?.let {
                    voiceAssistantRepo.setVoiceAssistanceSetupSkipped(
                        it.id,
                        false
                    )
                }

                // The repository flags are set before the caller is told LOGGED_IN, but the
                // headset part of enableAlexa runs through callbacks and may finish later.
                enableAlexa()
                onLoginResult(AlexaLoginResult.LOGGED_IN)
            }

            AlexaLoginResult.CANCELED -> {
                log("Authenticating with Amazon was cancelled")
                onLoginResult(AlexaLoginResult.CANCELED)
            }

            AlexaLoginResult.ERROR -> {
                log("Error authenticating with Amazon")
                onLoginResult(AlexaLoginResult.ERROR)
            }

            else -> Unit
        }
    }

    /**
     * AlexaService starts on both branches. When the headset reports voice assistant features, its
     * assistant is switched to Alexa first and the service starts only in that call's completion.
     */
    private fun enableAlexa() {
        voiceAssistantRepo.setAlexaEnabled(true)
        voiceAssistantRepo.setPreferencedVoiceAssistant(VoiceAssistantApplication.ALEXA)
        voiceAssistantManager.areVoiceAssistantFeaturesAvailable {
            if (it) {
                voiceAssistantManager.setVoiceAssistantApplication(VoiceAssistantApplication.ALEXA) {
                    AlexaService.start()
                }
            } else {
                AlexaService.start()
            }
        }
    }
}
