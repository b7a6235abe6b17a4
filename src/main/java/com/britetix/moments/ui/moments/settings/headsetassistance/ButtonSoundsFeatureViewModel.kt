/*
 * Binds the headset button sounds switch to the moment's buttonSounds feature through the generic
 * switch setting base class. A null moment or a null buttonSounds reads as both unsupported and
 * disabled.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class ButtonSoundsFeatureViewModel(dataProvider: MomentFeatureDataProvider) :
    GenericSwitchSettingViewModel(R.string.headset_button_sound_seting, dataProvider) {

    override fun isFeatureSupported(moment: Moment?): Boolean {
        return moment?.buttonSounds?.supported ?: false
    }

    override fun isFeatureEnabled(moment: Moment?): Boolean {
        return moment?.buttonSounds?.enabled ?: false
    }

    /**
     * The moment is changed in place and the same instance is returned. A null moment stays null.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean): Moment? {
        moment?.buttonSounds?.enabled = enabled
        return moment
    }

    /**
     * Both descriptions use the same string, so the text stays the same when the switch is
     * toggled.
     */
    override var onDescription: StringWrapper = SingleStringWrapper(R.string.headset_button_sound_expl)
    override var offDescription: StringWrapper = SingleStringWrapper(R.string.headset_button_sound_expl)
}
