/*
 * Shows a prompt to charge the device before a firmware update or language change.
 * FWUBatteryStatusScreen passes FWUScreen a content block with a title, a description and the
 * battery lines. In the trailing slot, it adds a "why update" button only in the firmware-update
 * flow. A pop-up controlled by popUpType is emitted after the screen. Which battery lines appear
 * depends on the runtime type of data.batteryDataStatus. Each line goes through
 * BatteryChargeLevel, which picks percentage text for a known level and fallback text for an
 * unknown one.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUPopUp
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultTertiaryButton
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.state.BatteryDataStatus
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

/**
 * onEvent and onOpenUrl default to no-ops, so the preview wrappers below can call this without
 * handlers; the same onEvent feeds both the button and the pop-up.
 */
@Composable
fun FWUBatteryStatusScreen(
    data: DeviceData,
    popUpType: PopUpType,
    flow: FirmwareFlow,
    onBack: () -> Unit,
    imageRepository: ImageManager,
    onEvent: (FWUEvent) -> Unit = {},
    onOpenUrl: (String) -> Unit = {}
) {
    FWUScreen(
        productImageType = ProductImageType.BASIC,
        data = data,
        flow = flow,
        onBack = onBack,
        manager = imageRepository,
        {},
        {
            FWUTitleText(R.string.fwu_charge_battery_hdr)
            DescriptionText(data)
            BatteryChargeLevels(data)
        }
    ) {
        // The "why update" button is only offered when release notes are available
        if (flow == FirmwareFlow.FIRMWARE_UPDATE && !data.newFirmware?.releaseNotesUrl.isNullOrEmpty()) {
            // Converts the navigation bar's bottom inset from pixels to dp so the button stays
            // clear of the system bar; e.g. 48px at density 2.0 gives 24dp, so the vertical
            // padding becomes 40dp, applied above and below.
            val navigationBarsInsets = WindowInsets.navigationBars
            val density = LocalDensity.current
            val bottomInset = with(density) { navigationBarsInsets.getBottom(density).toDp() }
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = bottomInset + 16.dp)
            ) {
                // This padding stacks on the Column's own, so the button ends up 48dp in from each
                // side horizontally.
                SoundPlusDefaultTertiaryButton(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    resId = R.string.fwu_why_update_btn,
                    onClick = {
                        onEvent(FWUEvent.WhyUpdateClick)
                    }
                )
            }
        }
    }
    // Whether and what the pop-up shows depends only on popUpType; the previews pass
    // PopUpType.NONE.
    FWUPopUp(
        type = popUpType,
        data = data,
        onEvent = onEvent,
        onUrl = onOpenUrl
    )
}

@Composable
private fun DescriptionText(data: DeviceData) {
    // Only RequiredCaseBattery gets the "charge both" text; every other status, including
    // OneBattery, uses the generic charge-required text.
    FWUBodyText(
        if (data.batteryDataStatus is BatteryDataStatus.RequiredCaseBattery) {
            R.string.fwu_charge_battery_charge_both
        } else {
            R.string.fwu_charge_required_txt
        },
        modifier = Modifier
            .padding(bottom = 18.dp)
    )
}

/**
 * Unlike the per-battery helpers, this is public, so other screens can reuse the same battery
 * lines.
 */
@Composable
fun BatteryChargeLevels(data: DeviceData) {
    // These are independent checks, not a when. A status matching none of the four types shows no
    // battery line.
    if (data.batteryDataStatus is BatteryDataStatus.OneBattery) {
        ChargeBatteryOne(data.deviceName, data.batteryDataStatus)
    }
    if (data.batteryDataStatus is BatteryDataStatus.LeftBattery) {
        ChargeBatteryLeft(data.batteryDataStatus)
    }
    if (data.batteryDataStatus is BatteryDataStatus.RightBattery) {
        ChargeBatteryRight(data.batteryDataStatus)
    }
    if (data.batteryDataStatus is BatteryDataStatus.RequiredCaseBattery) {
        ChargeBatteryCase(data.batteryDataStatus)
    }
}

