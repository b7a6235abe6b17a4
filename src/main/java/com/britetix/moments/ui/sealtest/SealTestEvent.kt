package com.britetix.moments.ui.sealtest

/**
 * Singleton events that drive the seal test flow: starting, retrying, success or earbud errors,
 * navigation, skipping and lifecycle stop.
 */
sealed class SealTestEvent {
    object StartTheTest : SealTestEvent()
    object BothFitTestSuccess : SealTestEvent()
    object WearBothEarbudsError : SealTestEvent()
    object TryAgain : SealTestEvent()
    object Done : SealTestEvent()
    object Back : SealTestEvent()
    object RestartFlow : SealTestEvent()
    object Skip : SealTestEvent()
    object OnLifecycleStop : SealTestEvent()
}
