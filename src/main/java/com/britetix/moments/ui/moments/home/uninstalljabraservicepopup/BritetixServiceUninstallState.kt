/*
 * The two UI outcomes that BritetixServiceUninstallLiveData can emit for the uninstall prompt.
 */
package com.britetix.moments.ui.moments.home.uninstalljabraservicepopup

sealed class BritetixServiceUninstallState {
    object UninstallJsToEnableSoundPlusButton : BritetixServiceUninstallState()

    object JsNotNeeded : BritetixServiceUninstallState()
}
