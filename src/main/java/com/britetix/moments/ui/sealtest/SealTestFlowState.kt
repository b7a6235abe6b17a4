package com.britetix.moments.ui.sealtest

/**
 * The three singleton screen states of the seal test flow.
 */
sealed class SealTestFlowState {
    object IntroScreen : SealTestFlowState()
    object FitTestScreen : SealTestFlowState()
    object DoneScreen : SealTestFlowState()
}
