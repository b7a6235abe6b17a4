/*
 * Chooses which firmware-update screen to open from the connected device's state, then starts it
 * from the given activity. With no connected device it does nothing. Only the update-available
 * path logs an analytics entry event tagged with the caller's origin.
 */
package com.britetix.moments.ui.devicedetails.fwu

import android.app.Activity

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.jabralib.devices.Device.State
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.devicedetails.base.DownloadConfirmationActivity
import com.britetix.moments.ui.devicedetails.fwu.LicenseAgreementActivity.StartedFrom

class FwuRouter(
    private val deviceProvider: DeviceProvider
) {

    fun launchFwu(
        activity: Activity,
        origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin
    ) {
        if (deviceProvider.connectedDevice == null) return

        // The device is read again here, so the safe calls cover it becoming null after the check
        // above. A null state reaches the else branch.
        val fwuIntent = when (deviceProvider.connectedDevice?.stateMachine?.state) {
            State.FIRMWARE_UPDATE_AVAILABLE -> {
                // The entry event is logged only for this state, before the download confirmation
                // intent is built. Other states log nothing.
                Analytics.logFirmwareUpdateEntered(origin)
                DownloadConfirmationActivity.getFwuIntent(activity)
            }

            // When an upload is already under way, the progress screen is reopened.
            State.UPLOADING_FWU -> FwuDownloadProgressActivity.getIntent(activity)
            // These three states all go to the device update screen rather than back through the
            // licence agreement.
            State.AWAITING_DISCONNECT, State.AGREED_TO_LICENSE, State.DISCONNECTED -> {
                DeviceUpdateActivity.getIntent(activity)
            }

            else -> {
                // Every other state, null included, starts at the licence agreement and marks it
                // as begun from a firmware update.
                LicenseAgreementActivity.getIntent(activity, StartedFrom.FIRMWARE_UPDATE)
            }
        }
        activity.startActivity(fwuIntent)
    }
}
