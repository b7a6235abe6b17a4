package com.britetix.moments.ui.composev2.firmwareupdate.state

fun DetailedConnectionState.getPopupFromDetailedConnectionState(
    currentPopup: PopUpType = PopUpType.NONE,
    updateInProgress: Boolean = false,
): PopUpType {
    when {
        // Only an empty popup or the connection warning may be replaced. Any other popup is kept.
        currentPopup == PopUpType.NONE || currentPopup == PopUpType.WARNING_CONNECTION_FAIL -> {
            return when (this) {
                // Before the update this only warns; once the update is under way it fails. Every
                // other state clears the popup.
                DetailedConnectionState.SingleEarbudConnectedAndUpdatingSingleNotSupported -> {
                    if (updateInProgress) {
                        PopUpType.UPDATE_CONNECTION_FAIL
                    } else {
                        PopUpType.WARNING_CONNECTION_FAIL
                    }
                }
                else -> return PopUpType.NONE
            }
        }
        else -> {
            return currentPopup
        }
    }
}
