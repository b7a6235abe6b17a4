package com.britetix.moments.jabralib.headset.mycontrols.model

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.sdk.impl.MyControlsConfiguration as SdkMyControlsConfiguration

/**
 * Model classes that uses the location (button, gesture), and can change the Action related to it.
 * For example:
 *
 * [ButtonConfiguration(button = Button.LEFT, gesture = Gesture.SINGLE_TAP, Action = Action(A1))]
 * [ButtonConfiguration(button = Button.RIGHT, gesture = Gesture.DOUBLE_TAP, Action = Action(A2))]
 * ...
 *
 * Above example means Headset has left button and taps it for the A1 action.
 *
 * Users can change the not only the A1 to any action, but also the button that they want to assign.
 * @param buttonConfigurations: A list that contains button configuration
 */
data class MyControlsConfiguration(
    var buttonConfigurations: List<ButtonConfiguration>,
) : Cloneable {
    /**
     * Constructor for creating a list of the button configuration based on the array of my-controls
     */
    constructor(
        context: MyControlsHandler.Context,
        configuration: Array<SdkMyControlsConfiguration>,
    ) : this(
        buttonConfigurations = configuration.map {
            // Keeps the order of the SDK array. An empty array gives an empty list.
            ButtonConfiguration(
                context,
                it,
            )
        },
    )

    /**
     * Make a deep clone of MyControlsConfiguration
     */
    public override fun clone(): MyControlsConfiguration {
        // Each ButtonConfiguration is copied, so reassigning its var fields on the clone leaves
        // this instance unchanged. Action values and possibleActions lists are shared.
        val copies = buttonConfigurations.toList().map { it.copy() }
        return MyControlsConfiguration(
            buttonConfigurations = copies,
        )
    }

    /**
     * Return list of all button configurations related to action
     * returns empty list if not found
     */
    fun getActionButtons(action: Action): List<ButtonConfiguration> {
        // Matches by Action id. Several slots may hold the same action.
        return buttonConfigurations.filter { it.selectedAction == action }
    }

    /**
     * Check if there are button configurations related to action that are different from use case
     * This means that user has configured the buttons for action names so that use case don't
     * have any of those button+gesture combinations for the action.
     *
     * @param actionId
     * @param defaultConfigurationUseCase
     */
    fun hasUserOverrideDefaultConfiguration(
        actionId: String,
        defaultConfigurationUseCase: MyControlsConfiguration?,
    ): Boolean {
        // Without a default configuration nothing can count as an override.
        if (defaultConfigurationUseCase == null) {
            return false
        }
        val userButtons = getActionButtons(Action(actionId))
        val useCaseButtons = defaultConfigurationUseCase.getActionButtons(Action(actionId))
        // Returns true even if the user also has no slot for the action.
        if (useCaseButtons.isEmpty()) {
            // use case does not have the action anymore
            return true
        }

        useCaseButtons.forEach { useCaseConfig ->
            if (userButtons.isEmpty()) {
                // With no user slots for the action, every default slot is skipped and the result
                // is true.
                return@forEach
            }
            // check whether the user still has this button+gesture combination for the action
            userButtons.forEach { config ->

                if (config.isSameAs(useCaseConfig)) {
                    // One kept slot is enough. For example, default has LEFT/SINGLE_TAP and
                    // RIGHT/DOUBLE_TAP and the user keeps only LEFT/SINGLE_TAP, which gives false.
                    return false
                }
            }
        }

        // user has changed the pre-configured buttons for the action
        return true
    }
}
