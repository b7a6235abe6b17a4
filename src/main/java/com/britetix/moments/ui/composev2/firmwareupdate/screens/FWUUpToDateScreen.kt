/*
 * Shows the firmware "up to date" screen by handing the shared FWUScreen a basic product image
 * type, the device data, flow, action callback and image manager, an empty lambda, and a lambda
 * that emits the screen's texts. A preview wrapper renders it inside SoundPlusTheme.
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
fun FWUUpToDateScreen(
    data: DeviceData,
    flow: FirmwareFlow,
    onAction: () -> Unit,
    manager: ImageManager
) = FWUScreen(
    ProductImageType.BASIC,
    data,
    flow,
    onAction,
    manager,
    {},
    {
        FWUTitleText(R.string.fwu_up_to_date_hdr)
        // The description is built from the same DeviceData passed to FWUScreen.
        FWUFirmwareDescriptionText(data)
        FWUBodyText(R.string.fwu_check_description)
    }
)

@Composable
fun PreviewFWUUpToDate(
    data: DeviceData
) = SoundPlusTheme {
    // The preview always uses FIRMWARE_UPDATE, whatever the data holds.
    val flow = FirmwareFlow.FIRMWARE_UPDATE
    // The empty lambda makes the action do nothing in the preview.
    FWUUpToDateScreen(data, flow, {}, PreviewImageManager)
}
