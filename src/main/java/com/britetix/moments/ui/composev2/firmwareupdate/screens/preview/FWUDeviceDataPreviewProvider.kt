/*
 * Supplies three fixed DeviceData samples that Compose preview tooling renders, one preview per
 * sample, through CollectionPreviewParameterProvider. All three share one current firmware,
 * product, variant, connection state and flow. They differ mainly in battery layout: left, right
 * and case; a single battery; and earbud plus case. This lets the screens be previewed with each
 * battery shape.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens.preview

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.ui.composev2.firmwareupdate.state.BatteryDataStatus
import com.britetix.moments.ui.composev2.firmwareupdate.state.DetailedConnectionState
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PercentValue

/**
 * createDatas() runs every time the provider is constructed, so each instance gets fresh
 * DeviceData objects; asList() wraps the array as the List the superclass takes.
 */
class FWUDeviceDataPreviewProvider : CollectionPreviewParameterProvider<DeviceData>(createDatas().asList()) {
    companion object {
        /**
         * Kept in the companion so it can be called in the superclass constructor argument, before
         * any instance of this class exists.
         */
        private fun createDatas(): Array<DeviceData> {
            // Both Firmware values use the same second and third arguments. Only the first
            // argument differs, and the newer one adds a fourth argument with a release-notes
            // address.
            val currentFirmware = Firmware("1234", 1099, "PL")
            val newerAvailableFirmware = Firmware("9999", 1099, "PL", "https://www.vendor.example/Support/release-notes/relnotes_24F1.htm")
            // Every sample uses this state, so none of these previews shows the
            // single-earbud-not-supported state.
            val detailedConnectionState = DetailedConnectionState.NotNeededOrBothConnected
            val firmwareFlow = FirmwareFlow.FIRMWARE_UPDATE
            // The product id and the variant below are set separately, so keeping them consistent
            // depends only on these two lines.
            val productId = DeviceProductId.TOR
            val productType = DeviceProductId.BritetixProductType.ON_HEAD_HEADSETS
            val protocolType = ProtocolType.GNP
            // Each sample's sku is the first of this variant's skuPrefixes, and it becomes null if
            // that list is empty.
            val variant = Variant.TOR_COPPER_BLACK
            // In the first sample both earbuds are Unknown, so lowestBatteryLevel falls back to
            // the case at Known(0.5). The third sample leaves newFirmware at its default.
            return arrayOf(
                DeviceData(
                    currentFirmware = currentFirmware,
                    deviceProductId = productId,
                    productType = productType,
                    protocolType = protocolType,
                    sku = variant.skuPrefixes.firstOrNull(),
                    batteryDataStatus = BatteryDataStatus.LeftRightCaseBattery(
                        left = BatteryDataStatus.BatteryLevel.Unknown,
                        right = BatteryDataStatus.BatteryLevel.Unknown,
                        case = BatteryDataStatus.BatteryLevel.Known(PercentValue(0.5f)),
                    ),
                    isLocked = false,
                    newFirmware = newerAvailableFirmware,
                    deviceName = "Demo Headset",
                    detailedConnectionState = detailedConnectionState,
                    firmwareFlow = firmwareFlow,
                ),
                DeviceData(
                    currentFirmware = currentFirmware,
                    deviceProductId = productId,
                    productType = productType,
                    protocolType = protocolType,
                    sku = variant.skuPrefixes.firstOrNull(),
                    batteryDataStatus = BatteryDataStatus.SingleBattery(
                        battery = BatteryDataStatus.BatteryLevel.Known(PercentValue(0.9f)),
                    ),
                    isLocked = false,
                    newFirmware = newerAvailableFirmware,
                    deviceName = "Demo Headset",
                    detailedConnectionState = detailedConnectionState,
                    firmwareFlow = firmwareFlow,
                ),
                DeviceData(
                    currentFirmware = currentFirmware,
                    deviceProductId = productId,
                    productType = productType,
                    protocolType = protocolType,
                    sku = variant.skuPrefixes.firstOrNull(),
                    batteryDataStatus = BatteryDataStatus.EarbudCaseBattery(
                        battery = BatteryDataStatus.BatteryLevel.Known(PercentValue(0.9f)),
                        case = BatteryDataStatus.BatteryLevel.Known(PercentValue(0.2f)),
                    ),
                    isLocked = false,
                    deviceName = "Demo Headset",
                    detailedConnectionState = detailedConnectionState,
                    firmwareFlow = firmwareFlow,
                ),
            )
        }
    }
}
