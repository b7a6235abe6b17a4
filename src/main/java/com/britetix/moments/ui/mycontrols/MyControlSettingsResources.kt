/*
 * Holds four resolved strings: a title, a Teams section header, and two auto-swap texts.
 */
package com.britetix.moments.ui.mycontrols

data class MyControlSettingsResources(
    val myControlSettingsTitle: String,
    val myControlSettingsMsSection: String,
    val myControlsSettingsMsSwapTxt: String,
    val myControlsSettingsMsInfoTxt: String
)
