/*
 * Backs a switch setting for a Moment's voiceControlForCalls. The title and data provider go to
 * the base class, while the overrides report whether the feature is supported and enabled and set
 * its enabled flag.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class VoiceControlForCallsViewModel(dataProvider: MomentFeatureDataProvider) : GenericSwitchSettingViewModel(
    titleResId = R.string.voice_control_call_setting,
    dataProvider = dataProvider
) {
    /**
     * One string serves as both descriptions, so the text shown stays the same whichever way the
     * switch is set.
     */
    override var onDescription: StringWrapper = SingleStringWrapper(R.string.voice_control_call_expl)
    override var offDescription: StringWrapper = SingleStringWrapper(R.string.voice_control_call_expl)

    override fun isFeatureSupported(moment: Moment?): Boolean = moment?.voiceControlForCalls?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean = moment?.voiceControlForCalls?.enabled ?: false

    /**
     * Returns the moment it was given, or null when that is null; voiceControlForCalls must exist
     * or the !! throws.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean) = moment?.apply {
        voiceControlForCalls!!.enabled = enabled
    }
}
