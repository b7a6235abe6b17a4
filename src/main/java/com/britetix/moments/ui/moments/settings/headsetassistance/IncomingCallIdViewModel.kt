/*
 * Drives the caller ID switch for the selected moment and mirrors the headset prompts switch in
 * reverse. Switching caller ID on while headset prompts are off leaves the moment as it is and
 * asks the listener for a dialog. The dialog's OK action turns both features on and saves through
 * the data provider, and its reverse action puts the switch back off.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment

class IncomingCallIdViewModel(
    dataProvider: MomentFeatureDataProvider,
    private val listener: Listener
) : GenericSwitchSettingViewModel(R.string.incoming_call_id_title, dataProvider) {
    interface Listener {
        fun showDialog(
            title: Int,
            message: Int,
            okAction: () -> Unit,
            reverseAction: () -> Unit
        )
    }

    override var onDescription: StringWrapper = SingleStringWrapper(R.string.caller_id_on_explanation)
    override var offDescription: StringWrapper =
        SingleStringWrapper(R.string.caller_id_off_explanation)

    override fun isFeatureSupported(moment: Moment?) = moment?.incomingCallId?.supported ?: false

    override fun isFeatureEnabled(moment: Moment?) = moment?.incomingCallId?.enabled ?: false

    /**
     * Returns the moment, or null when it is absent. The dialog branch returns it unchanged until
     * OK is pressed.
     */
    override fun updateFeatureInMoment(moment: Moment?, enabled: Boolean) = moment?.also {
        // Example: enabled true with headsetPrompts.enabled false opens the dialog. Turning caller
        // ID off, or prompts true or null, writes the value directly.
        if (!enabled || moment.headsetPrompts.enabled != false) {
            moment.incomingCallId.enabled = enabled
        } else {
            // Caller ID needs headset prompts, so ask before turning both on
            listener.showDialog(
                R.string.dialog_turn_on_headset_prompts_title,
                R.string.dialog_turn_on_headset_prompts_text,
                {
                    // The OK action edits the captured moment in place and saves it with
                    // SETTINGS_MENU as the origin.
                    dataProvider.updateMoment(
                        it.apply { incomingCallId.enabled = true; headsetPrompts.enabled = true },
                        SettingChangeOrigin.SETTINGS_MENU
                    )
                },
                { checked.set(false) }
            )
        }
    }
}
