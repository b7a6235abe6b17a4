/*
 * Builds the firmware-update screen's snapshot of a connected headset and answers two questions
 * about it: whether an update applies and whether the battery is too low to run it.
 * Device.toDeviceData queries the device's firmware, language, info, battery and earbud-connection
 * handlers in sequence and packs the results into DeviceData. Battery readings go through
 * toBatteryDataStatus, which picks the single, left/right or case-including shape. A required
 * query that fails becomes CannotMapDeviceToDeviceData, which toDeviceDataOrNull turns into null.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateBatteryLevelHelper
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.definition.deviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.getFirmwareUpdateDownloadTime
import com.britetix.moments.jabralib.devices.definition.getFirmwareUpdateUploadTime
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.ExtraUnit
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.firmwareupdate.BatteryLevelHelper
import com.britetix.moments.ui.composev2.firmwareupdate.isEarbudAndNotSupportSingleEarbudUpdate
import unnamed.ErrorReporter
import unnamed.VersionNumber

/**
 * Immutable snapshot of one device for the update flow; firmwareFlow decides how newFirmware is
 * judged against currentFirmware, and a null newFirmware means nothing to install.
 */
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
    /**
     * The threshold is a percentage, but it is divided by 100f before comparing, so level.value is
     * read on a 0–1 scale: with a 40 percent threshold, 0.35 blocks and 0.40 passes.
     */
    fun batteryToLowForUpdate() =
        batteryDataStatus.lowestBatteryLevel.let {
            when (it) {
                is BatteryDataStatus.BatteryLevel.Known ->
                    it.level.value < FirmwareUpdateBatteryLevelHelper.MINIMUM_BATTERY_PERCENTAGE_FOR_FWU / 100f
                is BatteryDataStatus.BatteryLevel.Unknown -> true
            }
        }

    fun updateAvailable(): Boolean {
        // Returning early here lets the branches below use newFirmware without a null check, since
        // it is a val.
        if (this.newFirmware == null) return false

        return when (this.firmwareFlow) {
            // Only a strictly newer version counts; an equal version string gives false.
            FirmwareFlow.FIRMWARE_UPDATE -> isVersionNew(this.currentFirmware.version, this.newFirmware.version)
            // A language change offers the package whenever one exists, even at the same version.
            FirmwareFlow.LANGUAGE_CHANGE -> true
            // Any different version string qualifies, older ones included.
            FirmwareFlow.FIRMWARE_CHANGE -> this.newFirmware.version != this.currentFirmware.version
        }
    }
}

/**
 * Returns the level of the first ChargeBox entry in extraUnits; in both fallback cases it reports
 * through ErrorReporter and returns 0 rather than throwing, so callers always get a number.
 */
private fun BatteryState.extractChargeBoxLevel(): Int {
    if (hasChargeBox) {
        val chargeBoxValue = extraUnits
            .filterIsInstance<ExtraUnit.ChargeBox>().firstOrNull()?.level

        return if (chargeBoxValue != null) {
            chargeBoxValue
        } else {
            ErrorReporter.report("Cannot extract charge box value from BatteryState with charge box")
            0
        }
    } else {
        ErrorReporter.report("BatteryState.extractChargeBoxLevel() call on BatteryState.hasChargeBox false")
        return 0
    }
}

/**
 * True only when testedVersion compares greater than baseVersion under VersionNumber ordering;
 * equal versions give false.
 */
fun isVersionNew(baseVersion: String, testedVersion: String): Boolean =
    VersionNumber.parse(baseVersion).compareTo(VersionNumber.parse(testedVersion)) < 0

