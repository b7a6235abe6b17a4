/*
 * Defines the contract for running an action after a delay given in milliseconds.
 */
package com.britetix.moments.util

interface Delay {
    fun runDelayed(delayInMs: Long, action: () -> Unit)
}
