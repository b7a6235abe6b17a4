/*
 * Collects the ten smart button strings into one SmartButtonResources value, either through the
 * app's getString helper or, inside a composition, through stringResource. Both builders fill the
 * same fields from the same resource IDs.
 */
package com.britetix.moments.ui.composev2.smartbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SmartButtonResourceHelper {
    /**
     * The custom getter builds a fresh SmartButtonResources and looks up all ten strings again on
     * every read; no value is cached.
     */
    val resources: SmartButtonResources
        get() = SmartButtonResources(
            smartBtnTitle = getString(R.string.smart_btn_title),
            butConfigPlayPause = getString(R.string.but_config_play_pause),
            butConfigVa = getString(R.string.but_config_va),
            butConfigNoFunk = getString(R.string.but_config_no_funk),
            commonErrorHdr = getString(R.string.common_error_hdr),
            commonErrorTxt = getString(R.string.common_error_txt),
            commonOkBtn = getString(R.string.common_ok_btn),
            butConfigSpeedDial = getString(R.string.but_config_speed_dial),
            butConfigSpeedDialNotSet = getString(R.string.but_config_speed_dial_not_set),
            smartBtnIntroTxt = getString(R.string.smart_btn_intro_txt)
        )

    /**
     * stringResource reads from the current composition's context, so this can only be called from
     * composable code; ReadOnlyComposable marks it as only reading from the composition.
     */
    @Composable
    @ReadOnlyComposable
    fun getResourcesForTest(): SmartButtonResources =
        SmartButtonResources(
            smartBtnTitle = stringResource(id = R.string.smart_btn_title),
            butConfigPlayPause = stringResource(id = R.string.but_config_play_pause),
            butConfigVa = stringResource(id = R.string.but_config_va),
            butConfigNoFunk = stringResource(id = R.string.but_config_no_funk),
            commonErrorHdr = stringResource(id = R.string.common_error_hdr),
            commonErrorTxt = stringResource(id = R.string.common_error_txt),
            commonOkBtn = stringResource(id = R.string.common_ok_btn),
            butConfigSpeedDial = stringResource(id = R.string.but_config_speed_dial),
            butConfigSpeedDialNotSet = stringResource(id = R.string.but_config_speed_dial_not_set),
            smartBtnIntroTxt = stringResource(id = R.string.smart_btn_intro_txt)
        )
}
