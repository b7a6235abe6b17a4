/*
 * Backs the auto-reject-call switch as a plain GenericSwitchSettingViewModel with no
 * head-detection dependency, reading and writing the autoRejectCall entry of a Moment.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class AutoRejectCallFeatureViewModel(
    dataProvider: MomentFeatureDataProvider
) : GenericSwitchSettingViewModel(R.string.auto_reject_call_setting, dataProvider) {

    /**
     * A null moment or a null autoRejectCall entry reads as unsupported and off.
     */
    override fun isFeatureSupported(moment: Moment?): Boolean = moment?.autoRejectCall?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean = moment?.autoRejectCall?.enabled ?: false

    /**
     * Changes the passed moment in place and returns it; null stays null.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment? =
        moment?.apply { this.autoRejectCall.enabled = enabled }

    /**
     * The on and off states share one explanation string.
     */
    override var onDescription: StringWrapper = SingleStringWrapper(R.string.auto_reject_call_expl)
    override var offDescription: StringWrapper = SingleStringWrapper(R.string.auto_reject_call_expl)
}
