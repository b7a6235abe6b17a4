/*
 * Bridges the voice assistant screen to stored preferences, the connected headset and the Alexa
 * library. enableAlexa saves the Alexa choice first, then, only when a headset is connected, sets
 * Alexa as the headset's default assistant on the main dispatcher and starts AlexaService.
 * logoutOfAlexa reverses this by clearing the enabled flag, signing out and stopping the service.
 * Microphone permission attempt counts are stored per headset product id, read fresh on each call.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.content.Intent
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

@dagger.hilt.android.lifecycle.HiltViewModel
class VoiceAssistantActivityViewModel @javax.inject.Inject constructor(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val headsetPreferences: HeadsetPreferences,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val voiceAssistantRepo: VoiceAssistantRepository,
    private val alexa: Alexa,
) : ViewModel() {

    /**
     * When no device or product id is present, toString on the null gives the literal key "null",
     * so attempt counts without a headset all share that one key.
     */
    private val headsetPid: String get() = deviceProvider.connectedDevice?.productId?.pid.toString()

    fun enableAlexa() {
        voiceAssistantRepo.setVoiceAssistanceSetupSkipped(headsetRepo.lastConnectedHeadsetId, false)
        voiceAssistantRepo.setAlexaEnabled(true)
        voiceAssistantRepo.setPreferencedVoiceAssistant(VoiceAssistantApplication.ALEXA)

        // With no connected headset only the preferences above are written and AlexaService is not
        // started.
        deviceProvider.connectedDevice?.let { device ->
            CoroutineScope(mainDispatcher).launch {
                // Support check decides the path: when supported, Alexa starts only if the headset
                // accepts it as default; when the check errors, Alexa starts anyway without
                // touching the headset setting.
                when (device.featureSupportHandler.isVoiceAssistantFeatureSupported()) {
                    is Result.Success -> {
                        val result = device.voiceAssistantHandler.setDefaultVoiceAssistantApplication(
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

    /**
     * Reports the stored enabled flag that enableAlexa sets and logoutOfAlexa clears, read on each
     * access.
     */
    val isAlexaLoggedIn get() = voiceAssistantRepo.getAlexaEnabled()

    fun logoutOfAlexa() {
        voiceAssistantRepo.setAlexaEnabled(false)
        // Sign-out runs before the service is stopped, both inside one coroutine, while the flag
        // above is cleared synchronously first.
        CoroutineScope(mainDispatcher).launch {
            alexa.avsAuthorizationManager.signOut()
            MomentsApp.context.stopService(Intent(MomentsApp.context, AlexaService::class.java))
        }
    }

    fun startAlexa() {
        alexa.authorize()
    }

    fun resumeAlexa() {
        alexa.avsAuthorizationManager.resume()
    }

    fun getMicrophonePermissionAttempts() = headsetPreferences.getVoiceAssistantMicrophonePermissionAttempts(headsetPid)

    fun setMicrophonePermissionAttempts(attempts: Int) {
        headsetPreferences.setVoiceAssistantMicrophonePermissionAttempts(headsetPid, attempts)
    }
}
