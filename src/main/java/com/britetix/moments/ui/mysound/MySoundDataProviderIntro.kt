/*
 * Moves the MySound flow back to its intro screen. It turns MySound off on the connected headset,
 * reads the headset's current state, logs the default equalizer choice and publishes a new Intro
 * state.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.analytics.insights.mysound.PreferredMusicEqualizer
import com.britetix.moments.jabralib.headset.mysound.MySoundState

internal suspend fun MySoundDataProvider.setIntroFlowState(capturedFlowState: MySoundFlowState) {
    deviceProvider.connectedDevice?.mySoundHandler?.setMySoundEnabled(false)

    // With no connected device or handler, every flag is false, so configured is false.
    val mySoundState = deviceProvider.connectedDevice?.mySoundHandler?.getMySoundState()
        ?: MySoundState(false, false, false)

    analytics.logMySoundEqualizerSelected(PreferredMusicEqualizer.BRITETIX_DEFAULT)

    flowState = (
        MySoundFlowState.Intro(
            hasCompletedTest = (capturedFlowState as MySoundFlowState.Intro).uiEntryPoint != MySoundActivity.MySoundEntryPoint.ONBOARDING &&
                mySoundState.configured,
            audiogram = headsetRepo.getMySoundAudiogramForId(headsetRepo.lastConnectedHeadsetId),
            state = mySoundState,
            uiEntryPoint = (capturedFlowState as MySoundFlowState.Intro).uiEntryPoint,
            deviceName = deviceProvider.connectedDevice?.infoHandler?.productName,
        )
    )
}
