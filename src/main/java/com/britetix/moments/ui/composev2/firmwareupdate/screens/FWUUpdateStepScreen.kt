/*
 * Renders one firmware-update step for a device whose state carries device data, choosing the
 * product image, the progress slot, the body text and the pop-up from the current step. The public
 * composable derives an image type from the step and hands FWUScreen two slot lambdas: one draws a
 * progress bar or an animation, the other draws a title and body strings. After the screen, the
 * step's pop-up type goes to FWUPopUp together with the event and link callbacks. Every choice is
 * a `when` over the step type, so an unlisted step gets the BASIC image, empty slots and, unless
 * it is an FWUUpdateStep, no pop-up. A preview composable wraps the screen in the theme with
 * sample states.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUPopUp
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUProgressAnimation
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUProgressBar
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUScreen
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

@Composable
fun FWUUpdateStepScreen(
    state: FWUState.FWUStateWithDeviceData,
    flow: FirmwareFlow,
    onBackClick: () -> Unit = {},
    manager: ImageManager,
    onEvent: (FWUEvent) -> Unit = {},
    onLinkClick: (String) -> Unit = {}
) {
    // The image follows the step, not the device: for example,
    // FWUA3EarbudsOutsideCaseCaseDownloading maps to CONNECTING_KEEP_OUTSIDE.
    val imageType = state.toImageType()
    val deviceData = state.deviceData
    // The first slot lambda passes its own receiver on as the BoxScope that the progress content
    // is drawn in; the second slot only needs the state.
    FWUScreen(
        imageType,
        deviceData,
        flow,
        onBackClick,
        manager,
        { FWUProgressSlotContent(state, this) },
        { FWUStepBodyContent(state) }
    )
    // The pop-up is composed after FWUScreen in the same composition; non-update steps map to
    // PopUpType.NONE.
    val fwuPopUpType = state.currentStep.toPopUpType()
    // onEvent and onLinkClick reach only the pop-up here, and both default to no-ops.
    FWUPopUp(fwuPopUpType, deviceData, onEvent, onLinkClick)
}

@Composable
private fun FWUProgressSlotContent(
    state: FWUState.FWUStateWithDeviceData,
    scope: BoxScope
) {
    // A step that is neither a ProgressStep nor an AnimatedStep leaves the slot empty, and
    // ProgressStep is tested first if a step were both.
    when (val step = state.currentStep) {
        is FWUCurrentStepState.ProgressStep -> {
            // The bar receives the raw progress value; the preview states pass PercentValue(0.3f),
            // so the bar gets 0.3f.
            FWUProgressBar(step.progress.value)
        }

        is FWUCurrentStepState.AnimatedStep -> {
            // Runs FWUProgressAnimation with the slot's BoxScope as its receiver.
            with(scope) { FWUProgressAnimation() }
        }

        else -> {
            // do nothing
        }
    }
}

@Composable
private fun FWUStepBodyContent(
    state: FWUState.FWUStateWithDeviceData
) {
    // Each step gets a title plus its own body strings; the A1 and A4 downloading steps share one
    // branch and the same three strings.
    when (state.currentStep) {
        is FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading,
        is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading -> {
            FWUTitleText(stringResId = R.string.fwu_downloading_update_hdr)
            // The spread operator turns the array into the vararg formatArgs, here supplying the
            // device name to the string's placeholder.
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            FWUBodyText(stringResId = R.string.fwu_downloading_audio_disturbance_expl, formatArgs = *arrayOf(state.deviceName))
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseDownloading -> {
            FWUTitleText(stringResId = R.string.fwu_downloading_update_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            // downloadTime is converted with toString before formatting, so the placeholder
            // receives a string rather than a number.
            FWUBodyText(stringResId = R.string.fwu_download_time_txt, formatArgs = *arrayOf(state.deviceData.downloadTime.toString()))
            FWUBodyText(stringResId = R.string.fwu_downloading_audio_disturbance_expl, formatArgs = *arrayOf(state.deviceName))
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseDownloading -> {
            FWUTitleText(stringResId = R.string.fwu_downloading_update_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            // These two body strings take no format arguments.
            FWUBodyText(stringResId = R.string.fwu_keep_earbuds_out_of_case)
            FWUBodyText(stringResId = R.string.fwu_do_not_use_while_pink)
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA1RegularUpdating -> {
            FWUTitleText(stringResId = R.string.fwu_updating_device_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            FWUBodyText(stringResId = R.string.fwu_when_finished_device_reconnects, formatArgs = *arrayOf(state.deviceName))
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall -> {
            // The ready-to-install step shows no progress content, because the slot only reacts to
            // progress and animated steps.
            FWUTitleText(stringResId = R.string.fwu_start_update_hdr)
            FWUBodyText(stringResId = R.string.fwu_put_earbuds_in_case)
            FWUBodyText(stringResId = R.string.fwu_do_not_use_while_case_pink)
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseUpdating -> {
            FWUTitleText(stringResId = R.string.fwu_updating_hdr)
            FWUBodyText(stringResId = R.string.fwu_stop_flashing_when_complete_case)
            // uploadTime fills the minutes placeholder, again passed as a string.
            FWUBodyText(stringResId = R.string.fwu_minutes_before_complete, formatArgs = *arrayOf(state.deviceData.uploadTime.toString()))
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating -> {
            FWUTitleText(stringResId = R.string.fwu_updating_earbuds_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            FWUBodyText(stringResId = R.string.fwu_keep_earbuds_out_of_case)
            FWUBodyText(stringResId = R.string.fwu_do_not_use_while_pink)
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting -> {
            FWUTitleText(stringResId = R.string.fwu_reboot_earbuds_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            FWUBodyText(stringResId = R.string.fwu_keep_earbuds_out_of_case)
            FWUBodyText(stringResId = R.string.fwu_do_not_use_while_pink)
        }

        is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandUpdating -> {
            // The neckband updating step shows the same title as A1RegularUpdating but different
            // guidance lines.
            FWUTitleText(stringResId = R.string.fwu_updating_device_hdr)
            FWUBodyText(stringResId = R.string.fwu_keep_in_bluetooth_range, formatArgs = *arrayOf(state.deviceName))
            FWUBodyText(stringResId = R.string.fwu_avoid_neckband_magnet)
            FWUBodyText(stringResId = R.string.fwu_time_to_update_headset)
        }

        else -> {
            // do nothing
        }
    }
}

/**
 * Groups steps by image: the three downloading variants for A1, A2 and A4 share CONNECTING, and
 * all three A3 steps share CONNECTING_KEEP_OUTSIDE. FWUA1RegularUpdating and FWUA4NeckbandUpdating
 * are not listed, so they fall to BASIC like any other step.
 */