private suspend fun Device.toBatteryDataStatus(): BatteryDataStatus {
    // The case battery is reported only when the product needs its cradle to update and the state
    // says a charge box is present; otherwise it is left out.
    val requiresCradleToUpdate = HeadsetData.fromProductId(productId).requiresCradleToUpdate

    return when (val batteryState = batteryHandler.getBatteryState()) {
        is BatteryState.SingleBatteryState -> {
            // This branch returns directly, while the else branch's value becomes the result of
            // the when.
            if (batteryState.hasChargeBox && requiresCradleToUpdate) {
                val singleBatteryDataStatusLevel =
                    BatteryDataStatus.BatteryLevel.Known(
                        PercentValue(
                            BatteryLevelHelper.getSingleBatteryLevel(
                                batteryState.level,
                            ),
                        ),
                    )
                val cradleBatteryLevel = BatteryLevelHelper.getCradleBatteryLevel(
                    batteryState.extractChargeBoxLevel(),
                )
                val cradleBatteryDataStatusLevel =
                    BatteryDataStatus.BatteryLevel.Known(PercentValue(cradleBatteryLevel))

                return BatteryDataStatus.EarbudCaseBattery(
                    battery = singleBatteryDataStatusLevel,
                    case = cradleBatteryDataStatusLevel,
                )
            } else {
                BatteryDataStatus.SingleBattery(
                    battery = BatteryDataStatus.BatteryLevel.Known(
                        PercentValue(
                            BatteryLevelHelper.getSingleBatteryLevel(
                                batteryState.level,
                            ),
                        ),
                    ),
                )
            }
        }

        is BatteryState.DualBatteryState -> {
            // Battery levels alone do not say which earbuds are reachable, so the connection state
            // is queried separately, and a side that is not connected is marked Unknown instead of
            // using its stale level.
            val (leftBatteryDataStatusLevel, rightBatteryDataStatusLevel) =
                when (earbudConnectionHandler.getEarbudConnectionState()) {
                    EarbudConnectionState.BothEarbudsConnected -> Pair(
                        BatteryDataStatus.BatteryLevel.Known(
                            PercentValue(
                                BatteryLevelHelper.getLeftBatteryLevel(batteryState.levelLeft),
                            ),
                        ),
                        BatteryDataStatus.BatteryLevel.Known(
                            PercentValue(
                                BatteryLevelHelper.getRightBatteryLevel(batteryState.levelRight),
                            ),
                        ),
                    )

                    EarbudConnectionState.OnlyLeftEarbudConnected -> Pair(
                        BatteryDataStatus.BatteryLevel.Known(
                            PercentValue(
                                BatteryLevelHelper.getLeftBatteryLevel(batteryState.levelLeft),
                            ),
                        ),
                        BatteryDataStatus.BatteryLevel.Unknown,
                    )

                    EarbudConnectionState.OnlyRightEarbudConnected -> Pair(
                        BatteryDataStatus.BatteryLevel.Unknown,
                        BatteryDataStatus.BatteryLevel.Known(
                            PercentValue(
                                BatteryLevelHelper.getRightBatteryLevel(batteryState.levelRight),
                            ),
                        ),
                    )

                    is EarbudConnectionState.Error -> Pair(
                        BatteryDataStatus.BatteryLevel.Unknown,
                        BatteryDataStatus.BatteryLevel.Unknown,
                    )
                }

            // Same cradle rule as the single-battery case; the left and right levels computed
            // above go unchanged into either shape.
            return if (batteryState.hasChargeBox && requiresCradleToUpdate) {
                val cradleBatteryLevel =
                    BatteryLevelHelper.getCradleBatteryLevel(batteryState.extractChargeBoxLevel())

                BatteryDataStatus.LeftRightCaseBattery(
                    left = leftBatteryDataStatusLevel,
                    right = rightBatteryDataStatusLevel,
                    case = BatteryDataStatus.BatteryLevel.Known(
                        PercentValue(
                            cradleBatteryLevel,
                        ),
                    ),
                )
            } else {
                BatteryDataStatus.LeftRightBattery(
                    left = leftBatteryDataStatusLevel,
                    right = rightBatteryDataStatusLevel,
                )
            }
        }
    }
}

