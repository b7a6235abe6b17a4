/*
 * On devices whose definition locks the voice assistant in My Controls, this rule replaces the
 * right-button setup with a fixed, locked mapping per context. It also appends a locked
 * hold-button entry to one side. Other devices get the configuration back unchanged. The result is
 * a new configuration built from just the two rebuilt lists.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isVoiceAssistantLockedInMyControls
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.mycontrols.model.MyControlsAction
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

internal class VALockedMyControlsBusinessRule : MyControlsBusinessRule {

    override suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: MyControlsHandler.Context
    ): MyControlsConfigurationModel {
        return if (device.definition.isVoiceAssistantLockedInMyControls()) {
            val right =
                configuration.right
                    .map {
                        // Clearing possibleActions and setting the MS Teams lock applies to every
                        // right button whatever its gesture, so none stays user-selectable.
                        it.possibleActions = emptyList()
                        it.lockType = MyControlsLockType.MICROSOFT_TEAMS_MS
                        // Only single, double and triple taps get a fixed action; other gestures
                        // keep their current selectedAction but are still locked.
                        when (context) {
                            MyControlsHandler.Context.Media -> when (it.gesture) {
                                MyControlsGesture.SINGLE_TAP -> it.selectedAction = MyControlsAction("MEDIA_CONTEXT_INVOKE_MS_TEAMS")
                                MyControlsGesture.DOUBLE_TAP -> it.selectedAction =
                                    MyControlsAction("MEDIA_CONTEXT_SOUND_MODES")

                                MyControlsGesture.TRIPLE_TAP -> it.selectedAction = MyControlsAction("MEDIA_CONTEXT_NONE")
                                else -> {
                                }
                            }

                            MyControlsHandler.Context.IncomingCalls -> when (it.gesture) {
                                MyControlsGesture.SINGLE_TAP -> it.selectedAction =
                                    MyControlsAction("INCOMING_CONTEXT_ACCEPT_END_CALL")

                                MyControlsGesture.DOUBLE_TAP -> it.selectedAction =
                                    MyControlsAction("INCOMING_CONTEXT_REJECT_CALL")

                                MyControlsGesture.TRIPLE_TAP -> it.selectedAction = MyControlsAction("INCOMING_CONTEXT_NONE")
                                else -> {
                                }
                            }

                            MyControlsHandler.Context.OngoingCalls -> when (it.gesture) {
                                MyControlsGesture.SINGLE_TAP -> it.selectedAction = MyControlsAction("ONGOING_CONTEXT_MUTE")
                                MyControlsGesture.DOUBLE_TAP -> it.selectedAction =
                                    MyControlsAction("ONGOING_CONTEXT_END_ONGOING_CALL")

                                MyControlsGesture.TRIPLE_TAP -> it.selectedAction = MyControlsAction("ONGOING_CONTEXT_NONE")
                                else -> {
                                }
                            }
                        }
                        // map returns the same mutated instances, so the caller's original right
                        // models change as well.
                        it
                    }.toMutableList()

            // Example: in ongoing calls, right taps single, double and triple map to mute, end
            // call and none, and a locked hold entry with ONGOING_CONTEXT_NONE is appended, giving
            // four right buttons.
            if (context == MyControlsHandler.Context.OngoingCalls) {
                right.add(
                    MyControlsButtonModel(
                        MyControlsButton.RIGHT,
                        MyControlsGesture.HOLD_BUTTON,
                        MyControlsAction("ONGOING_CONTEXT_NONE"),
                        lockType = MyControlsLockType.MICROSOFT_TEAMS_MS
                    )
                )
            }

            // The left list is only copied, so its models keep their lock and actions; only the
            // media context gains an extra hold entry locked as VOICE_ASSISTANT_HOLD_BUTTON.
            val left = configuration.left.toMutableList()
            if (context == MyControlsHandler.Context.Media) {
                left.add(
                    MyControlsButtonModel(
                        MyControlsButton.LEFT,
                        MyControlsGesture.HOLD_BUTTON,
                        MyControlsAction("MEDIA_CONTEXT_NONE"),
                        lockType = MyControlsLockType.VOICE_ASSISTANT_HOLD_BUTTON
                    )
                )
            }

            MyControlsConfigurationModel(
                right = right,
                left = left
            )
        } else {
            configuration
        }
    }
}