private fun FWUState.FWUStateWithDeviceData.toImageType(): ProductImageType = when (currentStep) {
    is FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading,
    is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseDownloading,
    is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading -> {
        ProductImageType.CONNECTING
    }

    is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall -> {
        ProductImageType.FWU_START
    }

    is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseUpdating -> {
        ProductImageType.FWU_CASE
    }

    is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseDownloading,
    is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting,
    is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating -> {
        ProductImageType.CONNECTING_KEEP_OUTSIDE
    }

    else -> {
        ProductImageType.BASIC
    }
}

/**
 * The `is` check smart-casts the receiver, so every FWUUpdateStep hands back its own popUp field
 * and all other steps get NONE.
 */
private fun FWUCurrentStepState.toPopUpType(): PopUpType = when (this@toPopUpType) {
    is FWUCurrentStepState.FWUUpdateStep -> {
        this@toPopUpType.popUp
    }

    else -> {
        PopUpType.NONE
    }
}

/**
 * Composes the screen once for each state from the preview provider, with the flow fixed to
 * FIRMWARE_UPDATE, PreviewImageManager as the image source and no-op callbacks.
 */
@Composable
fun PreviewFWUDownloadingUpdateScreen(
    @PreviewParameter(FWUUpdateStepScreenPreviewProvider::class) state: FWUState.FWUStateWithDeviceData
) {
    SoundPlusTheme {
        FWUUpdateStepScreen(
            state = state,
            flow = FirmwareFlow.FIRMWARE_UPDATE,
            manager = PreviewImageManager
        )
    }
}
