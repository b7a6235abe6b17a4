/*
 * When the left-ear hearing test has not been completed, this stops audio playback and reports an
 * interrupt carrying the state's gender and age.
 */
package com.britetix.moments.ui.mysound

private suspend fun checkLeftEarTestCompletion(
    dataProvider: MySoundDataProvider,
    state: MySoundFlowState.LeftEarTest
) {
    val isTestCompleted = state.leftHearingTest.isCompleted()
    if (!isTestCompleted) {
        dataProvider.stopAudio()
        dataProvider.handleInterruptEvent(state.gender, state.age)
    }
}
