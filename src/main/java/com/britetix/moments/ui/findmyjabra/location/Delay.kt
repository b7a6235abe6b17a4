/*
 * Declares how an action is scheduled to run after a millisecond delay.
 */
package com.britetix.moments.ui.findmyjabra.location

interface Delay {
    fun runDelayed(delayInMs: Long, action: () -> Unit)
}
