/*
 * Defines what a switch settings row binds to: observable texts and flags for description,
 * support, enabled and checked state, plus callbacks for the info button and for the switch
 * changing.
 */
package com.britetix.moments.ui.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.ui.home.discoverpage.StringWrapper

interface SwitchSettingViewModel {
    val title: Int

    val description: ObservableField<out StringWrapper?>

    val tapDescriptionText: ObservableField<out StringWrapper?>

    val wearingDetectionDisabledDescriptionText: ObservableField<out StringWrapper?>

    fun infoButtonClicked()
    val showInfoButton: ObservableBoolean
    val featureSupported: ObservableBoolean
    val checked: ObservableBoolean
    val switchEnabled: ObservableBoolean
    val showDescription: ObservableBoolean

    /**
     * Receives the new checked value directly rather than a View, unlike the checkbox row's
     * onClick.
     */
    fun onCheckedChanged(checked: Boolean)
}
