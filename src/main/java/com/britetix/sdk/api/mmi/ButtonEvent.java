/*
 * Maps each button gesture to the numeric message ID the device reports, and finds a gesture from
 * that ID.
 */
package com.britetix.sdk.api.mmi;

/**
 * The Button events.
 * @see IBritetixDeviceButtonEventSubscriber
 *
 */
public enum ButtonEvent {
    APP_TAP(12),
    APP_PRESS(13),
    APP_DOUBLETAP(14),
    PROG_TAP(70),
    MFB_PRESS(1),
    MFB_TAP(0),
    MFB_DOUBLETAP(2),
    VOLUME_UP_TAP(3),
    VOLUME_UP_PRESS(4),
    VOLUME_UP_DOUBLETAP(5),
    VOLUME_DOWN_TAP(6),
    VOLUME_DOWN_PRESS(7),
    VOLUME_DOWN_DOUBLETAP(8),
    HOOK_OFF_TAP(71),
    HOOK_ON_TAP(72),
    MUTE_TAP(24),
    MUTE_PRESS(25),
    MUTE_DOUBLETAP(26),
    VCB_TAP(9),
    VCB_PRESS(10),
    VCB_DOUBLETAP(11),
    ANC_TAP(75),
    ANC_PRESS(76),
    ANC_DOUBLETAP(77);

    /**
     * No two constants share an ID, so fromMessageId finds at most one match.
     */
    final public int msgId;

    ButtonEvent(int msgId) {
        this.msgId = msgId;
    }

    /**
     * Scans all constants in order; an unlisted ID such as 15 returns null, which callers must
     * handle.
     */
    public static ButtonEvent fromMessageId(int value) {
        ButtonEvent[] existingEvents = ButtonEvent.values();
        for (ButtonEvent existingEvent : existingEvents) {
            if (existingEvent.msgId == value) {
                return existingEvent;
            }
        }
        return null;
    }
}
