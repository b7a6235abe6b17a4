/*
 * Lock reasons that business rules attach to button entries, including two Google Bisto ones.
 */
package com.britetix.moments.ui.mycontrols.model

enum class MyControlsLockType {
    GOOGLE_BISTO_HOLD_BUTTON,
    VOICE_ASSISTANT_HOLD_BUTTON,
    GOOGLE_BISTO_SINGLE_TAP,
    MICROSOFT_TEAMS_MS,
    MICROSOFT_TEAMS_UC,
    SPOTIFY_TAP,
    NONE
}
