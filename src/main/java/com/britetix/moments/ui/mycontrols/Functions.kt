/*
 * Maps My Controls models to Android string and drawable resource ids for display. Actions are
 * matched on their string id, while button models are matched on lock type, gesture and button
 * enums. getText and icon list the same action ids and throw for any other id, so a new action id
 * must be added to both tables. The sound-modes text is the only result that depends on a runtime
 * argument: the ambience settings currently offered.
 */
package com.britetix.moments.ui.mycontrols

import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.ui.mycontrols.model.MyControlsAction
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

/**
 * The returned label for MEDIA_CONTEXT_SOUND_MODES depends on currentSoundMode. Every other id
 * ignores currentSoundMode and maps to a fixed string, and the NONE ids of all three contexts
 * share one string.
 */
fun MyControlsAction.getText(currentSoundMode: List<AmbienceMode.Settings>?) =
    when (id) {
        "MEDIA_CONTEXT_VOICE_ASSISTANT" -> R.string.but_config_va
        "MEDIA_CONTEXT_PLAY_PAUSE" -> R.string.but_config_play_pause
        "MEDIA_CONTEXT_NEXT" -> R.string.but_config_next
        "MEDIA_CONTEXT_PREVIOUS" -> R.string.but_config_prev
        "MEDIA_CONTEXT_INVOKE_MS_TEAMS" -> R.string.mc_invoke_teams
        "MEDIA_CONTEXT_NONE" -> R.string.but_config_no_funk
        "INCOMING_CONTEXT_ACCEPT_END_CALL" -> R.string.mc_inc_call_accept
        "INCOMING_CONTEXT_REJECT_CALL" -> R.string.mc_inc_call_reject
        "INCOMING_CONTEXT_HOLD_CALL" -> R.string.mc_inc_call_accept_hold
        "INCOMING_CONTEXT_MUTE" -> R.string.mc_inc_call_mute
        "INCOMING_CONTEXT_SIDETONE" -> R.string.mc_ong_call_sidetone
        "INCOMING_CONTEXT_NONE" -> R.string.but_config_no_funk
        "ONGOING_CONTEXT_END_ONGOING_CALL" -> R.string.mc_ong_call_end_call
        "ONGOING_CONTEXT_HOLD_ONGOING_CALL" -> R.string.mc_ong_hold_call_resume_call
        "ONGOING_CONTEXT_MUTE" -> R.string.mc_ong_call_mute
        "ONGOING_CONTEXT_SIDETONE" -> R.string.mc_ong_call_sidetone
        "ONGOING_CONTEXT_NONE" -> R.string.but_config_no_funk
        "MEDIA_CONTEXT_SOUND_MODES" -> {
            when {
                // The branch order matters because the full set also satisfies the later two-mode
                // tests. For example, [ANC, HEARTHROUGH, OFF] stops here, while [HEARTHROUGH, OFF]
                // falls through to the next branch.
                currentSoundMode != null && currentSoundMode.contains(AmbienceMode.Settings.ANC) &&
                    currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                    currentSoundMode.contains(AmbienceMode.Settings.OFF) -> {
                    R.string.sm_ht_anc_off_txt
                }

                // This branch is reached only when at least one of the three modes is missing. It
                // matches whenever both hear-through and off are present, whether or not ANC is
                // present.
                currentSoundMode != null && currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                    currentSoundMode.contains(AmbienceMode.Settings.OFF) -> {
                    R.string.sm_ht_off_txt
                }

                // This branch matches ANC with hear-through when OFF is absent, for example [ANC,
                // HEARTHROUGH].
                currentSoundMode != null && currentSoundMode.contains(AmbienceMode.Settings.ANC) &&
                    currentSoundMode.contains(AmbienceMode.Settings.HEARTHROUGH) -> {
                    R.string.sm_ht_anc_txt
                }

                else -> {
                    // A null list, an empty list or any other combination, such as [ANC, OFF],
                    // falls back to the same text as the ANC plus hear-through case.
                    R.string.sm_ht_anc_txt
                }
            }
        }

        else -> throw Exception("Unknown MyControls Action id ($id)")
    }

/**
 * The icon for each action id, including MEDIA_CONTEXT_SOUND_MODES, does not depend on the current
 * sound modes. Mute and sidetone reuse the incoming-call drawables in the ongoing context.
 */
