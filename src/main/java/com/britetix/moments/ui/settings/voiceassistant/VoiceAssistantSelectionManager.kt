/*
 * Routes voice-assistant display and selection checks for a device to one of four condition
 * objects, picked by the VoiceAssistantApplication value, and reports every outcome through a
 * callback instead of a return value. Selecting first runs that assistant's selection check. Only
 * a Selected outcome goes on to ask the device whether it supports the voice-assistant feature and
 * then writes the default assistant, with the final callback moved to the main dispatcher. Reading
 * the current default runs on the injected dispatcher and falls back to SYSTEM_DEFAULT when the
 * device call fails.
 */
package com.britetix.moments.ui.settings.voiceassistant

import android.content.Context
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.settings.voiceassistant.model.AlexaAMAVoiceAssistantCondition
import com.britetix.moments.ui.settings.voiceassistant.model.AlexaVoiceAssistantCondition
import com.britetix.moments.ui.settings.voiceassistant.model.DefaultVoiceAssistantCondition
import com.britetix.moments.ui.settings.voiceassistant.model.GoogleBistoVoiceAssistantCondition
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Apart from avsAuthorizationManager, which is kept for sign-out, the constructor dependencies go
 * only into the condition objects. The dispatcher, Main by default, is where this class launches
 * its device coroutines.
 */