/**
 * Map Device type to DeviceData type
 */
internal suspend fun Device.toDeviceData(
    firmwareFlow: FirmwareFlow,
    forceNewFirmware: Firmware? = null,
): DeviceData {
    // Each required read throws CannotMapDeviceToDeviceData wrapping the failure, so a single
    // failed query aborts the whole mapping.
    val mappedLanguage = Firmware(
        firmwareInfoHandler.getCurrentFirmwareVersion()
            .successOrThrow { CannotMapDeviceToDeviceData(it) },
        languageCode = languageInfoHandler.getCurrentLanguageCode()
            .successOrThrow { CannotMapDeviceToDeviceData(it) }.toInt(),
        language = languageInfoHandler.getCurrentLanguage()
            .successOrThrow { CannotMapDeviceToDeviceData(it) },
    )

    return DeviceData(
        currentFirmware = mappedLanguage,
        deviceProductId = productId,
        productType = definition.productType,
        protocolType = definition.protocolType,
        sku = infoHandler.getSKU().successOrNull(),
        batteryDataStatus = this.toBatteryDataStatus(),
        isLocked = firmwareInfoHandler.isFirmwareLockEnabled()
            .successOrThrow {
                CannotMapDeviceToDeviceData(it)
            },
        newFirmware = if (forceNewFirmware == null) {
            firmwareInfoHandler.getFirmwareUpdateInfo().successOrNull()?.let {
                // The candidate firmware carries the device's current language, read again here.
                // Inside successOrThrow, it refers to the failure and not to the update info.
                Firmware(
                    it.latestFirmwareVersion,
                    languageCode = languageInfoHandler.getCurrentLanguageCode()
                        .successOrThrow { CannotMapDeviceToDeviceData(it) }.toInt(),
                    language = languageInfoHandler.getCurrentLanguage()
                        .successOrThrow { CannotMapDeviceToDeviceData(it) },
                    releaseNotesUrl = it.releaseNotesUrl,
                )
            }
        } else {
            forceNewFirmware
        },
        deviceName = definition.deviceNameStringValue,
        // once you don't support single earbud updating, device need 2 earbud
        detailedConnectionState = if (definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
            // Queried again rather than reused from the battery mapping, so this reflects the
            // state at the moment of this call.
            when (earbudConnectionHandler.getEarbudConnectionState()) {
                EarbudConnectionState.BothEarbudsConnected ->
                    DetailedConnectionState.NotNeededOrBothConnected

                // One earbud is enough for a battery reading but not for this update, so this
                // state lets the screen ask for the second earbud.
                EarbudConnectionState.OnlyLeftEarbudConnected,
                EarbudConnectionState.OnlyRightEarbudConnected,
                -> DetailedConnectionState.SingleEarbudConnectedAndUpdatingSingleNotSupported

                is EarbudConnectionState.Error -> throw CannotMapDeviceToDeviceData(
                    Exception("EarbudConnectionState.Error happen"),
                )
            }
        } else {
            // Devices that are not earbuds, or that can update a single earbud, never need both
            // connected.
            DetailedConnectionState.NotNeededOrBothConnected
        },
        firmwareFlow = firmwareFlow,
        downloadTime = definition.getFirmwareUpdateDownloadTime,
        uploadTime = definition.getFirmwareUpdateUploadTime,
    )
}

/**
 * Only CannotMapDeviceToDeviceData is turned into null; any other exception from the handlers
 * still propagates to the caller.
 */
internal suspend fun Device.toDeviceDataOrNull(
    firmwareFlow: FirmwareFlow,
    forceNewFirmware: Firmware? = null,
): DeviceData? =
    try {
        toDeviceData(firmwareFlow, forceNewFirmware)
    } catch (cannotMapDeviceToDeviceData: CannotMapDeviceToDeviceData) {
        null
    }
