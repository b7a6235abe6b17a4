/*
 * Supplies sample states to the step screen's preview, one for each of ten FWUUpdateStep variants
 * covering the A1, A2, A3 and A4 steps. Every state shares one device data object, taken from the
 * device-data preview provider, so only the step differs between previews. The downloading steps
 * carry a fixed progress of 0.3f so their progress bar has a value to draw, while the updating,
 * ready and restarting steps are built with their default arguments. The order of the sequence is
 * the order in which the previews appear.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.FWUDeviceDataPreviewProvider
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.PercentValue

@Suppress("FunctionNaming")
class FWUUpdateStepScreenPreviewProvider : PreviewParameterProvider<FWUState.FWUStateWithDeviceData> {
    /**
     * Taken once when the provider is created; first() throws NoSuchElementException if the other
     * provider yields no values.
     */
    private val mockDeviceData = FWUDeviceDataPreviewProvider().values.first()
    /**
     * Each entry pairs the shared device data with one step; the downloading steps pass progress
     * explicitly, and the other steps use their constructor defaults.
     */
    override val values: Sequence<FWUState.FWUStateWithDeviceData> = sequenceOf(
         FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading(
                progress = PercentValue(0.3f)
            )
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA1RegularUpdating()
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseDownloading(
                progress = PercentValue(0.3f)
            )
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall()
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseUpdating()
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseDownloading(
                progress = PercentValue(0.3f)
            )
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating()
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting()
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading(
                progress = PercentValue(0.3f)
            )
        ),
        FWUState.FWUStateWithDeviceData(
            mockDeviceData,
            FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandUpdating()
        )
    )
}
