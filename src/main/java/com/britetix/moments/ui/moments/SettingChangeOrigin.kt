/*
 * Lists where a moment setting change came from, for analytics events.
 */
package com.britetix.moments.ui.moments

enum class SettingChangeOrigin {
    WIDGET,
    SETTINGS_MENU,
    HEADSET,
    IN_CALL_PANEL
}
