/*
 * Decides whether each supported voice assistant can be displayed and selected for a device, and
 * applies a selection to the headset. Checks are routed by application to one of three condition
 * objects built once in the constructor, and each answers through a callback. selectVoiceAssistant
 * chains the selection check, a feature availability query and the write to the headset, then
 * delivers a single SelectionResult at the end of that chain.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import android.content.Context
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.ui.moments.settings.voiceassistant.model.AlexaVoiceAssistantCondition
import com.britetix.moments.ui.moments.settings.voiceassistant.model.BaiduVoiceAssistantCondition
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DefaultVoiceAssistantCondition
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.BaiduApkChecker
import com.britetix.moments.voiceassistant.baidu.DeviceLanguageChecker

class VoiceAssistantSelectionManager(
    internal var voiceAssistantManager: VoiceAssistantManager,
    private val avsAuthorizationManager: AvsAuthorizationManager,
    baiduApkChecker: BaiduApkChecker,
    languageChecker: DeviceLanguageChecker,
    voiceAssistantRepository: VoiceAssistantRepository,
    private val context: Context
) {
    /**
     * Answer of checkDisplayConditions, produced by the condition objects.
     */
    sealed class DisplayResult {
        object Visible : DisplayResult()
        object Teased : DisplayResult()
        object Hidden : DisplayResult()
    }

    /**
     * Errors are nested per assistant, so callers can match Error.Alexa or Error.Baidu as a group,
     * or any Error at once.
     */
    sealed class SelectionResult {
        object Selected : SelectionResult()

        sealed class Error : SelectionResult() {
            object SdkError : Error()
            object NotSupported : Error()

            sealed class Alexa : Error() {
                object AuthorizationNeeded : Alexa()
            }

            sealed class Baidu : Error() {
                object AppNotInstalled : Baidu()
                object FwuNeeded : Baidu()
            }
        }
    }

    private val defaultConditions = DefaultVoiceAssistantCondition()
    private val alexaConditions = AlexaVoiceAssistantCondition(
        voiceAssistantRepository,
        avsAuthorizationManager,
        context
    )
    /**
     * This object receives the voiceAssistantManager instance that is current at construction.
     * Reassigning the internal var later changes what selectVoiceAssistant uses, but not what this
     * object uses.
     */
    private val baiduConditions = BaiduVoiceAssistantCondition(
        voiceAssistantManager,
        baiduApkChecker,
        languageChecker,
        voiceAssistantRepository
    )

    fun checkDisplayConditions(
        voiceAssistant: VoiceAssistantApplication,
        device: Device,
        callback: (DisplayResult) -> Unit
    ) {
        // Only SYSTEM_DEFAULT, ALEXA and BAIDU reach a condition object; any other value falls
        // into the empty branch, and the callback is not called.
        when (voiceAssistant) {
            VoiceAssistantApplication.SYSTEM_DEFAULT ->
                defaultConditions
                    .checkDisplayConditions(device, callback)

            VoiceAssistantApplication.ALEXA ->
                alexaConditions
                    .checkDisplayConditions(device, callback)

            VoiceAssistantApplication.BAIDU ->
                baiduConditions
                    .checkDisplayConditions(device, callback)

            else -> {}
        }
    }

    fun checkSelectionConditions(
        voiceAssistant: VoiceAssistantApplication,
        device: Device,
        callback: (SelectionResult) -> Unit
    ) {
        // Same routing as checkDisplayConditions; other values also end without a callback.
        when (voiceAssistant) {
            VoiceAssistantApplication.SYSTEM_DEFAULT ->
                defaultConditions
                    .checkSelectConditions(device, callback)

            VoiceAssistantApplication.ALEXA ->
                alexaConditions
                    .checkSelectConditions(device, callback)

            VoiceAssistantApplication.BAIDU ->
                baiduConditions
                    .checkSelectConditions(device, callback)

            else -> {}
        }
    }

    /**
     * Example: for ALEXA, if the conditions answer AuthorizationNeeded, that error is returned at
     * once. If they answer Selected and features are available, the result follows
     * setVoiceAssistantApplication: Selected on success, SdkError on failure.
     */
    fun selectVoiceAssistant(
        device: Device,
        voiceAssistant: VoiceAssistantApplication,
        userRequested: Boolean = false,
        callback: (SelectionResult) -> Unit
    ) {
        checkSelectionConditions(voiceAssistant, device) {
            if (it is SelectionResult.Selected) {
                voiceAssistantManager.areVoiceAssistantFeaturesAvailable { availeble ->
                    if (availeble) {
                        voiceAssistantManager.setVoiceAssistantApplication(voiceAssistant) { success ->
                            if (success) {
                                callback(SelectionResult.Selected)
                            } else {
                                callback(SelectionResult.Error.SdkError)
                            }
                        }
                    } else {
                        // With features unavailable, nothing is written to the headset, yet
                        // Selected is still reported.
                        callback(SelectionResult.Selected)
                    }
                }
            } else {
                // Any error from the condition check is passed through unchanged.
                callback(it)
            }
        }
    }

    fun requestAlexaSignout(
        callback: () -> Unit
    ) {
        // The authorization outcome is ignored: the callback runs on either an authorization state
        // or an error, so callers hear back in both cases.
        avsAuthorizationManager.signOut(object : AvsAuthorizationManager.AuthorizationCallback {
            override fun onAuthorizationState(authorized: Boolean) {
                callback()
            }

            // The failure is only logged, so callers cannot tell it apart from a successful
            // sign-out.
            override fun onError(error: String) {
                log("Alexa logout failed: $error")
                callback()
            }
        })
    }
}
