/*
 * Maps each firmware-update pop-up type to a dialog and turns the user's button presses into
 * FWUEvent values sent through onEvent. DeviceData supplies the device name for one dialog body
 * and the release-notes URL for the WHY_UPDATE case. OpenUrl handles that URL: dev builds confirm
 * it in a dialog, others open it at once, and both paths call onUrl before sending the nav-up
 * event. The preview wrapper renders a given type inside the theme with the first sample device
 * data.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.FWUDeviceDataPreviewProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

/**
 * Both callbacks default to no-ops, so a caller that passes neither, as the preview does, gets
 * dialogs whose buttons send nothing.
 */
@Composable
fun FWUPopUp(type: PopUpType, data: DeviceData, onEvent: (FWUEvent) -> Unit = {}, onUrl: (String) -> Unit = {}) {
    when (type) {
        // This dialog has a title but no body text; DEVICE_DISCONNECTED below shows the same
        // dialog and sends the same two events.
        PopUpType.GENERIC_SYNCHRONIZATION_FAIL ->
            SoundPlusDialog(
                titleRes = R.string.update_failed,
                primaryButtonRes = R.string.common_try_again_btn,
                secondaryButtonRes = R.string.common_cancel_btn,
                primaryAction = { onEvent(FWUEvent.PopUpTryAgainClick) },
                secondaryAction = { onEvent(FWUEvent.PopUpCancelClick) }
            )

        // Same buttons and events as the generic failure, plus a body note about the missing
        // internet connection.
        PopUpType.NO_NETWORK ->
            SoundPlusDialog(
                titleRes = R.string.update_failed,
                textRes = R.string.note_update_fail_no_internet,
                primaryButtonRes = R.string.common_try_again_btn,
                secondaryButtonRes = R.string.common_cancel_btn,
                primaryAction = { onEvent(FWUEvent.PopUpTryAgainClick) },
                secondaryAction = { onEvent(FWUEvent.PopUpCancelClick) }
            )

        // This dialog and WARNING_CONNECTION_FAIL share the same texts and differ only in the
        // event OK sends: PopUpOkClickNavUp here, PopUpOkClickWarning there.
        PopUpType.UPDATE_CONNECTION_FAIL ->
            SoundPlusDialog(
                titleRes = R.string.fwu_popup_both_earbuds_not_connected_hdr,
                textRes = R.string.fwu_popup_both_earbuds_not_connected_txt,
                primaryButtonRes = R.string.common_ok_btn,
                primaryAction = { onEvent(FWUEvent.PopUpOkClickNavUp) }
            )

        PopUpType.WARNING_CONNECTION_FAIL ->
            SoundPlusDialog(
                titleRes = R.string.fwu_popup_both_earbuds_not_connected_hdr,
                textRes = R.string.fwu_popup_both_earbuds_not_connected_txt,
                primaryButtonRes = R.string.common_ok_btn,
                primaryAction = { onEvent(FWUEvent.PopUpOkClickWarning) }
            )

        PopUpType.NO_BLUETOOTH ->
            SoundPlusDialog(
                titleRes = R.string.fwu_popup_bluetooth_hdr,
                textRes = R.string.fwu_popup_bluetooth_text,
                primaryButtonRes = R.string.common_ok_btn,
                primaryAction = {
                    onEvent(FWUEvent.PopUpOkClickNavUp)
                },
            )

        PopUpType.NONE -> {} // No popup shown in this state

        PopUpType.DEVICE_DISCONNECTED ->
            SoundPlusDialog(
                titleRes = R.string.update_failed,
                primaryButtonRes = R.string.common_try_again_btn,
                secondaryButtonRes = R.string.common_cancel_btn,
                primaryAction = { onEvent(FWUEvent.PopUpTryAgainClick) },
                secondaryAction = { onEvent(FWUEvent.PopUpCancelClick) }
            )

        // Uses the slot-based dialog overload so the body can format data.deviceName into its
        // text; the spread operator passes the one-element array as the vararg format arguments.
        PopUpType.GENERIC_SYNCHRONIZATION_FAIL_NO_NETWORK ->
            SoundPlusDialog(
                title = { updateFailedText() },
                text = {
                    SoundPlusText(
                        id = R.string.fwu_failed_disconnect_generic_text,
                        formatArgs = *arrayOf(data.deviceName),
                        style = SoundPlusTheme.typography.paragraphRegular
                    )
                },
                primaryButton = { okButtonText(this) },
                primaryAction = { onEvent(FWUEvent.PopUpOkClickNavUp) }
            )

        PopUpType.WHY_UPDATE -> {
            // If newFirmware or its releaseNotesUrl is null, nothing is shown and no event is
            // sent.
            data.newFirmware?.releaseNotesUrl?.let { url ->
                OpenUrl(url, onEvent, onUrl)
            }
        }
    }
}

/**
 * openUrl always calls onUrl before sending PopUpOkClickNavUp, so the URL is handed off before the
 * nav-up event.
 */
@Composable
fun OpenUrl(url: String, onEvent: (FWUEvent) -> Unit, onUrl: (String) -> Unit) {
    val openUrl = {
        onUrl(url); onEvent(FWUEvent.PopUpOkClickNavUp)
    }

    // Dev builds confirm the URL before opening it; other builds open it directly
    if (AppInfo.isDevBuild()) {
        // OK runs openUrl; Cancel sends PopUpCancelClick without calling onUrl.
        SoundPlusDialog(
            title = "URL",
            text = url,
            confirmText = stringResource(R.string.common_ok_btn),
            dismissText = stringResource(R.string.common_cancel_btn),
            primaryAction = openUrl,
            secondaryAction = { onEvent(FWUEvent.PopUpCancelClick) }
        )
    } else {
        // Keyed on url, the effect runs once when this branch enters composition and again only if
        // the url changes, so recompositions with the same url do not reopen it.
        LaunchedEffect(url) {
            openUrl()
        }
    }
}

/**
 * Takes the first value from the preview provider's sequence and leaves both callbacks at their
 * no-op defaults.
 */
@Composable
fun PreviewFWUPopUp(type: PopUpType) {
    SoundPlusTheme {
        FWUPopUp(
            type,
            FWUDeviceDataPreviewProvider().values.first()
        )
    }
}
