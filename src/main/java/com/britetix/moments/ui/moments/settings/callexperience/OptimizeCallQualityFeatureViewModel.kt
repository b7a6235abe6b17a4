/*
 * Backs a switch setting for a Moment's optimizeCallQuality. The base class receives the title and
 * data provider, and the overrides expose the supported and enabled flags and set enabled on
 * request.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class OptimizeCallQualityFeatureViewModel(dataProvider: MomentFeatureDataProvider) : GenericSwitchSettingViewModel(
    titleResId = R.string.call_quality_setting,
    dataProvider = dataProvider
) {
    /**
     * On and off descriptions point at the same resource, so toggling does not change the
     * explanation text.
     */
    override var onDescription: StringWrapper = SingleStringWrapper(R.string.call_quality_explanation)
    override var offDescription: StringWrapper = SingleStringWrapper(R.string.call_quality_explanation)

    /**
     * A null moment or an absent optimizeCallQuality counts as unsupported instead of throwing.
     */
    override fun isFeatureSupported(moment: Moment?) = moment?.optimizeCallQuality?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?) = moment?.optimizeCallQuality?.enabled ?: false

    /**
     * Yields the moment itself, or null for a null moment; optimizeCallQuality must be non-null or
     * the !! throws.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean) = moment?.apply {
        optimizeCallQuality!!.enabled = enabled
    }
}
