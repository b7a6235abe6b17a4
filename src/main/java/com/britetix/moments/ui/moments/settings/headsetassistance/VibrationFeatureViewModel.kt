/*
 * Drives the plain vibration switch through GenericSwitchSettingViewModel, supplying the title and
 * the on and off description texts. The overrides read and write the vibration part of a moment.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class VibrationFeatureViewModel(dataProvider: MomentFeatureDataProvider) : GenericSwitchSettingViewModel(
    titleResource = R.string.vibration_title,
    dataProvider = dataProvider
) {

    override var onDescription: StringWrapper = SingleStringWrapper(textRes = R.string.vibra_on_explanation)
    override var offDescription: StringWrapper = SingleStringWrapper(textRes = R.string.vibra_off_explanation)

    override fun isFeatureSupported(moment: Moment?): Boolean {
        // A null moment or a null vibration counts as unsupported.
        return moment?.vibration?.supported ?: false
    }

    override fun isFeatureEnabled(moment: Moment?): Boolean {
        return moment?.vibration?.enabled ?: false
    }

    /**
     * Changes the given moment in place and returns that same object. A null moment gives null and
     * nothing is written.
     */
    override fun updateFeatureInMoment(moment: Moment?, checked: Boolean): Moment? {
        return moment?.apply {
            vibration.enabled = checked
        }
    }
}
