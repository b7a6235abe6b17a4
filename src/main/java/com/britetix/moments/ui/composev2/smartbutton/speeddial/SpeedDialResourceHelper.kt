package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

/**
 * Builds the same resource set in two ways: inside composition through stringResource, or outside
 * it through getString.
 */
object SpeedDialResourceHelper {
    /**
     * Must be called from a composable, since stringResource needs composition; commonSaveButton
     * still goes through getString.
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
     * Needs no composition. The invalid-number and emergency texts here are fixed English
     * literals, so they differ from the localized ones in getResourcesForTest.
     */
    fun getResources(): SpeedDialNumberResources {
        SpeedDialNumberResources(
            commonErrorTitle = getString(R.string.common_error_hdr),
            commonErrorMessage = getString(R.string.common_error_txt),
            invalidNumberTitle = "Invalid phone number",
            invalidNumberMessage = "Please enter valid phone number",
            commonOkButton = getString(R.string.common_ok_btn),
            commonSaveButton = getString(R.string.common_save_btn),
            speedDialMenuTitle = getString(R.string.but_config_speed_dial),
            speedDialScreenTitle = getString(R.string.speed_dial_title),
            speedDialIntroMessage = getString(R.string.speed_dial_intro_txt),
            speedDialHintMessage = getString(R.string.speed_dial_input_placeholder_txt),
            emergencyNumberHint = "Ensure that the phone number is correct for your country.",
            emergencyNumberError = "The phone number entered is an emergency number",
        ).let {
            return it
        }
    }
}
