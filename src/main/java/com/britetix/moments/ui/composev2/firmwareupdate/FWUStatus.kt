/*
 * UI-facing firmware-update status: in progress (with cradle requirement), update available, or
 * idle.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

sealed class FWUStatus {

    data class FirmwareUpdateInProgress(val putInCradleRequired: Boolean) : FWUStatus()

    object FirmwareAvailable : FWUStatus()

    object NothingHappening : FWUStatus()
}
