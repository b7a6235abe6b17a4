package com.britetix.moments.jabralib.headset.mycontrols.model

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.mapping.ActionMapper
import com.britetix.moments.jabralib.headset.mycontrols.mapping.ButtonMapper
import com.britetix.moments.jabralib.headset.mycontrols.mapping.GestureMapper
import com.britetix.sdk.impl.MyControlsConfiguration as SdkMyControlsConfiguration

/**
 * Model for the button configuration.
 * @param button: button
 * @param gesture: gesture
 * @param selectedAction: selected action
 * @param possibleActions: possible action
 */
data class ButtonConfiguration(
    var button: Button,
    var gesture: Gesture,
    var selectedAction: Action,
    var possibleActions: List<Action>,
) {
    /**
     * Constructor for creating button configuration based on the SDK's MyControlsConfiguration
     */
    constructor(
        context: MyControlsHandler.Context,
        configuration: SdkMyControlsConfiguration,
    ) : this(
        button = ButtonMapper.toButton(configuration.button),
        gesture = GestureMapper.toGesture(configuration.gesture),
        selectedAction = ActionMapper.toAction(context, configuration.action),
        possibleActions = emptyList(),
    )
}
/**
 * With the same button, gesture and selected action values
 */
fun ButtonConfiguration.isSameAs(otherButton: ButtonConfiguration): Boolean {
    // Compares only the slot and the chosen action, not possibleActions. A configuration built
    // from the SDK has an empty list, so it can still match one whose options are filled in.
    return (
        button == otherButton.button &&
            gesture == otherButton.gesture &&
            selectedAction == otherButton.selectedAction
        )
}
