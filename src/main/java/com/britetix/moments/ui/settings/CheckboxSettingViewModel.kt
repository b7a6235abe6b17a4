package com.britetix.moments.ui.settings

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.i

/**
 * Contract for a checkbox setting row; the ObservableBoolean fields update bound views whenever
 * they are set.
 */
interface CheckboxSettingViewModel {
    val description: Int

    val wearingDetectionDisabledDescriptionText: i

    fun infoButtonClicked()
    val explanationText: i
    val showInfoButton: ObservableBoolean
    val featureSupported: ObservableBoolean
    val checked: ObservableBoolean
    val showExplanationText: ObservableBoolean
    fun onClick(view: View)
}