val MyControlsAction.icon: Int
    get() = when (id) {
        "MEDIA_CONTEXT_VOICE_ASSISTANT" -> R.drawable.mc_but_config_va_icon
        "MEDIA_CONTEXT_PLAY_PAUSE" -> R.drawable.mc_but_config_play_pause
        "MEDIA_CONTEXT_NEXT" -> R.drawable.mc_but_config_next_icon
        "MEDIA_CONTEXT_PREVIOUS" -> R.drawable.mc_but_config_prev_icon
        "MEDIA_CONTEXT_INVOKE_MS_TEAMS" -> R.drawable.ic_bring_to_front_circle_icon
        "MEDIA_CONTEXT_NONE" -> R.drawable.mc_but_config_no_funk_icon
        "INCOMING_CONTEXT_ACCEPT_END_CALL" -> R.drawable.ic_mc_inc_call_accept_icon
        "INCOMING_CONTEXT_REJECT_CALL" -> R.drawable.mc_inc_call_reject_icon
        "INCOMING_CONTEXT_HOLD_CALL" -> R.drawable.mc_inc_call_accept_hold_icon
        "INCOMING_CONTEXT_MUTE" -> R.drawable.mc_inc_call_mute_icon
        "INCOMING_CONTEXT_SIDETONE" -> R.drawable.mc_inc_call_sidetone_icon
        "INCOMING_CONTEXT_NONE" -> R.drawable.mc_but_config_no_funk_icon
        "ONGOING_CONTEXT_END_ONGOING_CALL" -> R.drawable.mc_ong_end_call_resume_call_icon
        "ONGOING_CONTEXT_HOLD_ONGOING_CALL" -> R.drawable.mc_ong_hold_call_resume_call_icon
        "ONGOING_CONTEXT_MUTE" -> R.drawable.mc_inc_call_mute_icon
        "ONGOING_CONTEXT_SIDETONE" -> R.drawable.mc_inc_call_sidetone_icon
        "ONGOING_CONTEXT_NONE" -> R.drawable.mc_but_config_no_funk_icon
        "MEDIA_CONTEXT_SOUND_MODES" -> R.drawable.ic_personal_anc_icon
        else -> throw Exception("Unknown MyControls Action id ($id)")
    }

/**
 * Only the MICROSOFT_TEAMS_MS lock type gets the Teams text. Every other lock type, including any
 * added later, falls to the else branch.
 */
val MyControlsButtonModel.description: Int
    get() = when (lockType) {
        MyControlsLockType.MICROSOFT_TEAMS_MS -> R.string.mc_teams_raise_hand
        else -> R.string.mc_google_assistant
    }

/**
 * The when has no else branch, so it must cover every MyControlsGesture value to compile. Adding a
 * gesture forces a new branch here and in buttonAndGestureDescription.
 */
val MyControlsButtonModel.title: Int
    get() = when (gesture) {
        MyControlsGesture.SINGLE_TAP -> R.string.but_config_single_press
        MyControlsGesture.DOUBLE_TAP -> R.string.but_config_double_press
        MyControlsGesture.TRIPLE_TAP -> R.string.but_config_triple_press
        MyControlsGesture.HOLD_BUTTON -> R.string.mc_press_hold
    }

/**
 * The two nested whens together give one header per combination of button and gesture, eight in
 * all. For example, RIGHT with TRIPLE_TAP yields the right triple-press header.
 */
val MyControlsButtonModel.buttonAndGestureDescription: Int
    get() = when (button) {
        MyControlsButton.LEFT -> when (gesture) {
            MyControlsGesture.SINGLE_TAP -> R.string.but_config_pop_hdr_l_single
            MyControlsGesture.DOUBLE_TAP -> R.string.but_config_pop_hdr_l_double
            MyControlsGesture.TRIPLE_TAP -> R.string.but_config_pop_hdr_l_triple
            MyControlsGesture.HOLD_BUTTON -> R.string.but_config_pop_hdr_l_press_hold
        }
        MyControlsButton.RIGHT -> when (gesture) {
            MyControlsGesture.SINGLE_TAP -> R.string.but_config_pop_hdr_r_single
            MyControlsGesture.DOUBLE_TAP -> R.string.but_config_pop_hdr_r_double
            MyControlsGesture.TRIPLE_TAP -> R.string.but_config_pop_hdr_r_triple
            MyControlsGesture.HOLD_BUTTON -> R.string.but_config_pop_hdr_r_press_hold
        }
    }

/**
 * This uses the same lock-type split as description, so the icon and the text stay paired for each
 * lock type.
 */
val MyControlsButtonModel.icon: Int
    get() = when (lockType) {
        MyControlsLockType.MICROSOFT_TEAMS_MS -> R.drawable.ic_mc_raise_hand_icon
        else -> R.drawable.mc_but_config_va_icon
    }

/**
 * The Teams lock type shows a Teams icon, and every other lock type shows a generic lock icon.
 */
val MyControlsButtonModel.lockIcon: Int
    get() = when (lockType) {
        MyControlsLockType.MICROSOFT_TEAMS_MS -> R.drawable.ic_ms_teams_basic_icon
        else -> R.drawable.ic_lock_icon
    }
