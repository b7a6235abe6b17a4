package com.britetix.moments.ui.composev2.smartbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SmartButtonResourceHelper {
    /**
     * A new SmartButtonResources is created on every read of this getter, so the strings are
     * fetched each time rather than cached.
     */
    val resources: SmartButtonResources
        get() = SmartButtonResources(
            smartButtonTitle = getString(R.string.smart_btn_title),
            playPause = getString(R.string.but_config_play_pause),
            virtualAssistant = getString(R.string.but_config_va),
            noFunction = getString(R.string.but_config_no_funk),
            configSetError = getString(R.string.common_error_hdr),
            voiceActivationNotSupportedError = getString(R.string.common_error_txt),
            ok = getString(R.string.common_ok_btn),
            speedDial = getString(R.string.but_config_speed_dial),
            speedDialNotSet = getString(R.string.but_config_speed_dial_not_set),
            smartButtonPlusInfo = getString(R.string.smart_btn_intro_txt)
        )

    /**
     * Uses the same string ids as resources but resolves them through stringResource, so it must
     * run inside composition. Keep both lists in sync.
     */
    @Composable
    @ReadOnlyComposable
    fun getResourcesForTest(): SmartButtonResources =
        SmartButtonResources(
            smartButtonTitle = stringResource(id = R.string.smart_btn_title),
            playPause = stringResource(id = R.string.but_config_play_pause),
            virtualAssistant = stringResource(id = R.string.but_config_va),
            noFunction = stringResource(id = R.string.but_config_no_funk),
            configSetError = stringResource(id = R.string.common_error_hdr),
            voiceActivationNotSupportedError = stringResource(id = R.string.common_error_txt),
            ok = stringResource(id = R.string.common_ok_btn),
            speedDial = stringResource(id = R.string.but_config_speed_dial),
            speedDialNotSet = stringResource(id = R.string.but_config_speed_dial_not_set),
            smartButtonPlusInfo = stringResource(id = R.string.smart_btn_intro_txt)
        )
}
