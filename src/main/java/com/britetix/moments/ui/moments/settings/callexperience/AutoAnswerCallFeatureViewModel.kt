/*
 * Backs the auto-answer-call switch by reading and writing the autoAnswerCall entry of a Moment.
 * The inherited SettingAffectedByOHDViewModel logic receives the three description resources
 * below.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.settings.audioexperience.SettingAffectedByOHDViewModel
import com.britetix.moments.ui.moments.test.models.Moment

class AutoAnswerCallFeatureViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    listener: SettingAffectedByOHDViewModel.Listener,
    dataProvider: MomentFeatureDataProvider
) : SettingAffectedByOHDViewModel(globalSettingsRepo, listener, R.string.auto_answer_call_setting, dataProvider) {
    override val descriptionForOHDDevicesWhenOHDEnabled: Int
        get() = R.string.auto_answer_call_head_detection_expl
    override val descriptionForOHDDevicesWhenOHDDisabled: Int
        get() = R.string.expl_head_detection_off
    override val defaultDescription: Int
        get() = R.string.auto_answer_call_expl

    /**
     * Both checks return false when the moment or its autoAnswerCall entry is null, so the switch
     * reads as unsupported and off.
     */
    override fun isFeatureSupported(moment: Moment?): Boolean = moment?.autoAnswerCall?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean = moment?.autoAnswerCall?.enabled ?: false

    /**
     * Mutates the given moment in place and returns that same instance; a null moment yields null
     * and nothing is changed.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment? =
        moment?.apply { this.autoAnswerCall.enabled = enabled }
}
