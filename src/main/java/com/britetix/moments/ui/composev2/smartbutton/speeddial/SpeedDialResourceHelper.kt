/*
 * Builds the SpeedDialNumberResources bundle of texts for the speed-dial screen in two ways, both
 * creating the object and returning it from a let block. The composable variant resolves texts
 * inside composition, while the plain variant resolves them through the getString helper. Some of
 * the plain variant's fields are fixed English literals instead of resource lookups.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SpeedDialResourceHelper {
    /**
     * Must be called from a composable, because stringResource reads the current composition's
     * resources. commonSaveBtn is the only field here resolved through getString.
     */
    @Composable
    fun getResourcesForTest(): SpeedDialNumberResources {
        SpeedDialNumberResources(
            commonErrorHdr = stringResource(id = R.string.common_error_hdr),
            commonErrorTxt = stringResource(id = R.string.common_error_txt),
            numberErrorHdr = stringResource(R.string.speed_dial_invalid_number_pop_hdr),
            numberErrorTxt = stringResource(R.string.speed_dial_invalid_number_pop_txt),
            commonOkBtn = stringResource(R.string.common_ok_btn),
            commonSaveBtn = getString(R.string.common_save_btn),
            butConfigSpeedDial = stringResource(R.string.but_config_speed_dial),
            speedDialTitle = stringResource(R.string.speed_dial_title),
            speedDialIntro = stringResource(R.string.speed_dial_intro_txt),
            speedDialAddNumber = stringResource(R.string.speed_dial_input_placeholder_txt),
            speedDialWarningEnsureCorrect = stringResource(R.string.speed_dial_limit_exceeded_txt),
            speedDialWarningEmergency = stringResource(R.string.speed_dial_emergency_number_txt),
        ).let {
            return it
        }
    }

    /**
     * Can be called outside composition. The two invalid-number texts and the two warnings are
     * literal strings, so they stay the same whatever the configured language.
     */
    fun getResources(): SpeedDialNumberResources {
        SpeedDialNumberResources(
            commonErrorHdr = getString(R.string.common_error_hdr),
            commonErrorTxt = getString(R.string.common_error_txt),
            numberErrorHdr = "Invalid phone number",
            numberErrorTxt = "Please enter valid phone number",
            commonOkBtn = getString(R.string.common_ok_btn),
            commonSaveBtn = getString(R.string.common_save_btn),
            butConfigSpeedDial = getString(R.string.but_config_speed_dial),
            speedDialTitle = getString(R.string.speed_dial_title),
            speedDialIntro = getString(R.string.speed_dial_intro_txt),
            speedDialAddNumber = getString(R.string.speed_dial_input_placeholder_txt),
            speedDialWarningEnsureCorrect = "Ensure that the phone number is correct for your country.",
            speedDialWarningEmergency = "The phone number entered is an emergency number",
        ).let {
            return it
        }
    }
}
