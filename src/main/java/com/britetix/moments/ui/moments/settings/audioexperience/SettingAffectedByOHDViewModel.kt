/*
 * Base for switch settings whose explanatory text depends on the headset's on-head detection (OHD)
 * state. On start and after every toggle, it asks the global settings repo for that state and
 * picks one of three descriptions a subclass supplies. The info button is shown only when
 * detection is available but switched off. Clicking it asks the listener to show the global
 * settings dialog.
 */
package com.britetix.moments.ui.moments.settings.audioexperience

import android.widget.CompoundButton
import androidx.annotation.StringRes
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

abstract class SettingAffectedByOHDViewModel(
    private val globalSettingsRepo: GlobalSettingsRepo,
    val listener: Listener,
    @StringRes title: Int,
    dataProvider: MomentFeatureDataProvider
) : GenericSwitchSettingViewModel(title, dataProvider) {

    interface Listener {
        fun showGlobalSettingsDialog()
    }

    override var onDescription: StringWrapper = SingleStringWrapper(defaultDescription)

    override var offDescription: StringWrapper = onDescription

    abstract val defaultDescription: Int

    abstract val descriptionForOHDDevicesWhenOHDDisabled: Int
    abstract val descriptionForOHDDevicesWhenOHDEnabled: Int

    /**
     * These defaults read the autoPauseMusic feature, treating null as unsupported and disabled;
     * subclasses may override them.
     */
    override fun isFeatureSupported(moment: Moment?): Boolean =
        moment?.autoPauseMusic?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean =
        moment?.autoPauseMusic?.enabled ?: false

    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment? {
        moment?.autoPauseMusic?.enabled = enabled
        return moment
    }

    /**
     * Example: Available with enabled = false shows the info button and the OHD-disabled text.
     * Available with enabled = true hides it and shows the OHD-enabled text. Unavailable hides it
     * and shows the default text.
     */
    private fun setInfoButtonAndDescription() {
        when (val onHeadDetectionState = globalSettingsRepo.getOnHeadDetectionState()) {
            is GlobalSettingsRepo.OnHeadDetectionState.Available -> {
                showInfoButton.set(!onHeadDetectionState.enabled)
                setDescription(
                    if (onHeadDetectionState.enabled) {
                        SingleStringWrapper(descriptionForOHDDevicesWhenOHDEnabled)
                    } else {
                        SingleStringWrapper(descriptionForOHDDevicesWhenOHDDisabled)
                    }
                )
            }
            is GlobalSettingsRepo.OnHeadDetectionState.Unavailable -> {
                showInfoButton.set(false)
                setDescription(SingleStringWrapper(defaultDescription))
            }
        }
    }

    /**
     * Both the on and off descriptions get the same text, so flipping the switch alone does not
     * change it; the observable description is then updated to match.
     */
    private fun setDescription(descriptionText: SingleStringWrapper) {
        val stringWrapper: StringWrapper = descriptionText
        onDescription = stringWrapper
        offDescription = stringWrapper
        description.set(descriptionText)
    }

    override fun onStart() {
        super.onStart()
        setInfoButtonAndDescription()
    }

    /**
     * Refreshed after the base handles the toggle, so the OHD-based text and info button are
     * applied last.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        super.onCheckedChanged(buttonView, isChecked)
        setInfoButtonAndDescription()
    }

    override fun infoButtonClicked() {
        listener.showGlobalSettingsDialog()
    }
}
