/*
 * Defines what a checkbox settings row binds to. The layout reads its observable texts and flags
 * for state, support and explanation, and calls back on an info-button tap or a click on the view.
 */
package com.britetix.moments.ui.settings

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.ui.home.discoverpage.StringWrapper

interface CheckboxSettingViewModel {
    val description: Int

    val wearingDetectionDisabledDescriptionText: ObservableField<out StringWrapper>

    fun infoButtonClicked()
    val explanationText: ObservableField<out StringWrapper>
    val showInfoButton: ObservableBoolean
    val featureSupported: ObservableBoolean
    val checked: ObservableBoolean
    val showExplanationText: ObservableBoolean
    fun onClick(view: View)
}
