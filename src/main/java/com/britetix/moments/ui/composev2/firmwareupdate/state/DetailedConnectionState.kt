package com.britetix.moments.ui.composev2.firmwareupdate.state

/**
 * There are only two states, so an exhaustive when needs no else branch.
 */
sealed class DetailedConnectionState {
    /**
     * Both earbuds are not required, or both of them are connected.
     */
    object NotNeededOrBothConnected : DetailedConnectionState()

    /**
     * Only one earbud is connected and updating a single earbud is not supported.
     */
    object SingleEarbudConnectedAndUpdatingSingleNotSupported : DetailedConnectionState()
}
