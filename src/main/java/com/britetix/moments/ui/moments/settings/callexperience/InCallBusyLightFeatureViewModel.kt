/*
 * Adapts the generic switch setting to the in-call busy light of a moment. It supplies the title
 * string and the on and off descriptions, and it reads and writes moment.inCallBusyLight. The
 * configuration chooses the reported change origin and whether the description is shown.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class InCallBusyLightFeatureViewModel(
    dataProvider: MomentFeatureDataProvider,
    configuration: Configuration,
) : GenericSwitchSettingViewModel(
        R.string.incall_busylight_setting,
        dataProvider,
        configuration.origin,
    ) {
    /**
     * The description is shown only for SETTNGS and is hidden for PANEL.
     */
    init {
        showDescription.set(configuration == Configuration.SETTNGS)
    }

    override var onDescription: StringWrapper = SingleStringWrapper(R.string.incall_busylight_expl_on)
    override var offDescription: StringWrapper =
        SingleStringWrapper(R.string.incall_busylight_expl_off)

    /**
     * A null moment counts as unsupported, and also as disabled in isFeatureEnabled below.
     */
    override fun isFeatureSupported(moment: Moment?): Boolean =
        moment?.inCallBusyLight?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?): Boolean =
        moment?.inCallBusyLight?.enabled ?: false

    /**
     * Changes the moment in place and returns the same object, or returns null when there is no
     * moment.
     */
    override fun updateFeatureInMoment(
        moment: Moment?,
        newValue: Boolean,
    ) = moment?.also { it.inCallBusyLight.enabled = newValue }

    enum class Configuration(
        val origin: SettingChangeOrigin,
    ) {
        SETTNGS(SettingChangeOrigin.SETTINGS_MENU),
        PANEL(SettingChangeOrigin.IN_CALL_PANEL),
    }
}
