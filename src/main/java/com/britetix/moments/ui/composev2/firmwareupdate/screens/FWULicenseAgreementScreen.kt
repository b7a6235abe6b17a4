package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIconType
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIcon
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultTertiaryButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUPopUp
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType
import kotlinx.coroutines.launch

/**
 * Screen for displaying the license agreement during the firmware update process.
 *
 * User can decide to accept or decline the license agreement.
 *
 * @param deviceData The device data related to the firmware update.
 * @param flow The current flow of the firmware update.
 * @param onBack The callback to be invoked when the user navigates back.
 * @param manager The image manager for retrieving product images.
 * @param processEvent The callback to be invoked when a FWUEvent is triggered.
 * @param updateDeviceData The device data update method
 * @param popUpType The type of pop-up to be displayed (optional).
 */
@Composable
@SuppressWarnings("LongParameterList")
fun FWULicenseAgreementScreen(
    deviceData: DeviceData,
    flow: FirmwareFlow,
    onBack: () -> Unit,
    manager: ImageManager,
    processEvent: (FWUEvent) -> Unit = {},
    updateDeviceData: suspend (DeviceData) -> DeviceData,
    popUpType: PopUpType? = PopUpType.NONE,
) {
    // The scope is tied to this composition, so an agree-click update still suspended when the
    // screen leaves is cancelled and no agree event is sent.
    val coroutineScope = rememberCoroutineScope()

    FWUScreen(
        productImageType = ProductImageType.BASIC,
        data = deviceData,
        flow = flow,
        onBack = onBack,
        manager = manager,
        topContent = { FWUIcon(FWUIconType.LICENSE_AGREEMENT) },
        content = {
            FWUTitleText(R.string.fwu_licence_agreement_hdr)
            FWUBodyText(R.string.license_agreement)
        },
        actionButtons = {
            val navigationBarHeight = with(LocalDensity.current) {
                // The inset is converted from pixels to dp so the buttons clear the navigation
                // bar. Vertical padding covers top and bottom, so a 48dp bar gives 64dp on each
                // side.
                WindowInsets.navigationBars.getBottom(this).toDp()
            }

            // Decline and agree buttons share the row width equally
            Row(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 16.dp + navigationBarHeight,
                ),
            ) {
                SoundPlusDefaultTertiaryButton(
                    modifier = Modifier.weight(1f),
                    resId = R.string.fwu_disagree_btn,
                    onClick = { processEvent(FWUEvent.LicenceDeclineClick) },
                )

                // The gap is fixed and the weights split only the rest. A 360dp row loses 48dp to
                // padding and 16dp here, leaving 148dp per button.
                Spacer(modifier = Modifier.width(16.dp))

                SoundPlusDefaultPrimaryButton(
                    modifier = Modifier.weight(1f),
                    id = R.string.fwu_agree_btn,
                    onClick = {
                        coroutineScope.launch {
                            // The agree event carries the data returned here, not the incoming
                            // deviceData, so the update must finish before the event is sent.
                            val updatedData = updateDeviceData(deviceData)
                            processEvent(FWUEvent.LicenceAgreeClick(updatedData))
                        }
                    },
                )
            }
        },
    )

    // Drawn after the screen so the pop-up sits on top of it.
    FWUPopUp(
        type = popUpType ?: PopUpType.NONE,
        data = deviceData,
        onEvent = processEvent,
    )
}

/**
 * Preview composable for the [FWULicenseAgreementScreen].
 *
 * @param data The device data for the firmware update preview.
 */
@Composable
fun PreviewFWULicenseAgreementScreen(data: DeviceData) {
    SoundPlusTheme {
        // The identity update makes agree forward the preview data unchanged, and the default
        // processEvent ignores every event.
        FWULicenseAgreementScreen(
            deviceData = data,
            flow = FirmwareFlow.FIRMWARE_UPDATE,
            onBack = {},
            manager = PreviewImageManager,
            updateDeviceData = { it },
        )
    }
}
