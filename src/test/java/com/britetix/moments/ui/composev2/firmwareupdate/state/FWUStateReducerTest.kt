/*
 * Feeds FWUStateReducer sequences of events and checks which first step, or empty state, results.
 * The tests cover a device connecting and then reporting idle firmware, progress arriving before
 * the device, and a disconnect before any step. The headset builder varies one field at a time
 * from a default of an unlocked headset at 0.9 battery, with current firmware 1.2.3 and new
 * firmware 1.3.0.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareIdleReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The firmware-update screen's rules: what the first step is, from the headset's data and firmware status. */
@RunWith(RobolectricTestRunner::class)
class FWUStateReducerTest {
    /**
     * The reducer is used as a pure function: each call returns a new state from a state and an
     * event.
     */
    private val reducer = FWUStateReducer()

    /**
     * With newFirmware null no new firmware is passed; with "1.2.3" the new firmware equals the
     * current one.
     */
    private fun headset(battery: Float = 0.9f, newFirmware: String? = "1.3.0", isLocked: Boolean = false) = DeviceData(
        currentFirmware = Firmware("1.2.3"),
        deviceProductId = DeviceProductId.TOR,
        productType = DeviceProductId.BritetixProductType.ON_HEAD_HEADSETS,
        protocolType = ProtocolType.GNP,
        sku = null,
        batteryDataStatus = BatteryDataStatus.SingleBattery(BatteryDataStatus.BatteryLevel.Known(PercentValue(battery))),
        isLocked = isLocked,
        newFirmware = newFirmware?.let { Firmware(it) },
        deviceName = "Headset",
        detailedConnectionState = DetailedConnectionState.NotNeededOrBothConnected,
        firmwareFlow = FirmwareFlow.FIRMWARE_UPDATE,
    )

    /** The screen's first step once the headset is connected and reports an idle firmware. */
    private fun firstStep(data: DeviceData): FWUCurrentStepState {
        // Connecting alone picks no step: the state stays empty and only stores the device data.
        val waiting = reducer.reduce(FWUState.FWUEmptyState(null, null), FWUEvent.DeviceConnected(data))
        assertEquals(FWUState.FWUEmptyState(data, null), waiting)
        // The idle firmware status is what turns the stored data into a current step.
        return (reducer.reduce(waiting, FirmwareIdleReceived) as FWUState.FWUStateWithDeviceData).currentStep
    }

    @Test
    fun aNewerFirmwareIsOfferedOnlyToAnUnlockedHeadsetWithHalfItsBatteryLeft() {
        // The defaults (0.9 battery, unlocked, 1.3.0 newer than 1.2.3) lead to the offer.
        assertEquals(FWUCurrentStepState.FWUAvailable(), firstStep(headset()))
        // Locked at 0.9 battery leads to the locked step instead of the offer.
        assertEquals(FWUCurrentStepState.FWUDeviceLocked, firstStep(headset(isLocked = true)))
        // At 0.3 battery the step is battery too low, with no pop-up.
        assertEquals(FWUCurrentStepState.FWUBatteryTooLowOrUnknown(PopUpType.NONE), firstStep(headset(battery = 0.3f)))
        // New firmware equal to the current version counts as up to date.
        assertEquals(FWUCurrentStepState.FWUUpToDate, firstStep(headset(newFirmware = "1.2.3")))
    }

    @Test
    fun anUpdateAlreadyRunningOpensTheProductTypesUpdateStep() {
        // Progress at 40 percent arrives before any device is known.
        val waiting = reducer.reduce(FWUState.FWUEmptyState(null, null), FirmwareUpdateProgressReceived(PercentValue(40)))
        val state = reducer.reduce(waiting, FWUEvent.DeviceConnected(headset())) as FWUState.FWUStateWithDeviceData
        // Only the step's class is compared, so the progress value it holds does not matter here.
        assertEquals(FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading::class, state.currentStep::class)
    }

    @Test
    fun aDisconnectBeforeTheFirstStepDropsWhatWasGathered() {
        val waiting = reducer.reduce(FWUState.FWUEmptyState(null, null), FWUEvent.DeviceConnected(headset()))
        // A disconnect while still empty drops the stored device data, back to the empty state
        // with nothing in it.
        assertEquals(FWUState.FWUEmptyState(null, null), reducer.reduce(waiting, FWUEvent.DeviceDisconnected(bluetoothEnabled = true)))
    }
}
