/*
 * A provider whose shouldStart answers false on every call, for both the start and finalize roles.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

class FalseAlwaysDelegate : FWUCurrentStepState.StartUpdateProvider, FWUCurrentStepState.FinalizeUpdateProvider {
    override fun shouldStart(): Boolean = false
}
