/*
 * Shows the locked-device message inside the shared FWUScreen frame: a header, a paragraph naming
 * the device, a support contact line and the firmware description built from DeviceData. No action
 * buttons or event callback are passed, so this screen raises no FWUEvent.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.runtime.Composable
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUFirmwareDescriptionText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

@Composable
fun FWUDeviceLockedScreen(
    data: DeviceData,
    flow: FirmwareFlow,
    onBack: () -> Unit,
    manager: ImageManager
) {
    // The content is listed in on-screen order: header, locked text with the device name, support
    // text, then the firmware description taken from data.
    FWUScreen(
        productImageType = ProductImageType.BASIC,
        data = data,
        flow = flow,
        onBack = onBack,
        manager = manager,
        content = {
            FWUTitleText(R.string.fwu_device_locked_hdr)
            FWUBodyText(R.string.fwu_device_locked_text, data.deviceName)
            FWUBodyText(R.string.fwu_contact_support_text)
            FWUFirmwareDescriptionText(data)
        },
    )
}

/**
 * Renders the locked screen in SoundPlusTheme for the FIRMWARE_UPDATE flow with the given data, a
 * no-op back action and PreviewImageManager as the image manager.
 */
@Composable
fun PreviewFWUDeviceLockedScreen(data: DeviceData) {
    SoundPlusTheme {
        FWUDeviceLockedScreen(
            data,
            FirmwareFlow.FIRMWARE_UPDATE,
            {},
            PreviewImageManager
        )
    }
}
