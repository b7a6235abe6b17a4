/*
 * Translates between headset media-context button settings and ButtonConfiguration objects, in
 * both directions. Six setting GUIDs are recognized, one for each pairing of the left or right
 * button with a single, double or triple tap. isMyControlSetting checks a setting against those
 * six. toDeviceSetting turns a button, gesture and action id into a GUID and a setting value, and
 * toMyControlsSetting reverses that through the private lookups toButton, toGesture and toAction.
 * The object keeps no state between calls.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.handler.Guid
import com.britetix.moments.jabralib.headset.mycontrols.handler.SettingValue
import com.britetix.moments.jabralib.headset.mycontrols.handler.asSettingValue
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.MultipleOptionsSetting

object MyControlsMediaContextMapper : MyControlsContextMapper {
    /**
     * Wraps the raw guid and returns true only when it equals one of the six media-context IDs;
     * any other GUID yields false.
     */
    override fun isMyControlSetting(deviceSetting: DeviceSetting): Boolean {
        val guid = Guid(deviceSetting.guid)
        return guid == SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TAP ||
            guid == SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP ||
            guid == SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP ||
            guid == SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TAP ||
            guid == SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP ||
            guid == SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP
    }

    /**
     * Both inner when expressions have no else branch, so they must cover every Button and Gesture
     * case. Every configuration therefore gets a GUID: for example, RIGHT with DOUBLE_TAP gives
     * ID_RIGHT_BUTTON_DOUBLE_TAP.
     */
    override fun toDeviceSetting(buttonConfiguration: ButtonConfiguration): Pair<Guid, SettingValue>? {
        val guid = when (buttonConfiguration.button) {
            Button.LEFT ->
                when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP
                }

            Button.RIGHT ->
                when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP
                }
        }

        // These id strings must match the ones toAction produces so that a round trip keeps the
        // same action. An id that is not listed silently becomes VALUE_NO_ACTION instead of
        // raising an error.
        val value = when (buttonConfiguration.selectedAction.id) {
            "MEDIA_CONTEXT_NONE" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_NO_ACTION
            "MEDIA_CONTEXT_PLAY_PAUSE" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_PLAY_PAUSE
            "MEDIA_CONTEXT_NEXT" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_NEXT_TRACK
            "MEDIA_CONTEXT_PREVIOUS" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_PREVIOUS_TRACK
            "MEDIA_CONTEXT_SOUND_MODES" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_SOUND_MODES
            "MEDIA_CONTEXT_VOICE_ASSISTANT" -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_VOICE_ASSISTANT
            else -> SdkSettingDefinitions.MyControls.MediaContext.VALUE_NO_ACTION
        }

        return Pair(guid, value)
    }

    /**
     * Returns null when the input is null, when its GUID is not one of the six media-context IDs,
     * or when it has no selected option. Otherwise it builds a configuration from the GUID and the
     * option values.
     */
    override fun toMyControlsSetting(multipleOptionsSetting: MultipleOptionsSetting?): ButtonConfiguration? {
        return multipleOptionsSetting?.let {
            val guid = Guid(multipleOptionsSetting.guid)
            val button = toButton(guid)
            if (button == null) {
                null
            } else {
                // toButton and toGesture use the same six keys, so a non-null button here means
                // the gesture is non-null too.
                val gesture = toGesture(guid)
                if (gesture == null) {
                    null
                } else {
                    // toAction never returns null, so this branch is null only when selectedOption
                    // itself is null.
                    val selectedAction = multipleOptionsSetting.selectedOption?.asSettingValue()?.let { toAction(it) }
                    if (selectedAction == null) {
                        null
                    } else {
                        // Keeps the order of allOptions. Any option value that toAction does not
                        // recognize becomes MEDIA_CONTEXT_NONE, so the list can hold that action
                        // more than once.
                        val actions = multipleOptionsSetting.allOptions.map { it.asSettingValue().let(::toAction) }
                        ButtonConfiguration(
                            button,
                            gesture,
                            selectedAction,
                            actions,
                        )
                    }
                }
            }
        }
    }

    /**
     * Inverse of the id-to-value table in toDeviceSetting. An unknown value falls back to
     * MEDIA_CONTEXT_NONE instead of failing.
     */
    private fun toAction(settingValue: SettingValue): Action =
        when (settingValue) {
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_NO_ACTION -> Action("MEDIA_CONTEXT_NONE")
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_PLAY_PAUSE -> Action("MEDIA_CONTEXT_PLAY_PAUSE")
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_NEXT_TRACK -> Action("MEDIA_CONTEXT_NEXT")
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_PREVIOUS_TRACK -> Action("MEDIA_CONTEXT_PREVIOUS")
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_VOICE_ASSISTANT -> Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
            SdkSettingDefinitions.MyControls.MediaContext.VALUE_SOUND_MODES -> Action("MEDIA_CONTEXT_SOUND_MODES")
            else -> Action("MEDIA_CONTEXT_NONE")
        }

    /**
     * Uses only the button half of the GUID. For example, ID_LEFT_BUTTON_TRIPLE_TAP gives LEFT,
     * and any GUID outside the six gives null.
     */
    private fun toButton(guid: Guid): Button? =
        when (guid) {
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TAP -> Button.LEFT
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP -> Button.LEFT
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP -> Button.LEFT
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TAP -> Button.RIGHT
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP -> Button.RIGHT
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP -> Button.RIGHT
            else -> null
        }

    /**
     * Must list the same six GUIDs as toButton and the same pairings as toDeviceSetting, or
     * toMyControlsSetting and toDeviceSetting would stop matching each other.
     */
    private fun toGesture(guid: Guid): Gesture? =
        when (guid) {
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TAP -> Gesture.SINGLE_TAP
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP -> Gesture.DOUBLE_TAP
            SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP -> Gesture.TRIPLE_TAP
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TAP -> Gesture.SINGLE_TAP
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP -> Gesture.DOUBLE_TAP
            SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP -> Gesture.TRIPLE_TAP
            else -> null
        }
}
