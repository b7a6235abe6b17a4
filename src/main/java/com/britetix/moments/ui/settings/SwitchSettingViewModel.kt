package com.britetix.moments.ui.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.i

interface SwitchSettingViewModel {
    val title: Int

    val description: i

    val tapDescriptionText: i

    val wearingDetectionDisabledDescriptionText: i

    fun infoButtonClicked()
    val showInfoButton: ObservableBoolean
    val featureSupported: ObservableBoolean
    val checked: ObservableBoolean
    val switchEnabled: ObservableBoolean
    val showDescription: ObservableBoolean

    /**
     * Gets the switch's new state; implementations decide whether to write it back into checked.
     */
    fun onCheckedChanged(checked: Boolean)
}