class VoiceAssistantSelectionManager(
    deviceProvider: DeviceProvider,
    private val avsAuthorizationManager: AvsAuthorizationManager,
    alexaAMAApkChecker: AlexaAMAApkChecker,
    voiceAssistantRepository: VoiceAssistantRepository,
    context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * Each condition object is built once per manager and reused for every check, so any state it
     * holds lasts as long as the manager.
     */
    private val defaultConditions = DefaultVoiceAssistantCondition()
    private val alexaConditions =
        AlexaVoiceAssistantCondition(voiceAssistantRepository, avsAuthorizationManager, context)
    private val alexaAMAConditions =
        AlexaAMAVoiceAssistantCondition(deviceProvider, alexaAMAApkChecker, voiceAssistantRepository)
    private val googleBistoConditions =
        GoogleBistoVoiceAssistantCondition(deviceProvider, voiceAssistantRepository)

    /**
     * Selected is the only success. Errors are nested per assistant, so a branch on Error.Alexa,
     * for example, covers only the Alexa cases. SdkError is what this class itself reports when a
     * device call fails.
     */
    sealed class SelectionResult {
        sealed class Error : SelectionResult() {
            object NotSupported : Error()

            sealed class Baidu : Error() {
                object AppNotInstalled : Baidu()
                object FwuNeeded : Baidu()
            }

            sealed class Alexa : Error() {
                object AuthorizationNeeded : Alexa()
            }

            sealed class GoogleBisto : Error() {
                object FwuNeeded : GoogleBisto()
            }

            sealed class AlexaAMA : Error() {
                object AppNotInstalled : AlexaAMA()
                object FwuNeeded : AlexaAMA()
            }

            object SdkError : Error()
        }

        object Selected : SelectionResult()
    }

    /**
     * Which of the three states applies is decided entirely by the condition object for the
     * assistant being checked.
     */
    sealed class DisplayResult {
        object Visible : DisplayResult()

        object Teased : DisplayResult()

        object Hidden : DisplayResult()
    }

    fun checkDisplayConditions(
        voiceAssistant: VoiceAssistantApplication,
        device: Device,
        callback: (DisplayResult) -> Unit
    ) {
        // The callback is passed through unchanged, so when it runs and on which thread is up to
        // the condition object.
        when (voiceAssistant) {
            VoiceAssistantApplication.SYSTEM_DEFAULT ->
                defaultConditions.checkDisplayConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.GOOGLE_BISTO ->
                googleBistoConditions.checkDisplayConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.ALEXA ->
                alexaConditions.checkDisplayConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.ALEXAAMA ->
                alexaAMAConditions.checkDisplayConditions(
                    device,
                    callback
                )
        }
    }

    fun checkSelectionConditions(
        voiceAssistant: VoiceAssistantApplication,
        device: Device,
        callback: (SelectionResult) -> Unit
    ) {
        // This only checks and writes nothing to the device. selectVoiceAssistant builds on it and
        // acts on a Selected result.
        when (voiceAssistant) {
            VoiceAssistantApplication.SYSTEM_DEFAULT ->
                defaultConditions.checkSelectConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.GOOGLE_BISTO ->
                googleBistoConditions.checkSelectConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.ALEXA ->
                alexaConditions.checkSelectConditions(
                    device,
                    callback
                )
            VoiceAssistantApplication.ALEXAAMA ->
                alexaAMAConditions.checkSelectConditions(
                    device,
                    callback
                )
        }
    }

    fun getDefaultVoiceAssistantApplication(
        device: Device,
        callback: (VoiceAssistantApplication) -> Unit
    ) {
        // A fresh scope is created on each call and is not tied to any lifecycle, so this class
        // never cancels the coroutine. The callback runs on the injected dispatcher.
        CoroutineScope(dispatcher).launch {
            val rawResult = device.voiceAssistantHandler.getDefaultVoiceAssistantApplication()
            // Success passes the device's value through unchanged; for example, a device reporting
            // ALEXA yields callback(ALEXA). Any Error is reported as SYSTEM_DEFAULT rather than as
            // a failure.
            when (rawResult) {
                is Result.Success ->
                    when (rawResult.value) {
                        VoiceAssistantApplication.SYSTEM_DEFAULT -> {
                            callback(VoiceAssistantApplication.SYSTEM_DEFAULT)
                        }
                        VoiceAssistantApplication.GOOGLE_BISTO -> {
                            callback(VoiceAssistantApplication.GOOGLE_BISTO)
                        }
                        VoiceAssistantApplication.ALEXA -> {
                            callback(
                                VoiceAssistantApplication.ALEXA
                            )
                        }
                        VoiceAssistantApplication.ALEXAAMA -> {
                            callback(
                                VoiceAssistantApplication.ALEXAAMA
                            )
                        }
                        // When the device returns Success with a null value, the callback is never
                        // invoked, so a caller waiting for an answer gets none.
                        null -> {}
                    }
                is Result.Error ->
                    callback(VoiceAssistantApplication.SYSTEM_DEFAULT)
            }
        }
    }

    /**
     * This is a suspend function, so the caller supplies the coroutine context in which sign-out
     * runs.
     */
    suspend fun requestAlexaSignout() {
        avsAuthorizationManager.signOut()
    }

    fun selectVoiceAssistant(
        device: Device,
        voiceAssistant: VoiceAssistantApplication,
        callback: (SelectionResult) -> Unit
    ) {
        // Any result other than Selected is forwarded as it is, and the device is not touched.
        checkSelectionConditions(voiceAssistant, device) { selectionOption: SelectionResult ->
            if (selectionOption is SelectionResult.Selected) {
                // Both device calls below are suspend calls made inside this coroutine, one after
                // the other.
                CoroutineScope(dispatcher).launch {
                    val rawResult = device.featureSupportHandler.isVoiceAssistantFeatureSupported()

                    // There are three outcomes. If the feature query fails, the result is
                    // SdkError. If the feature is supported, the value is written and the result
                    // is Selected or SdkError depending on the write. For example, Alexa passes
                    // its check, the device reports support, and the write fails, which gives
                    // SdkError.
                    when (rawResult) {
                        is Result.Success ->
                            if (rawResult.value) {
                                val setResult =
                                    device.voiceAssistantHandler.setDefaultVoiceAssistantApplication(
                                        voiceAssistant
                                    )
                                // The callback is moved to Dispatchers.Main explicitly, even when
                                // a different dispatcher was injected, so this path always reports
                                // on the main thread.
                                withContext(Dispatchers.Main) {
                                    when (setResult) {
                                        is Result.Success ->
                                            callback(
                                                SelectionResult.Selected
                                            )
                                        is Result.Error ->
                                            callback(
                                                SelectionResult.Error.SdkError
                                            )
                                    }
                                }
                            } else {
                                // Without voice assistant support on the device the selection is accepted as is
                                withContext(Dispatchers.Main) { callback(SelectionResult.Selected) }
                            }
                        is Result.Error -> withContext(Dispatchers.Main) { callback(SelectionResult.Error.SdkError) }
                    }
                }
            } else {
                // A rejected check result is delivered on whatever thread the condition object
                // used to invoke its callback.
                callback(selectionOption)
            }
        }
    }
}
