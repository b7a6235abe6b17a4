/*
 * Maps each UI container, widget or settings menu, to its SettingChangeOrigin.
 */
package com.britetix.moments.ui.util

import com.britetix.moments.moments.prompts.SettingChangeOrigin

enum class Container(
    val settingChangeOrigin: SettingChangeOrigin
) {
    WIDGET(SettingChangeOrigin.WIDGET),
    SETTINGS(SettingChangeOrigin.SETTINGS_MENU)
}
