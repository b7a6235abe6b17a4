/*
 * Describes a changed MyControls button assignment as a named analytics event with string
 * parameters. The constructor keeps the raw library values. eventParams converts them on each read
 * through MyControlsContext and the three nested enums, whose from functions turn library values
 * into the string keys that are reported.
 */
package com.britetix.moments.analytics.insights.mycontrols

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture

class MyControlsButtonChangedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val context: MyControlsHandler.Context,
    private val button: Button,
    private val gesture: Gesture,
    private val action: Action,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val CONTEXT_KEY = "context"
        private const val BUTTON_KEY = "button"
        private const val GESTURE_KEY = "gesture"
        private const val ACTION_KEY = "action"
    }

    override var name = "myControlsButtonConfigChanged"
    /**
     * Built anew on every access from the constructor values, with the companion constants as
     * keys.
     */
    override val eventParams
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            CONTEXT_KEY to MyControlsContext.from(context),
            BUTTON_KEY to ButtonInsight.from(button),
            GESTURE_KEY to GestureInsight.from(gesture),
            ACTION_KEY to ActionInsight.from(action)
        )

    /**
     * Maps the library Button to its reported key. The when covers each Button value, so adding a
     * value to Button stops compilation until it is mapped here.
     */
    enum class ButtonInsight(val key: String) {
        LEFT("left"),
        RIGHT("right");

        companion object {
            fun from(button: Button) =
                when (button) {
                    Button.LEFT -> LEFT.key
                    Button.RIGHT -> RIGHT.key
                }
        }
    }

    /**
     * Uses the same scheme for gestures; for example, Gesture.DOUBLE_TAP is reported as doubleTap.
     */
    enum class GestureInsight(val key: String) {
        SINGLE_TAP("singleTap"),
        DOUBLE_TAP("doubleTap"),
        TRIPLE_TAP("tripleTap");

        companion object {
            fun from(gesture: Gesture) =
                when (gesture) {
                    Gesture.SINGLE_TAP -> SINGLE_TAP.key
                    Gesture.DOUBLE_TAP -> DOUBLE_TAP.key
                    Gesture.TRIPLE_TAP -> TRIPLE_TAP.key
                }
        }
    }

    /**
     * Keyed by Action.id rather than by type, so several ids share one key. Both mute ids give
     * toggleMicrophoneMute, and the three context NONE ids all give none.
     */
    enum class ActionInsight(val key: String) {
        NONE("none"),
        PLAY_PAUSE("playPause"),
        NEXT_TRACK("nextTrack"),
        PREVIOUS_TRACK("previousTrack"),
        VOICE_ASSISTANT("voiceAssistant"),
        HOLD_CALL("acceptIncomingCallHoldOngoingCall"),
        ACCEPT_END_CALL("acceptIncomingCallEndOngoingCall"),
        REJECT_CALL("rejectIncomingCall"),
        SIDETONNE("toggleSidetone"),
        MUTE("toggleMicrophoneMute"),
        END_ONGOING_CALL("endOngoingCallResumeHeldCall"),
        HOLD_ONGOING_CALL("holdOngoingCallResumeHeldCall"),
        SOUND_MODES("soundModes");

        companion object {
            fun from(action: Action) =
                when (action.id) {
                    "INCOMING_CONTEXT_ACCEPT_END_CALL" -> ACCEPT_END_CALL.key
                    "INCOMING_CONTEXT_HOLD_CALL" -> HOLD_CALL.key
                    "INCOMING_CONTEXT_MUTE" -> MUTE.key
                    "INCOMING_CONTEXT_NONE" -> NONE.key
                    "INCOMING_CONTEXT_REJECT_CALL" -> REJECT_CALL.key
                    "INCOMING_CONTEXT_SIDETONE" -> SIDETONNE.key
                    "MEDIA_CONTEXT_NEXT" -> NEXT_TRACK.key
                    "MEDIA_CONTEXT_PLAY_PAUSE" -> PLAY_PAUSE.key
                    "MEDIA_CONTEXT_PREVIOUS" -> PREVIOUS_TRACK.key
                    "MEDIA_CONTEXT_NONE" -> NONE.key
                    "MEDIA_CONTEXT_VOICE_ASSISTANT" -> VOICE_ASSISTANT.key
                    "ONGOING_CONTEXT_END_ONGOING_CALL" -> END_ONGOING_CALL.key
                    "ONGOING_CONTEXT_HOLD_ONGOING_CALL" -> HOLD_ONGOING_CALL.key
                    "ONGOING_CONTEXT_MUTE" -> MUTE.key
                    "ONGOING_CONTEXT_NONE" -> NONE.key
                    "ONGOING_CONTEXT_SIDETONE" -> SIDETONNE.key
                    "MEDIA_CONTEXT_SOUND_MODES" -> SOUND_MODES.key
                    else -> ""
                }
        }
    }
}
