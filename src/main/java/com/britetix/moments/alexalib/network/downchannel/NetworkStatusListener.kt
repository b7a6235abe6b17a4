/*
 * Callbacks for the network becoming reachable or unreachable.
 */
package com.britetix.moments.alexalib.network.downchannel

interface NetworkStatusListener {
    fun onNetworkAvailable()
    fun onNetworkUnavailable()
}