/**
 * Maps a Known level to its integer percentValue before calling text, e.g. a level whose
 * percentValue is 40 becomes text(40); Unknown calls textUnknown instead.
 */
@Composable
private fun BatteryChargeLevel(
    batteryLevel: BatteryDataStatus.BatteryLevel,
    text: @Composable (Int) -> Unit,
    textUnknown: @Composable () -> Unit
) {
    when (batteryLevel) {
        is BatteryDataStatus.BatteryLevel.Known -> text(batteryLevel.level.percentValue)
        BatteryDataStatus.BatteryLevel.Unknown -> textUnknown()
    }
}

/**
 * An unknown right level renders nothing, so the right line simply disappears.
 */
@Composable
private fun ChargeBatteryRight(right: BatteryDataStatus.RightBattery) {
    BatteryChargeLevel(
        batteryLevel = right.right,
        text = { batteryValue ->
            BatteryText(
                R.string.fwu_charge_battery_right,
                batteryValue
            )
        },
        textUnknown = {}
    )
}

/**
 * Like the right bud, an unknown left level shows no line at all.
 */
@Composable
private fun ChargeBatteryLeft(left: BatteryDataStatus.LeftBattery) {
    BatteryChargeLevel(
        batteryLevel = left.left,
        text = { batteryValue ->
            BatteryText(
                R.string.fwu_charge_battery_left,
                batteryValue
            )
        },
        textUnknown = {
        }
    )
}

/**
 * An unknown case level also renders nothing, even though the description still asks to charge
 * both.
 */
@Composable
private fun ChargeBatteryCase(case: BatteryDataStatus.RequiredCaseBattery) {
    BatteryChargeLevel(
        batteryLevel = case.case,
        text = { batteryValue ->
            BatteryText(
                R.string.fwu_charge_battery_case,
                batteryValue
            )
        },
        textUnknown = {
        }
    )
}

/**
 * This is the only battery with unknown-level text; productName is the first format argument and
 * the percentage the second.
 */
@Composable
private fun ChargeBatteryOne(productName: String, one: BatteryDataStatus.OneBattery) {
    BatteryChargeLevel(
        batteryLevel = one.battery,
        text = { batteryValue ->
            BatteryText(
                R.string.fwu_charge_battery_one,
                productName,
                batteryValue
            )
        },
        textUnknown = {
            BatteryText(
                R.string.fwu_charge_battery_unknown,
                productName
            )
        }
    )
}

/**
 * Spreads args into FWUBodyText's format arguments; the 4dp bottom padding spaces consecutive
 * battery lines.
 */
@Composable
internal fun BatteryText(stringRes: Int, vararg args: Any) {
    FWUBodyText(
        stringRes,
        *args,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}

/**
 * Uses the same 4dp spacing as the vararg overload so lines with and without arguments align.
 */
@Composable
internal fun BatteryText(stringRes: Int) {
    FWUBodyText(
        stringRes,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}

/**
 * Uses the firmware-update flow, so the "why update" button shows whenever data carries a
 * non-empty release-notes URL.
 */
@Composable
fun PreviewFWUBatteryStatusScreen(
    data: DeviceData
) {
    SoundPlusTheme {
        FWUBatteryStatusScreen(
            data = data,
            popUpType = PopUpType.NONE,
            flow = FirmwareFlow.FIRMWARE_UPDATE,
            onBack = {},
            imageRepository = PreviewImageManager
        )
    }
}

/**
 * Uses the language-change flow, so the "why update" button is never shown in this preview.
 */
@Composable
fun PreviewFWUBatteryStatusScreenEntryPoint(
    data: DeviceData
) {
    SoundPlusTheme {
        FWUBatteryStatusScreen(
            data = data,
            popUpType = PopUpType.NONE,
            flow = FirmwareFlow.LANGUAGE_CHANGE,
            onBack = {},
            imageRepository = PreviewImageManager
        )
    }
}
