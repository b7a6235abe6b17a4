/*
 * Turns an SDK button action into the Action identifier used by one context. Each context has its
 * own set of allowed actions, and toAction picks the table from the context. An action that a
 * context does not list becomes that context's NONE action, so the result is never null.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.sdk.api.mycontrols.IMyControls

internal object ActionMapper {
    /**
     * REJECT is listed only for incoming calls, and END_RESUME here maps to the accept-or-end
     * identifier.
     */
    private fun toIncomingAction(action: IMyControls.ButtonAction): Action {
        return when (action) {
            IMyControls.ButtonAction.NONE -> {
                Action("INCOMING_CONTEXT_NONE")
            }
            IMyControls.ButtonAction.MUTE -> {
                Action("INCOMING_CONTEXT_MUTE")
            }
            IMyControls.ButtonAction.SIDETONE -> {
                Action("INCOMING_CONTEXT_SIDETONE")
            }
            IMyControls.ButtonAction.END_RESUME -> {
                Action("INCOMING_CONTEXT_ACCEPT_END_CALL")
            }
            IMyControls.ButtonAction.REJECT -> {
                Action("INCOMING_CONTEXT_REJECT_CALL")
            }
            IMyControls.ButtonAction.HOLD_RESUME -> {
                Action("INCOMING_CONTEXT_HOLD_CALL")
            }
            else -> {
                Action("INCOMING_CONTEXT_NONE")
            }
        }
    }

    /**
     * Call actions such as MUTE or REJECT are not listed here, so they become MEDIA_CONTEXT_NONE.
     */
    private fun toMediaAction(action: IMyControls.ButtonAction): Action {
        return when (action) {
            IMyControls.ButtonAction.NONE -> {
                Action("MEDIA_CONTEXT_NONE")
            }
            IMyControls.ButtonAction.PLAY_PAUSE -> {
                Action("MEDIA_CONTEXT_PLAY_PAUSE")
            }
            IMyControls.ButtonAction.NEXT_TRACK -> {
                Action("MEDIA_CONTEXT_NEXT")
            }
            IMyControls.ButtonAction.PREV_TRACK -> {
                Action("MEDIA_CONTEXT_PREVIOUS")
            }
            IMyControls.ButtonAction.VOICE_ASSISTANT -> {
                Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
            }
            IMyControls.ButtonAction.SOUND_MODES -> {
                Action("MEDIA_CONTEXT_SOUND_MODES")
            }
            IMyControls.ButtonAction.LOCKED -> {
                Action("MEDIA_CONTEXT_INVOKE_MS_TEAMS")
            }
            else -> {
                Action("MEDIA_CONTEXT_NONE")
            }
        }
    }

    /**
     * REJECT and the media actions are not listed here; for example, PLAY_PAUSE becomes
     * ONGOING_CONTEXT_NONE.
     */
    private fun toOngoingAction(action: IMyControls.ButtonAction): Action {
        return when (action) {
            IMyControls.ButtonAction.NONE -> {
                Action("ONGOING_CONTEXT_NONE")
            }
            IMyControls.ButtonAction.MUTE -> {
                Action("ONGOING_CONTEXT_MUTE")
            }
            IMyControls.ButtonAction.SIDETONE -> {
                Action("ONGOING_CONTEXT_SIDETONE")
            }
            IMyControls.ButtonAction.END_RESUME -> {
                Action("ONGOING_CONTEXT_END_ONGOING_CALL")
            }
            IMyControls.ButtonAction.HOLD_RESUME -> {
                Action("ONGOING_CONTEXT_HOLD_ONGOING_CALL")
            }
            else -> {
                Action("ONGOING_CONTEXT_NONE")
            }
        }
    }

    /**
     * The same SDK action can give different identifiers: MUTE becomes INCOMING_CONTEXT_MUTE,
     * MEDIA_CONTEXT_NONE or ONGOING_CONTEXT_MUTE, depending on the context.
     */
    fun toAction(context: MyControlsHandler.Context, action: IMyControls.ButtonAction): Action {
        return when (context) {
            MyControlsHandler.Context.Media -> toMediaAction(action)
            MyControlsHandler.Context.IncomingCalls -> toIncomingAction(action)
            MyControlsHandler.Context.OngoingCalls -> toOngoingAction(action)
        }
    }
}
