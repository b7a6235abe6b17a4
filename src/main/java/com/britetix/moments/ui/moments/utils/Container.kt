package com.britetix.moments.ui.moments.utils

import com.britetix.moments.ui.moments.SettingChangeOrigin

/**
 * Containers moments can be executed from, each mapped to its setting change origin.
 */
enum class Container(val settingChangeOrigin: SettingChangeOrigin) {
    /**
     * The widget and settings menu each report their own change origin.
     */
    WIDGET(SettingChangeOrigin.WIDGET),
    SETTINGS(SettingChangeOrigin.SETTINGS_MENU),
}
