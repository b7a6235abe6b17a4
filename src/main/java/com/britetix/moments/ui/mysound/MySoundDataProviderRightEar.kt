/*
 * Right ear helpers for the hearing test, mirroring the left ear ones. Each casts the captured
 * state to RightEarTest and works on one of its hearing tests.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

internal suspend fun MySoundDataProvider.updateRightEarTest(
    capturedFlowState: MySoundFlowState,
    event: MySoundEvent
) {
    (capturedFlowState as MySoundFlowState.RightEarTest).rightHearingTest.update(
        capturedFlowState.tone,
        (event as MySoundEvent.ToneFinished).toneHeard
    )
}

internal suspend fun isRightEarTestCompleted(capturedFlowState: MySoundFlowState): Boolean {
    return (capturedFlowState as MySoundFlowState.RightEarTest).rightHearingTest.isCompleted()
}

internal suspend fun nextRightEarTone(capturedFlowState: MySoundFlowState): BptaApiProxy.Tone {
    return (capturedFlowState as MySoundFlowState.RightEarTest).rightHearingTest.getNextTone()
}

/**
 * Takes the next tone from the left ear test held in the RightEarTest state, not from the right
 * one.
 */
internal suspend fun nextLeftEarToneFromRightTest(capturedFlowState: MySoundFlowState): BptaApiProxy.Tone {
    return (capturedFlowState as MySoundFlowState.RightEarTest).leftHearingTest.getNextTone()
}
