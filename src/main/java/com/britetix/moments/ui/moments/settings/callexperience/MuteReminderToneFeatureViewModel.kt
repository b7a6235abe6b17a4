/*
 * Backs a switch setting for a Moment's muteReminderTone. The base class gets the title and data
 * provider, and these overrides read the supported and enabled flags and write enabled back.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class MuteReminderToneFeatureViewModel(dataProvider: MomentFeatureDataProvider) : GenericSwitchSettingViewModel(
    titleResId = R.string.mute_reminder_tone_setting,
    dataProvider = dataProvider
) {
    /**
     * Both descriptions share one string, so the explanation is the same in either switch state.
     */
    override var onDescription: StringWrapper = SingleStringWrapper(R.string.mute_reminder_tone_expl)
    override var offDescription: StringWrapper = SingleStringWrapper(R.string.mute_reminder_tone_expl)

    override fun isFeatureSupported(moment: Moment?): Boolean = moment?.muteReminderTone?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean = moment?.muteReminderTone?.enabled ?: false

    /**
     * Returns the same moment, or null when moment is null; muteReminderTone must be present or
     * the !! throws.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean) = moment?.apply {
        muteReminderTone!!.enabled = enabled
    }
}
