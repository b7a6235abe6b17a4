package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.jabralib.devices.ConnectionEvent

/**
 * The purpose of this adapter class is to filter out connection event notifications,
 * it checks if previous state was a connected pair and the event was for some reason reporting single connected
 * earbud, then it sends user of EarbudStatusAdapter that left bud is disconnected , otherwise it will send user of
 * EarbudStatusAdapter that if right is, or both left and right are connected .
 */

class EarbudStatusAdapter(
    private val onlyRightConnected: () -> Unit,
    private val leftDisconnected: () -> Unit,
    private val bothConnected: () -> Unit
) :
    (ConnectionEvent) -> Unit {
    /**
     * Remembers the previous event so that a ONE_CONNECTED can be told apart: a drop from a pair
     * versus one bud on its own.
     */
    private var lastReceivedEvent: ConnectionEvent? = null
    override fun invoke(p1: ConnectionEvent) {
        deviceEvent(p1)
    }

    fun deviceEvent(connectionEvent: ConnectionEvent) {
        if (ConnectionEvent.BOTH_CONNECTED == connectionEvent) {
            bothConnected.invoke()
        } else if (ConnectionEvent.ONE_CONNECTED == connectionEvent) {
            // ONE_CONNECTED right after BOTH_CONNECTED counts as the left bud leaving. After no
            // event, ONE_CONNECTED or any other event, it counts as only the right bud connected.
            if (lastReceivedEvent == ConnectionEvent.BOTH_CONNECTED) {
                leftDisconnected.invoke()
            } else {
                onlyRightConnected.invoke()
            }
        }
        // Stored for every event, including ones neither branch handles. Any event arriving
        // between BOTH_CONNECTED and ONE_CONNECTED therefore turns the drop into "only right
        // connected".
        lastReceivedEvent = connectionEvent
    }
}
