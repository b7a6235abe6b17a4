/*
 * Function object with the same three-argument shape as the category callback, whose invoke does
 * nothing.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

internal object OnUnsubscribeCategoriesAction : (List<SettingsOverviewComponent.SettingCategory>, String, Boolean) -> Unit {
    override fun invoke(p1: List<SettingsOverviewComponent.SettingCategory>, p2: String, p3: Boolean) {
        // No impl
    }
}
