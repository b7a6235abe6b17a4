/*
 * Shows a navigation-hosted screen for picking a firmware version and asks the user to confirm it
 * in a dialog. On confirmation it starts the firmware update activity in the firmware-change flow,
 * with the chosen version forced as the new firmware. Control goes from onFirmwareSelected to
 * onClick to startFlashing, and back navigation closes the screen.
 */
package com.britetix.moments.ui.debug.firmware

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceDataOrNull
import com.britetix.moments.ui.util.DialogHelper
import kotlinx.coroutines.launch

class FWUChangeVersionActivity : Hilt_FWUChangeVersionActivity() {

    override fun extractIntentData(intent: Intent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                FWUChangeVersionNavigation(
                    navController,
                    onBack = { closeScreen() },
                    onFirmwareSelected = { onClick(it) },
                )
            }
        }
    }

    /**
     * Only the start button leads to flashing; the cancel button's callback is empty, so the
     * dialog just closes.
     */
    private fun onClick(firmware: String) {
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.debug_flash_firmware),
            getString(R.string.debug_flash_firmware_version, firmware),
            { startFlashing(firmware) },
            { },
            getString(R.string.debug_flash_firmware_start),
            getString(R.string.debug_flash_firmware_cancel),
        )
    }

    private fun startFlashing(firmware: String) {
        // lifecycleScope cancels this coroutine if the activity is destroyed before it runs.
        lifecycleScope.launch {
            // Falls back to a bare firmware entry when no device data is available
            val fwuData = baseComponent.device?.toDeviceDataOrNull(FirmwareFlow.FIRMWARE_CHANGE)
            val currentFirmware = fwuData?.currentFirmware?.copy(firmware)
                ?: Firmware(firmware)
            // This activity stays on the back stack, so returning from the update activity lands
            // back on the version list.
            startActivity(
                FWUActivity.getIntent(
                    this@FWUChangeVersionActivity,
                    FirmwareFlow.FIRMWARE_CHANGE,
                    forceNewFirmware = currentFirmware,
                ),
            )
        }
    }
}
