/*
 * Identifies which surface triggered a setting change.
 */
package com.britetix.moments.moments.prompts

enum class SettingChangeOrigin { WIDGET, SETTINGS_MENU, HEADSET, IN_CALL_PANEL }
