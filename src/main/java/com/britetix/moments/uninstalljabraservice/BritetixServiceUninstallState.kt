package com.britetix.moments.uninstalljabraservice

/**
 * Values emitted by BritetixServiceUninstallLiveData. There is no "keep" state, because that case
 * emits nothing.
 */
sealed class BritetixServiceUninstallState {
    object UninstallJsToEnableSoundPlusButton : BritetixServiceUninstallState()

    object JsNotNeeded : BritetixServiceUninstallState()
}
