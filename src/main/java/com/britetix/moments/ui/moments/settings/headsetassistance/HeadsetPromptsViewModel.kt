/*
 * Drives the headset prompts switch for the selected moment, reading its support and state from
 * the moment's headsetPrompts field. Switching prompts off while caller ID is on does not change
 * the moment at once. Instead it asks the listener for a dialog. The dialog's OK action turns both
 * features off and saves through the data provider, and its reverse action puts the switch back
 * on.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class HeadsetPromptsViewModel(
    dataProvider: MomentFeatureDataProvider,
    private val listener: Listener
) : GenericSwitchSettingViewModel(R.string.headset_prompts_title, dataProvider) {
    interface Listener {
        fun showDialog(
            title: Int,
            message: Int,
            okAction: () -> Unit,
            reverseAction: () -> Unit
        )
    }

    override var onDescription: StringWrapper = SingleStringWrapper(R.string.headset_prompts_on_expl)
    override var offDescription: StringWrapper =
        SingleStringWrapper(R.string.headset_prompts_off_expl)

    override fun isFeatureSupported(moment: Moment?) = moment?.headsetPrompts?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?) = moment?.headsetPrompts?.enabled ?: false

    /**
     * Returns the moment, or null when there is none. In the dialog branch the moment comes back
     * unchanged.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean) = moment?.also {
        // Example: enabled false with incomingCallId.enabled true opens the dialog. Enabled true,
        // or caller ID false or null, writes the value directly.
        if (enabled || moment.incomingCallId.enabled != true) {
            moment.headsetPrompts.enabled = enabled
        } else {
            // Turning prompts off also turns off caller ID, so ask first
            listener.showDialog(
                R.string.dialog_turn_off_caller_id_title,
                R.string.dialog_turn_off_caller_id_text,
                {
                    // The OK action edits the captured moment in place and saves it with
                    // SETTINGS_MENU as the origin.
                    dataProvider.updateMoment(
                        it.apply { headsetPrompts.enabled = false;incomingCallId.enabled = false },
                        SettingChangeOrigin.SETTINGS_MENU
                    )
                },
                { checked.set(true) }
            )
        }
    }
}
