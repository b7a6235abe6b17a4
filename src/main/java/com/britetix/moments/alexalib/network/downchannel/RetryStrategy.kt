/*
 * Yields successive retry delays in milliseconds until hasNext() is false.
 */
package com.britetix.moments.alexalib.network.downchannel

interface RetryStrategy {
    fun hasNext(): Boolean
    fun getNextRetryTimeMillis(): Long
}
