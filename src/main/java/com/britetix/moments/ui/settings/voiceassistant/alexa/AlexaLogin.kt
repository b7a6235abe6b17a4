/*
 * Handles the Amazon login flow for an activity and applies its result. Construction registers the
 * login callback, login starts authorization, and resume is passed on to the authorization
 * manager. A successful login saves Alexa as enabled and preferred, launches a coroutine that may
 * make Alexa the headset's default assistant and start AlexaService, and then reports to
 * onLoginResult without waiting for that coroutine. Cancel and error results are logged and passed
 * on unchanged.
 */
package com.britetix.moments.ui.settings.voiceassistant.alexa

import android.app.Activity
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AlexaLoginResult
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.log
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlexaLogin(
    private val voiceAssistantRepo: VoiceAssistantRepository,
    private val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider,
    private val onLoginResult: (AlexaLoginResult) -> Unit,
    activity: Activity,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    init {
        // Registers a request context bound to the activity, and routes whatever result it
        // delivers into loginResult.
        Alexa.avsAuthorizationManager.createRequestContext(activity) {
            loginResult(it)
        }
    }

    /**
     * The enabled and preferred settings are saved before the headset is touched, so they are
     * stored even with no connected device, in which case no coroutine is launched.
     */
    private fun enableAlexa() {
        voiceAssistantRepo.setAlexaEnabled(true)
        voiceAssistantRepo.setPreferencedVoiceAssistant(
            VoiceAssistantApplication.ALEXA,
        )
        deviceProvider.connectedDevice?.let { device ->
            CoroutineScope(dispatcher).launch {
                // A Success result, whatever value it carries, asks the headset to make Alexa its
                // default, and the service starts only if that call succeeds. An Error result
                // skips the headset call and starts the service anyway.
                when (device.featureSupportHandler.isVoiceAssistantFeatureSupported()) {
                    is Result.Success -> {
                        val result =
                            device.voiceAssistantHandler.setDefaultVoiceAssistantApplication(
                                VoiceAssistantApplication.ALEXA,
                            )
                        if (result is Result.Success) {
                            AlexaService.start()
                        }
                    }
                    is Result.Error -> {
                        AlexaService.start()
                    }
                }
            }
        }
    }

    internal fun loginResult(result: AlexaLoginResult) {
        when (result) {
            AlexaLoginResult.LOGGED_IN -> {
                // The skipped-setup flag is cleared for lastConnectedHeadsetId, not for the
                // connected device instance, and only while some device is connected.
                deviceProvider.connectedDevice?.let {
                    voiceAssistantRepo.setVoiceAssistanceSetupSkipped(
                        headsetRepo.lastConnectedHeadsetId,
                        false,
                    )
                }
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
        }
    }

    /**
     * Starts authorization through the Alexa library; the outcome arrives later through the
     * request context registered in init.
     */
    fun login() {
        Alexa.authorize()
    }

    fun resume() {
        Alexa.avsAuthorizationManager.resume()
    }
}
