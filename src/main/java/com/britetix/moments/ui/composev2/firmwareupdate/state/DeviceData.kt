package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateBatteryLevelHelper

data class DeviceData(
    val currentFirmware: Firmware,
    val deviceProductId: DeviceProductId,
    val productType: DeviceProductId.BritetixProductType,
    val protocolType: ProtocolType,
    val sku: String?,
    val batteryDataStatus: BatteryDataStatus,
    val isLocked: Boolean,
    val newFirmware: Firmware? = null,
    val deviceName: String,
    val canBeUseOnUpdate: Boolean = true,
    val detailedConnectionState: DetailedConnectionState,
    val firmwareFlow: FirmwareFlow,
    val downloadTime: Int? = null,
    val uploadTime: Int? = null
) {
    fun batteryToLowForUpdate() =
        batteryDataStatus.lowestBatteryLevel.let {
            // The minimum percentage is divided by 100 to match the fraction scale of level.value.
            // An unknown level counts as too low, so the update is blocked.
            when (it) {
                is BatteryDataStatus.BatteryLevel.Known ->
                    it.level.value < FirmwareUpdateBatteryLevelHelper.MINIMUM_BATTERY_PERCENTAGE_FOR_FWU / 100f
                is BatteryDataStatus.BatteryLevel.Unknown -> true
            }
        }

    fun updateAvailable(): Boolean {
        if (this.newFirmware == null) return false

        // An update accepts only a newer version, a firmware change any different one, even older,
        // and a language change needs no version check.
        return when (this.firmwareFlow) {
            FirmwareFlow.FIRMWARE_UPDATE -> isVersionNew(this.currentFirmware.version, this.newFirmware.version)
            FirmwareFlow.LANGUAGE_CHANGE -> true
            FirmwareFlow.FIRMWARE_CHANGE -> this.newFirmware.version != this.currentFirmware.version
        }
    }
}
