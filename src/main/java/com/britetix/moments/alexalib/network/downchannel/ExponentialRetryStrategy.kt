/*
 * Precomputes delays of initialDelay raised to the powers 1 through maxNumRetries, in seconds, and
 * returns them in order as milliseconds; with 2 they are 2000, 4000, 8000 and so on.
 */
package com.britetix.moments.alexalib.network.downchannel

import kotlin.math.pow
import kotlin.math.roundToLong

class ExponentialRetryStrategy(maxNumRetries: Int, initialDelay: Int) : RetryStrategy {
    private val retryPoints: LongArray
    private var pointer = 0

    override fun hasNext(): Boolean {
        return pointer < retryPoints.size
    }

    override fun getNextRetryTimeMillis(): Long {
        // Throws past the end, so call hasNext() first.
        return retryPoints[pointer++]
    }

    companion object {
        private const val MILLIS_PR_SECOND = 1000
    }

    init {
        retryPoints = LongArray(maxNumRetries)
        for (i in 1..maxNumRetries) {
            retryPoints[i - 1] = (initialDelay.toDouble().pow(i.toDouble())
                .roundToLong() * MILLIS_PR_SECOND)
        }
    }
}
