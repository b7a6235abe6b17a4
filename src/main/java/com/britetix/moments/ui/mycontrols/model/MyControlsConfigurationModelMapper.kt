/*
 * Translates button configurations between the headset library model and the UI model, and builds
 * the full UI configuration for a context. map first groups the mapped buttons into left and right
 * lists ordered by gesture through prepareMap. It then passes that result through every business
 * rule, in the order of the rule list, and each rule receives the previous rule's output along
 * with the device and context. mapTo converts a single UI button back into a library
 * ButtonConfiguration. The Google Bisto rule holds this mapper so it can reuse prepareMap.
 */
package com.britetix.moments.ui.mycontrols.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.ui.mycontrols.rules.GoogleBistoControlsBusinessRule
import com.britetix.moments.ui.mycontrols.rules.MSMyControlsBusinessRule
import com.britetix.moments.ui.mycontrols.rules.MyControlsBusinessRule
import com.britetix.moments.ui.mycontrols.rules.SpotifyMyControlsBusinessRule
import com.britetix.moments.ui.mycontrols.rules.UCMyControlsBusinessRule
import com.britetix.moments.ui.mycontrols.rules.VALockedMyControlsBusinessRule

class MyControlsConfigurationModelMapper {
    /**
     * Both when blocks cover every library value, so adding a new library Button or Gesture value
     * stops this from compiling instead of letting it map silently.
     */
    private fun mapFrom(buttonConfiguration: ButtonConfiguration): MyControlsButtonModel {
        val button = when (buttonConfiguration.button) {
            Button.LEFT -> MyControlsButton.LEFT
            Button.RIGHT -> MyControlsButton.RIGHT
        }
        val gesture = when (buttonConfiguration.gesture) {
            Gesture.SINGLE_TAP -> MyControlsGesture.SINGLE_TAP
            Gesture.DOUBLE_TAP -> MyControlsGesture.DOUBLE_TAP
            Gesture.TRIPLE_TAP -> MyControlsGesture.TRIPLE_TAP
        }
        // Actions are rebuilt from their ids, so the UI model holds its own action objects rather
        // than the library ones.
        val selectedAction = MyControlsAction(buttonConfiguration.selectedAction.id)
        val possibleActions = buttonConfiguration.possibleActions.map { MyControlsAction(it.id) }
        return MyControlsButtonModel(
            button = button,
            gesture = gesture,
            selectedAction = selectedAction,
            possibleActions = possibleActions
        )
    }

    suspend fun map(
        myControlsConfiguration: MyControlsConfiguration,
        myControlsContext: MyControlsHandler.Context,
        device: Device,
    ): MyControlsConfigurationModel {
        // Each business rule refines the result of the previous one.
        var applyBusinessRules = prepareMap(myControlsConfiguration)
        // Order matters here: a later rule sees, and can override, what an earlier one changed.
        // For example, the Google Bisto rule runs after the Spotify rule and before the MS and UC
        // rules.
        businessRule.forEach {
            applyBusinessRules = it.applyBusinessRules(device, applyBusinessRules, myControlsContext)
        }
        return applyBusinessRules
    }

    fun mapTo(myControlsButtonModel: MyControlsButtonModel): ButtonConfiguration {
        val button = when (myControlsButtonModel.button) {
            MyControlsButton.LEFT -> Button.LEFT
            MyControlsButton.RIGHT -> Button.RIGHT
        }
        val gesture = when (myControlsButtonModel.gesture) {
            MyControlsGesture.SINGLE_TAP -> Gesture.SINGLE_TAP
            MyControlsGesture.DOUBLE_TAP -> Gesture.DOUBLE_TAP
            MyControlsGesture.TRIPLE_TAP -> Gesture.TRIPLE_TAP
            // The library Gesture has no hold value, so passing a hold entry, such as the one the
            // Google Bisto rule appends, throws IllegalStateException.
            MyControlsGesture.HOLD_BUTTON -> throw IllegalStateException("Cannot map HOLD BUTTON")
        }
        val selectedAction = Action(myControlsButtonModel.selectedAction.id)
        val possibleActions = myControlsButtonModel.possibleActions.map { Action(it.id) }
        return ButtonConfiguration(
            button = button,
            gesture = gesture,
            selectedAction = selectedAction,
            possibleActions = possibleActions
        )
    }

    /**
     * This is public so a rule can build a model from any library configuration without the rules
     * being applied. Sorting follows the enum declaration order, so right buttons [TRIPLE_TAP,
     * SINGLE_TAP] become [SINGLE_TAP, TRIPLE_TAP]. Every mapped button is LEFT or RIGHT, so each
     * one lands in exactly one list.
     */
    fun prepareMap(myControlsConfiguration: MyControlsConfiguration) =
        myControlsConfiguration.buttonConfigurations
            .map { mapFrom(it) }
            .toMutableList()
            .let { buttonModels ->
                MyControlsConfigurationModel(
                    left = buttonModels
                        .filter { it.button == MyControlsButton.LEFT }
                        .sortedBy { it.gesture },
                    right = buttonModels
                        .filter { it.button == MyControlsButton.RIGHT }
                        .sortedBy { it.gesture }
                )
            }

    /**
     * The list is created on first access, which happens during the first map call, and its order
     * is the order in which the rules are applied.
     */
    private val businessRule: List<MyControlsBusinessRule> by lazy {
        listOf(
            VALockedMyControlsBusinessRule(),
            SpotifyMyControlsBusinessRule(),
            GoogleBistoControlsBusinessRule(this),
            MSMyControlsBusinessRule(),
            UCMyControlsBusinessRule()
        )
    }
}
