/*
 * Renders the firmware-update flow in Compose. The stateful FWUScreen collects the view model's UI
 * state and event state, picks a step screen from the current step, and passes processEvent (and,
 * for the license step, updateDeviceData) down so step screens report user actions back to the
 * view model. Leaving the flow is driven by state: a closeScreen event or FWUNavUp calls
 * onClickClose, and FWUNavUpdateSuccess calls onUpdateSuccess. The second FWUScreen overload is a
 * slot-based layout: a scaffold with a toolbar, a product image with an optional overlay, a
 * shadowed content column, and action buttons as the bottom bar.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import com.britetix.moments.ui.composev2.firmwareupdate.FWUScreenViewModel
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWUAvailableScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWUBatteryStatusScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWUDeviceLockedScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWULicenseAgreementScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWUUpToDateScreen
import com.britetix.moments.ui.composev2.firmwareupdate.screens.FWUUpdateStepScreen
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

@Composable
fun FWUScreen(
    fwuScreenViewModel: FWUScreenViewModel,
    fromNavComposable: FirmwareFlow,
    onClickClose: () -> Unit,
    imageManager: ImageManager,
    onUpdateSuccess: () -> Unit,
    navigateToCam: (String) -> Unit,
) {
    // Reading .value of collectAsState subscribes this composable, so every new uiState emission
    // recomposes the screen and re-runs the step selection below.
    val fwuUiState = fwuScreenViewModel.uiState.collectAsState().value
    val baseEventState = fwuScreenViewModel.baseViewModelEventState.collectAsState().value
    // Runs as an effect keyed on closeScreen, so onClickClose fires once when it becomes true rather
    // than on every recomposition.
    LaunchedEffect(baseEventState.closeScreen) {
        if (baseEventState.closeScreen) {
            onClickClose()
        }
    }
    observeLifecycle(fwuScreenViewModel, LocalLifecycleOwner.current.lifecycle)
    // Only states that carry device data draw a step screen; any other state, such as FWUNavUp,
    // leaves the body empty and is acted on only by the effect at the end.
    if (fwuUiState is FWUState.FWUStateWithDeviceData) {
        // Steps without data are matched by equality, while steps that carry a popUp are matched
        // with is, which smart-casts currentStep so popUp can be read.
        when (fwuUiState.currentStep) {
            FWUCurrentStepState.FWUDeviceLocked -> {
                FWUDeviceLockedScreen(
                    fwuUiState.deviceData,
                    fromNavComposable,
                    onClickClose,
                    imageManager,
                )
            }

            FWUCurrentStepState.FWUUpToDate -> FWUUpToDateScreen(
                fwuUiState.deviceData,
                fromNavComposable,
                onClickClose,
                imageManager,
            )

            is FWUCurrentStepState.FWUBatteryTooLowOrUnknown -> {
                // The popUp held by the step state is forwarded so the battery screen can render
                // it, and the screen sends its actions back through processEvent.
                FWUBatteryStatusScreen(
                    fwuUiState.deviceData,
                    fwuUiState.currentStep.popUp,
                    fromNavComposable,
                    onClickClose,
                    imageManager,
                    fwuScreenViewModel::processEvent,
                    navigateToCam,
                )
            }

            is FWUCurrentStepState.FWUAvailable -> {
                FWUAvailableScreen(
                    fwuUiState.deviceData,
                    fromNavComposable,
                    fwuUiState.currentStep.popUp,
                    onClickClose,
                    imageManager,
                    fwuScreenViewModel::processEvent,
                    navigateToCam,
                )
            }

            is FWUCurrentStepState.FWULicenseAgreement -> {
                // Unlike the other steps, the license screen also gets updateDeviceData, so it can
                // change the device data held by the view model as well as send events.
                FWULicenseAgreementScreen(
                    fwuUiState.deviceData,
                    fromNavComposable,
                    onClickClose,
                    imageManager,
                    fwuScreenViewModel::processEvent,
                    fwuScreenViewModel::updateDeviceData,
                    fwuUiState.currentStep.popUp,
                )
            }

            is FWUCurrentStepState.FWUUpdateStep -> {
                // This step receives the whole state instead of only deviceData.
                FWUUpdateStepScreen(
                    fwuUiState,
                    fromNavComposable,
                    onClickClose,
                    imageManager,
                    fwuScreenViewModel::processEvent,
                    navigateToCam,
                )
            }

            // The restart step renders nothing, so the screen body stays blank while that step is
            // current.
            FWUCurrentStepState.FWURestart -> {}
        }
    }
    // Keyed on the whole state, the effect restarts whenever the state value changes. FWUNavUp is
    // compared with == as a single value, whereas FWUNavUpdateSuccess is matched by type.
    LaunchedEffect(fwuUiState) {
        if (fwuUiState == FWUState.FWUNavUp) {
            onClickClose()
        }
        if (fwuUiState is FWUState.FWUNavUpdateSuccess) {
            onUpdateSuccess()
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FWUScreen(
    productImageType: ProductImageType,
    data: DeviceData,
    flow: FirmwareFlow,
    onBack: () -> Unit,
    manager: ImageManager,
    topContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
    actionButtons: @Composable () -> Unit = {},
) {
    // Setting testTagsAsResourceId exposes the test tags inside this scaffold as resource ids, so
    // UI automation tools can find them.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            SoundPlusTopAppBar(
                title = getToolbarText(data, flow),
                showTitle = true,
                onBackClick = onBack,
            )
        },
        bottomBar = actionButtons,
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth(),
        ) {
            // Image and topContent share a centered Box, so whatever topContent draws is layered
            // over the product image.
            item {
                Box(contentAlignment = Alignment.Center) {
                    FWUImage(
                        type = productImageType,
                        manager = manager,
                        data = data,
                    )
                    topContent()
                }
            }
            // The caller's content is placed in a column padded 24dp horizontally and 16dp
            // vertically inside the shadow view, below the image item.
            item {
                FWUShadowView {
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp,
                                vertical = 16.dp,
                            )
                            .fillMaxWidth(),
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
private fun getToolbarText(
    deviceData: DeviceData,
    fromNavComposable: FirmwareFlow,
): String {
    // The flow takes priority over the product: in the LANGUAGE_CHANGE flow a speakerphone still
    // gets the language-change title, and in any other flow a speakerphone gets fwu_speak_title
    // while every other product type gets device_update_screen_title.
    return when (fromNavComposable) {
        FirmwareFlow.LANGUAGE_CHANGE -> stringResource(R.string.language_change)
        else -> if (deviceData.productType == DeviceProductId.BritetixProductType.SPEAKERPHONE) {
            stringResource(R.string.fwu_speak_title)
        } else {
            stringResource(R.string.device_update_screen_title)
        }
    }
}
