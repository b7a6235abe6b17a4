package com.britetix.sdk.api.mycontrols;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.impl.MyControlsConfiguration;

/** An interface allowing for configuring and controlling MyControls settings.
 */
public interface IMyControls {

    /**
     * Actions a button gesture can be bound to. NONE and LOCKED belong to the same set as the
     * playback and call actions.
     */
    enum ButtonAction {
        NONE,
        PLAY_PAUSE,
        NEXT_TRACK,
        PREV_TRACK,
        VOICE_ASSISTANT,
        SOUND_MODES,
        REJECT,
        ACCEPT_END,
        ACCEPT_HOLD,
        END_RESUME,
        HOLD_RESUME,
        MUTE,
        SIDETONE,
        LOCKED
    }

    /**
     * Only a left and a right button exist here.
     */
    enum MyControlsButton {
        LEFT,
        RIGHT
    }

    /**
     * Tap counts run from one to three only.
     */
    enum ButtonGesture {
        TAP,
        DOUBLE_TAP,
        TRIPLE_TAP
    }

    /**
     * Each default, check and reset call below applies to exactly one of these contexts.
     */
    enum MyControlsContext {
        MUSIC,
        CALL_INCOMING,
        CALL_ONGOING
    }

    /**
     * Gets the default MyControls configuration of the specified context
     *
     * @param context
     *            the context, such as MUSIC
     *            @param defConfig
     *        Callback -> MyControlsConfiguration[]
     */
    void getMyControlsDefaultConfiguration(MyControlsContext context,
            Callback<MyControlsConfiguration[]> defConfig);

    /**
     * Check if the currently active MyControls config in specified context is the same as default config
     * @param context the context for which the MyControls configuration is checked against default
     *                @param callback -> {@link Boolean} <code>true</code> if the active MyControls
     *                configuration is the same as default
     */
    void isMyControlsInDefault(MyControlsContext context, Callback<Boolean> callback);

    /**
     * Resets MyControls configuration to default in specified context
     * @param context the context in which the MyControls configuration is reset to default
     */
    void resetMyControls(MyControlsContext context, Callback<Void> callback);
}
