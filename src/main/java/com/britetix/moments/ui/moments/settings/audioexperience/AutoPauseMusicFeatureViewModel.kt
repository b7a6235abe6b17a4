/*
 * Supplies the auto-pause-and-resume audio switch. It plugs a title and three description strings
 * into the on-head-detection base class, and reads and writes the autoPauseMusic part of a Moment.
 */
package com.britetix.moments.ui.moments.settings.audioexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class AutoPauseMusicFeatureViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    listener: SettingAffectedByOHDViewModel.Listener,
    dataProvider: MomentFeatureDataProvider,
) : SettingAffectedByOHDViewModel(
    globalSettingsRepo,
    listener,
    R.string.auto_pause_resume_audio_setting,
    dataProvider
) {
    /**
     * A null moment, or a moment without autoPauseMusic, counts as unsupported here and as
     * disabled below.
     */
    override fun isFeatureSupported(moment: Moment?) =
        moment?.autoPauseMusic?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean =
        moment?.autoPauseMusic?.enabled ?: false

    /**
     * Changes the given moment in place and returns that same object. With null input nothing is
     * written and null comes back.
     */
    override fun updateFeatureInMoment(modifiedMoment: Moment?, enabled: Boolean): Moment? {
        modifiedMoment?.autoPauseMusic?.enabled = enabled
        return modifiedMoment
    }

    override val defaultDescription = R.string.autopause_on_expl
    override val descriptionForOHDDevicesWhenOHDEnabled = R.string.auto_pause_resume_audio_expl
    override val descriptionForOHDDevicesWhenOHDDisabled = R.string.expl_head_detection_off
}
