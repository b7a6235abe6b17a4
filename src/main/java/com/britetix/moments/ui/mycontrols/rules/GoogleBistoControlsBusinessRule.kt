/*
 * Adjusts the My Controls model when Google Bisto is the device's default voice assistant and
 * Spotify One Touch is not active; otherwise the model passes through untouched. In every context
 * it replaces a voice assistant action with MEDIA_CONTEXT_NONE on both sides. In the Media context
 * it also locks the right single tap to the device's default media action, which it reads through
 * the shared mapper's prepareMap, and it appends a locked right hold entry. The button models are
 * changed in place, so the input and the returned configuration share them.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler.Context
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.mycontrols.model.MyControlsAction
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModelMapper
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

class GoogleBistoControlsBusinessRule(private val mapper: MyControlsConfigurationModelMapper) :
    MyControlsBusinessRule {
    override suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: Context
    ): MyControlsConfigurationModel {
        if (!isGoogleBistoSelected(device)) return configuration

        // This holds the default media configuration with voice assistant actions removed. It is
        // null when the query fails, and that null later locks the single tap to
        // MEDIA_CONTEXT_NONE.
        val defaultMediaButtons = device.myControlsHandler
            .getDefaultConfiguration(Context.Media)
            .successOrNull()
            ?.apply {
                // Because voice assistant entries are removed here, a default single tap that was
                // voice assistant finds no match in updateGoogleBistoSingleTapModel and falls back
                // to MEDIA_CONTEXT_NONE.
                buttonConfigurations = buttonConfigurations
                    .filterNot { buttonConfiguration ->
                        buttonConfiguration.selectedAction.id == "MEDIA_CONTEXT_VOICE_ASSISTANT"
                    }
            }?.let { mapper.prepareMap(it) }
        // cleanVoiceAssistantAction runs first, and in the Media context the default lookup then
        // overwrites its result for the single tap.
        val modifiedRight = configuration.right.map {
            cleanVoiceAssistantAction(it).also { myControlsButtonModel ->
                if (context == Context.Media && myControlsButtonModel.gesture == MyControlsGesture.SINGLE_TAP) {
                    updateGoogleBistoSingleTapModel(myControlsButtonModel, defaultMediaButtons)
                }
            }
        }.toMutableList()
        // The hold entry is appended after the sorted taps, so it is the last right entry. It
        // exists only in the Media context, so other contexts never contain it.
        if (context == Context.Media) {
            modifiedRight
                .add(createGoogleBistoHoldModel())
        }

        return MyControlsConfigurationModel(
            left = configuration.left.map {
                cleanVoiceAssistantAction(it)
            },
            right = modifiedRight
        )
    }

    /**
     * Mutates the given model and returns that same object, so it can be used inside map without
     * making a copy.
     */
    private fun cleanVoiceAssistantAction(myControlsButtonModel: MyControlsButtonModel): MyControlsButtonModel {
        if (myControlsButtonModel.selectedAction.id == "MEDIA_CONTEXT_VOICE_ASSISTANT") {
            myControlsButtonModel.selectedAction = MyControlsAction("MEDIA_CONTEXT_NONE")
        }
        return myControlsButtonModel
    }

    /**
     * Only the gesture is matched, and only against the right side of the defaults. For example,
     * if the device default for the right single tap is action X, X becomes the selected action.
     * In every case the entry is locked and its possible actions are emptied.
     */
    private fun updateGoogleBistoSingleTapModel(
        myControlsButtonModel: MyControlsButtonModel,
        defaultMediaButtons: MyControlsConfigurationModel?
    ) {
        defaultMediaButtons?.right
            ?.firstOrNull { myControlsButtonModel.gesture == it.gesture }
            ?.selectedAction
            ?.let { action ->
                myControlsButtonModel.selectedAction = action
                myControlsButtonModel.lockType = MyControlsLockType.GOOGLE_BISTO_SINGLE_TAP
                myControlsButtonModel.possibleActions = emptyList()
            }
            ?: run {
                myControlsButtonModel.selectedAction = MyControlsAction("MEDIA_CONTEXT_NONE")
                myControlsButtonModel.lockType = MyControlsLockType.GOOGLE_BISTO_SINGLE_TAP
                myControlsButtonModel.possibleActions = emptyList()
            }
    }

    /**
     * A new entry is built on every call. Its HOLD_BUTTON gesture makes mapTo throw, so this entry
     * cannot be converted back with mapTo.
     */
    private fun createGoogleBistoHoldModel() = MyControlsButtonModel(
        button = MyControlsButton.RIGHT,
        gesture = MyControlsGesture.HOLD_BUTTON,
        selectedAction = MyControlsAction("MEDIA_CONTEXT_NONE"),
        lockType = MyControlsLockType.GOOGLE_BISTO_HOLD_BUTTON
    )

    // Both states are always queried; Google Bisto counts only when Spotify One Touch is not active.
    private suspend fun isGoogleBistoSelected(device: Device): Boolean {
        // A failed query yields null, which counts as not Spotify One Touch.
        val isSpotifyOneTouch =
            device.buttonControlsHandler.getButtonControlState().successOrNull() == ButtonControl.SPOTIFY_ONE_TOUCH
        // A failed query counts as not Google Bisto, so the rule leaves the model unchanged.
        val isGoogleBistoDefault = device.voiceAssistantHandler.getDefaultVoiceAssistantApplication()
            .successOrNull() == VoiceAssistantApplication.GOOGLE_BISTO
        return !isSpotifyOneTouch && isGoogleBistoDefault
    }
}
