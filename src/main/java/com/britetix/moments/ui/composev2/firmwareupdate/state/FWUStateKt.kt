/*
 * Two predicates on FWUState report whether the flow has device data and is in an update step, or
 * is in the A2 in-case ready-to-install step.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

fun FWUState.isProcessingFwuUpdate(): Boolean =
    this is FWUState.FWUStateWithDeviceData && currentStep is FWUCurrentStepState.FWUUpdateStep

fun FWUState.isPausedToPutInCradle(): Boolean =
    this is FWUState.FWUStateWithDeviceData && currentStep is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall
