/*
 * Runs the left ear step of the hearing test: it records whether each finished tone was heard,
 * reports when the test is complete and supplies the next tone.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

internal suspend fun MySoundDataProvider.updateLeftEarTest(
    capturedFlowState: MySoundFlowState,
    event: MySoundEvent
) {
    (capturedFlowState as MySoundFlowState.LeftEarTest).leftHearingTest.update(
        capturedFlowState.tone,
        (event as MySoundEvent.ToneFinished).toneHeard
    )
}

internal suspend fun isLeftEarTestCompleted(capturedFlowState: MySoundFlowState): Boolean {
    return (capturedFlowState as MySoundFlowState.LeftEarTest).leftHearingTest.isCompleted()
}

internal suspend fun nextLeftEarTone(capturedFlowState: MySoundFlowState): BptaApiProxy.Tone {
    return (capturedFlowState as MySoundFlowState.LeftEarTest).leftHearingTest.getNextTone()
}
