/*
 * Translates between the headset's incoming-call button settings and the app's button model, for a
 * left and a right button with single, double and triple tap. isMyControlSetting picks out the six
 * setting ids this object handles. toDeviceSetting turns a ButtonConfiguration into an id and
 * value pair to write to the device, and toMyControlsSetting turns a multiple-options setting read
 * from the device back into a ButtonConfiguration. The private helpers split an id into button and
 * gesture and accept the same six ids, so the two directions mirror each other for those ids and
 * the six known actions.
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

object MyControlsIncomingCallContextMapper : MyControlsContextMapper {
    /**
     * The raw guid is wrapped in Guid so it can be compared with the incoming-context id
     * constants; any other id gives false.
     */
    override fun isMyControlSetting(deviceSetting: DeviceSetting): Boolean = when (Guid(deviceSetting.guid)) {
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP,
        -> true
        else -> false
    }

    /**
     * Builds the id from button and gesture and the value from the action id, returned as a pair;
     * for example RIGHT with DOUBLE_TAP and action id INCOMING_CONTEXT_MUTE gives
     * ID_RIGHT_BUTTON_DOUBLE_TAP paired with VALUE_MUTE, while an action id outside the six known
     * ones is written as VALUE_NO_ACTION.
     */
    override fun toDeviceSetting(buttonConfiguration: ButtonConfiguration) =
        (
            when (buttonConfiguration.button) {
                // These nested when expressions have no else branch, so a new Button or Gesture
                // case will not compile until it is given an id here.
                Button.LEFT -> when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP
                }
                Button.RIGHT -> when (buttonConfiguration.gesture) {
                    Gesture.SINGLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TAP
                    Gesture.DOUBLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP
                    Gesture.TRIPLE_TAP -> SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP
                }
            }
        ) to (
            when (buttonConfiguration.selectedAction.id) {
                "INCOMING_CONTEXT_NONE" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_NO_ACTION
                "INCOMING_CONTEXT_ACCEPT_END_CALL" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_ACCEPT_END_CALL
                "INCOMING_CONTEXT_MUTE" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_MUTE
                "INCOMING_CONTEXT_SIDETONE" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_SIDETONE
                "INCOMING_CONTEXT_REJECT_CALL" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_REJECT_CALL
                "INCOMING_CONTEXT_HOLD_CALL" -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_HOLD_CALL
                else -> SdkSettingDefinitions.MyControls.IncomingContext.VALUE_NO_ACTION
            }
        )

    /**
     * Returns null when the setting is missing, its guid is not one of the six tap ids, or it has
     * no selected option; otherwise the caller gets both the current choice and every option the
     * device offers as Actions.
     */
    override fun toMyControlsSetting(multipleOptionsSetting: MultipleOptionsSetting?): ButtonConfiguration? {
        if (multipleOptionsSetting == null) return null
        val guid = Guid(multipleOptionsSetting.guid)
        val button = toButton(guid) ?: return null
        val gesture = toGesture(guid) ?: return null
        // The selected option goes through asSettingValue before lookup, the same form toAction
        // gets for each entry of allOptions.
        val selectedAction = multipleOptionsSetting.selectedOption
            ?.let { toAction(it.asSettingValue()) } ?: return null
        val allActions = multipleOptionsSetting.allOptions.map { toAction(it.asSettingValue()) }
        return ButtonConfiguration(
            button,
            gesture,
            selectedAction,
            allActions,
        )
    }

    /**
     * Reverses the value mapping in toDeviceSetting for the six known values, so VALUE_HOLD_CALL
     * read from the device becomes INCOMING_CONTEXT_HOLD_CALL and is written back as
     * VALUE_HOLD_CALL.
     */
    private fun toAction(settingValue: SettingValue) = when (settingValue) {
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_NO_ACTION -> Action("INCOMING_CONTEXT_NONE")
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_ACCEPT_END_CALL -> Action("INCOMING_CONTEXT_ACCEPT_END_CALL")
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_MUTE -> Action("INCOMING_CONTEXT_MUTE")
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_SIDETONE -> Action("INCOMING_CONTEXT_SIDETONE")
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_REJECT_CALL -> Action("INCOMING_CONTEXT_REJECT_CALL")
        SdkSettingDefinitions.MyControls.IncomingContext.VALUE_HOLD_CALL -> Action("INCOMING_CONTEXT_HOLD_CALL")
        else -> Action("MEDIA_CONTEXT_NONE")
    }

    /**
     * Returns null for any id outside the six, which makes toMyControlsSetting drop the setting.
     */
    private fun toButton(guid: Guid) = when (guid) {
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP,
        -> Button.LEFT
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP,
        -> Button.RIGHT
        else -> null
    }

    /**
     * Left and right ids share each gesture branch; as in toButton, any other id yields null.
     */
    private fun toGesture(guid: Guid) = when (guid) {
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TAP,
        -> Gesture.SINGLE_TAP
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP,
        -> Gesture.DOUBLE_TAP
        SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP,
        SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP,
        -> Gesture.TRIPLE_TAP
        else -> null
    }
}
