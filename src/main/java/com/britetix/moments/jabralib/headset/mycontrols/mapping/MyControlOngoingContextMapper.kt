/*
 * Translates the six ongoing-context device settings (left or right button, single, double or
 * triple tap) into button configurations and back. isMyControlSetting filters device settings by
 * guid. toMyControlsSetting derives the button and gesture from that same guid and maps the
 * selected and available option values to Action ids. toDeviceSetting reverses this, taking the
 * guid from button plus gesture and the value from the action id. Both directions fall back to the
 * no-action value or id for anything they don't recognise.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.handler.Guid
import com.britetix.moments.jabralib.headset.mycontrols.handler.SettingValue
import com.britetix.moments.jabralib.headset.mycontrols.handler.asSettingValue
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions.MyControls
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.MultipleOptionsSetting

internal object MyControlOngoingContextMapper : MyControlsContextMapper {
    /**
     * True only for the six guids that toButton and toGesture also accept, so a setting passing
     * this check gets a non-null button and gesture there.
     */
    override fun isMyControlSetting(deviceSetting: DeviceSetting): Boolean {
        val settingGuid = Guid(deviceSetting.guid)
        val ongoingContextGuids = MyControls.OngoingContext

        return settingGuid == ongoingContextGuids.ID_LEFT_BUTTON_TAP ||
            settingGuid == ongoingContextGuids.ID_LEFT_BUTTON_DOUBLE_TAP ||
            settingGuid == ongoingContextGuids.ID_LEFT_BUTTON_TRIPLE_TAP ||
            settingGuid == ongoingContextGuids.ID_RIGHT_BUTTON_TAP ||
            settingGuid == ongoingContextGuids.ID_RIGHT_BUTTON_DOUBLE_TAP ||
            settingGuid == ongoingContextGuids.ID_RIGHT_BUTTON_TRIPLE_TAP
    }

    /**
     * Any value outside the five listed maps to the NONE action, so NONE stands both for the
     * no-action value and for any unrecognised value.
     */
    private fun toAction(value: SettingValue): Action {
        val ongoingContextValues = MyControls.OngoingContext
        return when (value) {
            ongoingContextValues.VALUE_NO_ACTION -> Action("ONGOING_CONTEXT_NONE")
            ongoingContextValues.VALUE_MUTE -> Action("ONGOING_CONTEXT_MUTE")
            ongoingContextValues.VALUE_SIDETONE -> Action("ONGOING_CONTEXT_SIDETONE")
            ongoingContextValues.VALUE_END_ONGOING_CALL -> Action("ONGOING_CONTEXT_END_ONGOING_CALL")
            ongoingContextValues.VALUE_HOLD_ONGOING_CALL -> Action("ONGOING_CONTEXT_HOLD_ONGOING_CALL")
            else -> Action("ONGOING_CONTEXT_NONE")
        }
    }

    /**
     * Returns null for any other guid, which makes toMyControlsSetting return null.
     */
    private fun toButton(guid: Guid): Button? {
        val ongoingContextGuids = MyControls.OngoingContext

        return when (guid) {
            ongoingContextGuids.ID_LEFT_BUTTON_TAP,
            ongoingContextGuids.ID_LEFT_BUTTON_DOUBLE_TAP,
            ongoingContextGuids.ID_LEFT_BUTTON_TRIPLE_TAP,
            -> Button.LEFT

            ongoingContextGuids.ID_RIGHT_BUTTON_TAP,
            ongoingContextGuids.ID_RIGHT_BUTTON_DOUBLE_TAP,
            ongoingContextGuids.ID_RIGHT_BUTTON_TRIPLE_TAP,
            -> Button.RIGHT

            else -> null
        }
    }

    /**
     * The side is ignored here: left and right double-tap guids both give DOUBLE_TAP, and the
     * button comes from toButton instead.
     */
    private fun toGesture(guid: Guid): Gesture? {
        val ongoingContextGuids = MyControls.OngoingContext

        return when (guid) {
            ongoingContextGuids.ID_LEFT_BUTTON_TAP -> Gesture.SINGLE_TAP
            ongoingContextGuids.ID_RIGHT_BUTTON_TAP -> Gesture.SINGLE_TAP

            ongoingContextGuids.ID_LEFT_BUTTON_DOUBLE_TAP -> Gesture.DOUBLE_TAP
            ongoingContextGuids.ID_RIGHT_BUTTON_DOUBLE_TAP -> Gesture.DOUBLE_TAP

            ongoingContextGuids.ID_LEFT_BUTTON_TRIPLE_TAP -> Gesture.TRIPLE_TAP
            ongoingContextGuids.ID_RIGHT_BUTTON_TRIPLE_TAP -> Gesture.TRIPLE_TAP

            else -> null
        }
    }

    override fun toMyControlsSetting(multipleOptionsSetting: MultipleOptionsSetting?): ButtonConfiguration? {
        // A null setting, a guid outside the ongoing context, or a missing selected option each
        // yield null instead of a partly filled configuration.
        multipleOptionsSetting ?: return null
        val guid = Guid(multipleOptionsSetting.guid)
        val button = toButton(guid) ?: return null
        val gesture = toGesture(guid) ?: return null
        // The selected option goes through the same toAction mapping as the option list, so an
        // unknown selected value becomes NONE rather than null.
        val selectedAction = multipleOptionsSetting.selectedOption?.asSettingValue()?.let { toAction(it) } ?: return null

        // Every option is mapped in the device's order, and unknown ones become NONE, so the list
        // can hold more than one NONE action.
        val actions = multipleOptionsSetting.allOptions.map { option ->
            toAction(option.asSettingValue())
        }

        return ButtonConfiguration(
            button,
            gesture,
            selectedAction,
            actions,
        )
    }

    /**
     * The nested whens cover every Button and Gesture, so each configuration gets a guid; for
     * example, RIGHT with TRIPLE_TAP gives ID_RIGHT_BUTTON_TRIPLE_TAP.
     */
    override fun toDeviceSetting(buttonConfiguration: ButtonConfiguration): Pair<Guid, SettingValue>? {
        val ongoingContextGuids = MyControls.OngoingContext
        val guid = when (buttonConfiguration.button) {
            Button.LEFT -> {
                when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> ongoingContextGuids.ID_LEFT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> ongoingContextGuids.ID_LEFT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> ongoingContextGuids.ID_LEFT_BUTTON_TRIPLE_TAP
                }
            }

            Button.RIGHT -> {
                when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> ongoingContextGuids.ID_RIGHT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> ongoingContextGuids.ID_RIGHT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> ongoingContextGuids.ID_RIGHT_BUTTON_TRIPLE_TAP
                }
            }
        }

        val ongoingContextValues = MyControls.OngoingContext

        // Reverses toAction by matching the exact id strings, and any other id is written as the
        // no-action value. An unknown value read through toAction therefore returns to the device
        // as no-action.
        val value = when (buttonConfiguration.selectedAction.id) {
            "ONGOING_CONTEXT_NONE" -> ongoingContextValues.VALUE_NO_ACTION
            "ONGOING_CONTEXT_MUTE" -> ongoingContextValues.VALUE_MUTE
            "ONGOING_CONTEXT_SIDETONE" -> ongoingContextValues.VALUE_SIDETONE
            "ONGOING_CONTEXT_END_ONGOING_CALL" -> ongoingContextValues.VALUE_END_ONGOING_CALL
            "ONGOING_CONTEXT_HOLD_ONGOING_CALL" -> ongoingContextValues.VALUE_HOLD_ONGOING_CALL
            else -> ongoingContextValues.VALUE_NO_ACTION
        }

        // The guid picks which device setting to write, and the value is the option to select in
        // it.
        return guid to value
    }
}
