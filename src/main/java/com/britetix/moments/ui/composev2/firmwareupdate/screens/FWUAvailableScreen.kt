/*
 * Renders the firmware-update-available screen, which also serves the language-change download, by
 * filling the shared FWUScreen frame with a title, body text and action buttons, then composing
 * FWUPopUp after it. Every text and button choice is read from DeviceData, and user actions leave
 * only as FWUEvent values through onEvent, so the caller owns all state.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultTertiaryButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUPopUp
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

/**
 * The text is chosen from data.firmwareFlow, while the separate flow argument is only handed on to
 * FWUScreen. onEvent and onUrlClick default to no-ops.
 */
@Composable
fun FWUAvailableScreen(
    data: DeviceData,
    flow: FirmwareFlow,
    type: PopUpType,
    onBack: () -> Unit,
    manager: ImageManager,
    onEvent: (FWUEvent) -> Unit = {},
    onUrlClick: (String) -> Unit = {}
) {
    FWUScreen(
        productImageType = ProductImageType.BASIC,
        data = data,
        flow = flow,
        onBack = onBack,
        manager = manager,
        { },
        content = {
            when (data.firmwareFlow) {
                // LANGUAGE_CHANGE gets its own download header, and every other flow value falls
                // back to the generic update-available header.
                FirmwareFlow.LANGUAGE_CHANGE -> {
                    FWUTitleText(R.string.language_hdr_download_new)
                }
                else -> FWUTitleText(R.string.fwu_update_available_hdr)
            }

            when (data.firmwareFlow) {
                FirmwareFlow.LANGUAGE_CHANGE -> {
                    FWUBodyText(R.string.language_change_requires_download_first)
                    // The second paragraph, which names the device, is only shown when
                    // canBeUseOnUpdate is true, the same condition as in the update branch.
                    if (data.canBeUseOnUpdate) {
                        FWUBodyText(R.string.language_change_requires_download_second, data.deviceName)
                    }
                }
                else -> {
                    // Fills in the device name and the new version. If newFirmware is null, the
                    // safe call yields null and toString() turns it into the text "null".
                    FWUBodyText(
                        R.string.fwu_update_available_txt,
                        data.deviceName,
                        data.newFirmware?.version.toString()
                    )

                    if (data.canBeUseOnUpdate) {
                        FWUBodyText(R.string.fwu_downloading_audio_disturbance_expl, data.deviceName)
                    }
                }
            }
        },
        actionButtons = {
            val insets = WindowInsets.navigationBars
            val density = LocalDensity.current
            // Keeps the buttons clear of the bottom system bar
            val bottomInset = with(density) { insets.getBottom(density).toDp() }
            Row(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = bottomInset + 16.dp
                )
            ) {
                // The why-update button needs canBeUseOnUpdate and a non-empty release notes URL.
                // A null newFirmware makes the chain null, so isNullOrEmpty is true and the button
                // is hidden. When it is shown, both buttons take weight 1f and split the row
                // equally around the 16 dp gap; otherwise the primary button fills the row alone.
                if (data.canBeUseOnUpdate && !data.newFirmware?.releaseNotesUrl.isNullOrEmpty()) {
                    SoundPlusDefaultTertiaryButton(
                        modifier = Modifier.weight(1f),
                        resId = R.string.fwu_why_update_btn,
                        onClick = { onEvent(FWUEvent.WhyUpdateClick) }
                    )
                    Spacer(Modifier.width(16.dp))
                }
                SoundPlusDefaultPrimaryButton(
                    modifier = Modifier.weight(1f),
                    id = R.string.fwu_update_now_btn,
                    onClick = { onEvent(FWUEvent.UpdateNowClick) }
                )
            }
        }
    )
    // Which popup, if any, is shown depends on type. The popup gets the same onEvent and
    // onUrlClick callbacks as the screen.
    FWUPopUp(type, data, onEvent, onUrlClick)
}

/**
 * Wraps the screen in SoundPlusTheme with the FIRMWARE_UPDATE flow, PopUpType.NONE, a no-op back
 * action and PreviewImageManager. The event and URL callbacks are left at their no-op defaults.
 */
@Composable
fun PreviewFWUAvailableScreen(data: DeviceData) {
    SoundPlusTheme {
        FWUAvailableScreen(
            data,
            FirmwareFlow.FIRMWARE_UPDATE,
            PopUpType.NONE,
            {},
            PreviewImageManager
        )
    }
}
