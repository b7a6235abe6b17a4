/*
 * A provider that answers true only on the first shouldStart call and false on every call after
 * that. The private var holds this state, so copy carries over the current flag. An instance built
 * with false never answers true.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

data class OnlyFirstTrueProvider(private var shouldStart: Boolean = true) :
    FWUCurrentStepState.StartUpdateProvider, FWUCurrentStepState.FinalizeUpdateProvider {
    override fun shouldStart(): Boolean {
        return if (shouldStart) {
            shouldStart = false
            true
        } else {
            false
        }
    }
}
