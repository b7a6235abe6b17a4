/*
 * Backs the auto-mute-microphone switch by reading and writing the autoMuteCall entry of a Moment
 * through the shared SettingAffectedByOHDViewModel flow. The same class serves both the settings
 * menu and the in-call panel, and the Configuration passed at construction decides whether the
 * description text is shown.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.settings.audioexperience.SettingAffectedByOHDViewModel
import com.britetix.moments.ui.moments.test.models.Moment

class AutoMuteCallFeatureViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    listener: SettingAffectedByOHDViewModel.Listener,
    dataProvider: MomentFeatureDataProvider,
    configuration: Configuration
) : SettingAffectedByOHDViewModel(globalSettingsRepo, listener, R.string.auto_mute_microphone_setting, dataProvider) {

    /**
     * Pairs each place the switch can appear with the SettingChangeOrigin it stands for.
     */
    enum class Configuration(val origin: SettingChangeOrigin) {
        SETTINGS(SettingChangeOrigin.SETTINGS_MENU),
        PANEL(SettingChangeOrigin.IN_CALL_PANEL)
    }

    init {
        // Only SETTINGS shows the description; PANEL hides it.
        showDescription.set(configuration == Configuration.SETTINGS)
    }

    /**
     * Same text as defaultDescription, so only the head-detection-off case gets a different
     * message.
     */
    override val descriptionForOHDDevicesWhenOHDEnabled: Int
        get() = R.string.auto_mute_microphone_expl
    override val descriptionForOHDDevicesWhenOHDDisabled: Int
        get() = R.string.expl_head_detection_off
    override val defaultDescription: Int
        get() = R.string.auto_mute_microphone_expl

    override fun isFeatureSupported(moment: Moment?): Boolean = moment?.autoMuteCall?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean = moment?.autoMuteCall?.enabled ?: false

    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment? =
        moment?.apply { this.autoMuteCall.enabled = enabled }
}
